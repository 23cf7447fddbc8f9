/*
 * Routes clicks from the background editor dialog's buttons to the one handler chosen by the
 * actionId given at construction, and each handler acts on the owning BackgroundEditorDialog. Four
 * handlers switch the visible tool panel with the same sequence: applyStickerBitmap,
 * hideAllPanels, show one panel, notify layoutEffects of it, resetSeekRange, then show the bottom
 * bar and the main seek bar. The others reset the current sticker, start a BitmapWorker, hand the
 * sticker's bitmap to RemoverActivity, open a single-image picker, or reset and dismiss the
 * dialog.
 */
package app.editor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import app.util.BitmapScaler;
import app.picker.PickerController;
import app.sticker.Sticker;
import app.helper.EditorHelper;
import com.privotra.photoeditor.remover.screen.RemoverActivity;

public final class BackgroundEditorActionClickListener implements View.OnClickListener {
    public final BackgroundEditorDialog owner;
    /**
     * Selects the handler in onClick: 0 resets and dismisses, 1 starts the worker, 2 resets the
     * sticker, 3 opens the remover, 4 opens the picker, 5 shows the rotate panel, 6 the opacity
     * panel and 7 the custom panel. Any other value, such as 8, shows the flip panel.
     */
    public final int actionId;

    public BackgroundEditorActionClickListener(BackgroundEditorDialog owner, int actionId) {
        this.actionId = actionId;
        this.owner = owner;
    }
        /**
         * Shows the opacity panel. applyStickerBitmap runs before hideAllPanels, and the panel is
         * made visible only after every panel has been hidden.
         */
        public void onClick1(View view) {
            BackgroundEditorDialog backgroundEditorDialog = this.owner;
            Bitmap sourceBmp = BackgroundEditorDialog.pickedBitmap;
            backgroundEditorDialog.applyStickerBitmap();
            backgroundEditorDialog.hideAllPanels();
            backgroundEditorDialog.panelOpacity.setVisibility(0);
            ViewGroup viewGroup = backgroundEditorDialog.layoutEffects;
            // Passes the panel as both the child and the focused view, so layoutEffects is told
            // that this panel now holds focus.
            viewGroup.requestChildFocus(backgroundEditorDialog.panelOpacity, backgroundEditorDialog.panelOpacity);
            backgroundEditorDialog.resetSeekRange();
            backgroundEditorDialog.layoutBottomBar.setVisibility(0);
            // The main seek bar is only switched on when it is not already visible, so a repeated
            // click leaves it unchanged.
            if (backgroundEditorDialog.seekMain.getVisibility() != 0) {
                backgroundEditorDialog.seekMain.setVisibility(0);
            }
        }

        /**
         * Resets the current sticker, and does nothing when no sticker is selected. When panelNone
         * is visible only the alpha goes back to 255. Otherwise only the colour filter is cleared.
         * Either way the seek range is reset afterwards.
         */
        public void onClick2(View view) {
            Sticker activeSticker;
            BackgroundEditorDialog editorDialog = this.owner;

            activeSticker = editorDialog.backgroundView.getCurrentSticker();

            if (activeSticker != null) {
                if (editorDialog.panelNone.getVisibility() == View.VISIBLE) {
                    activeSticker.setAlpha(255); // fully opaque

                } else {
                    activeSticker.setColorFilter(null);

                }
                editorDialog.resetSeekRange();
            }
        }

        public void onClick3(View view) {
            BackgroundEditorDialog editorDialog = this.owner;
            Bitmap sourceBmp = BackgroundEditorDialog.pickedBitmap;
            // Both conditions must hold: the click must not be debounced, and the background view
            // must not be INVISIBLE. A GONE background view still passes this check.
            if (!editorDialog.isDebounced() && editorDialog.backgroundView.getVisibility() != View.INVISIBLE) {
                    new BitmapWorker(editorDialog).execute(null);
            }

        }

        /**
         * Hands the current sticker's bitmap to RemoverActivity through its static fields instead
         * of intent extras. The cast needs the sticker's drawable to be a BitmapDrawable, or a
         * ClassCastException is thrown.
         */
        public void onClick4(View view) {
            BackgroundEditorDialog editorDialog = this.owner;
            Sticker activeSticker;

            activeSticker = editorDialog.backgroundView.getCurrentSticker();
            if (activeSticker != null) {
                Drawable drawable = activeSticker.getDrawable();
                BitmapDrawable bitmapSource = (BitmapDrawable) drawable;
                Bitmap bg = bitmapSource.getBitmap();

                if (bg != null && bg.getWidth() >= 0 && bg.getHeight() >= 0) {
                    RemoverActivity.sourceBitmap = bg;
                    RemoverActivity.useCachedResult = true;

                    // The "openFrom" extra tells RemoverActivity that it was opened from the
                    // background editor. Its result comes back with request code 1024.
                    Intent intent = new Intent(editorDialog.activity, RemoverActivity.class);
                    intent.putExtra("openFrom", "openFromBG");
                    editorDialog.startActivityForResult(intent, 1024);
                }
            }
        }

        /**
         * Opens the picker for exactly one image, with no preview and no camera. It is tagged with
         * the "GO_CHANGE_BG_ADD_PERSON" mode and launched with the dialog passed as its second
         * argument.
         */
        public void onClick5(View view) {
            BackgroundEditorDialog editorDialog = this.owner;
            Bitmap sourceBmp = BackgroundEditorDialog.pickedBitmap;

            PickerController picker = BitmapScaler.createSizedQueue();
            picker.setMaxCount(1);
            picker.disablePreview();
            picker.hideCamera();
            picker.setMainActivity("GO_CHANGE_BG_ADD_PERSON");
            picker.launchPicker(editorDialog.activity, editorDialog);
        }

        /**
         * Shows the rotate panel, using the same commit, hide, show and reset sequence as the
         * opacity handler.
         */
        public void onClick6(View view) {
            BackgroundEditorDialog editorDialog = this.owner;
            Bitmap sourceBmp = BackgroundEditorDialog.pickedBitmap;
            editorDialog.applyStickerBitmap();
            editorDialog.hideAllPanels();
            editorDialog.panelRotate.setVisibility(0);
            ViewGroup viewGroup = editorDialog.layoutEffects;
            viewGroup.requestChildFocus(editorDialog.panelRotate, editorDialog.panelRotate);
            editorDialog.resetSeekRange();
            editorDialog.layoutBottomBar.setVisibility(0);
            if (editorDialog.seekMain.getVisibility() != 0) {
                editorDialog.seekMain.setVisibility(0);
            }
        }

        /**
         * Shows the custom panel, using the same sequence as the other panel handlers.
         */
        public void onClick7(View view) {
            ViewGroup obj;
            BackgroundEditorDialog backgroundEditorDialog = this.owner;
            Bitmap sourceBmp = BackgroundEditorDialog.pickedBitmap;
            backgroundEditorDialog.applyStickerBitmap();
            backgroundEditorDialog.hideAllPanels();
            backgroundEditorDialog.panelCustom.setVisibility(View.VISIBLE);
            obj = backgroundEditorDialog.layoutEffects;
            obj.requestChildFocus(backgroundEditorDialog.panelCustom, backgroundEditorDialog.panelCustom);
            backgroundEditorDialog.resetSeekRange();
            backgroundEditorDialog.layoutBottomBar.setVisibility(0);
            if (backgroundEditorDialog.seekMain.getVisibility() != View.VISIBLE) {
                backgroundEditorDialog.seekMain.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Shows the flip panel. This is the handler for every actionId that has no case of its
         * own.
         */
        public void onClick8(View view) {
            BackgroundEditorDialog backgroundEditorDialog = this.owner;
            Bitmap pendingBitmap = BackgroundEditorDialog.pickedBitmap;
            backgroundEditorDialog.applyStickerBitmap();
            backgroundEditorDialog.hideAllPanels();
            backgroundEditorDialog.panelFlip.setVisibility(View.VISIBLE);
            ViewGroup group = backgroundEditorDialog.layoutEffects;
            group.requestChildFocus(backgroundEditorDialog.panelFlip, backgroundEditorDialog.panelFlip);
            backgroundEditorDialog.resetSeekRange();
            backgroundEditorDialog.layoutBottomBar.setVisibility(View.VISIBLE);
            if (backgroundEditorDialog.seekMain.getVisibility() != View.VISIBLE) {
                backgroundEditorDialog.seekMain.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Tells bitmapCallback about the reset only when one is set, then always dismisses the
         * dialog.
         */
        public final void onClick9(View view) {
            BackgroundEditorDialog backgroundEditorDialog = this.owner;
            EditorHelper analyzer = backgroundEditorDialog.bitmapCallback;
            if (analyzer != null) {
                analyzer.onEditReset();
            }
            backgroundEditorDialog.dismissDialog();
        }

    @Override
    public final void onClick(View view) {
        // The cases are not in numeric order. Ids 0 to 7 map to the handlers listed on actionId,
        // and anything else falls to the flip panel.
        switch (this.actionId) {
            case 1:
                onClick3(view);
                return;
            case 2:
                onClick2(view);
                return;
            case 3:
                onClick4(view);
                return;
            case 4:
                onClick5(view);
                return;
            case 5:
                onClick6(view);
                return;
            case 6:
                onClick1(view);
                return;
            case 7:
                onClick7(view);
                return;
            case 0:
                onClick9(view);
                return;
            default:
                onClick8(view);
                return;
        }
    }
}
