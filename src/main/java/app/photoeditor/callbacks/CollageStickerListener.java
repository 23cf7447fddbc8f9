/*
 * One object takes the collage screen's sticker fetch results, text-editor confirmations, layout
 * picks and sticker events. Fetch handling matches the pattern listener: an error shows a message
 * and hides the dialog, and a success caches the JSON under "key_Sticker" and loads the stickers.
 * Editing a text sticker hides it and opens the text editor; a confirmed text becomes a new
 * TextSticker added through the icon menu. Selection and clearing only redraw the collage, a
 * layout pick sets the current collage index, and the other sticker events do nothing.
 */
package app.photoeditor.callbacks;

import com.privotra.libs.resource.models.sticker.GetStickerListener;
import com.privotra.libs.resource.models.sticker.StickerResponse;
import com.privotra.photoeditor.remover.screen.CollageActivity;

import java.util.ArrayList;

import collage.CollageRenderer;
import app.core.SizeSeekListener;
import app.editor.TextEditorFragment;
import app.editor.TextFragmentCallback;
import app.layout.CollageLayoutListener;
import app.remover.Logger;
import app.sticker.Sticker;
import app.sticker.StickerListener;
import app.style.ShadowStyles;
import app.drawing.TextSticker;
import app.util.ViewUtils;

public final class CollageStickerListener implements GetStickerListener, TextFragmentCallback, CollageLayoutListener, StickerListener {
    public final CollageActivity activity;

    public CollageStickerListener(CollageActivity collageActivity) {
        this.activity = collageActivity;
    }

    /**
     * Stores the index and switches the bottom area between two panels. Index 1 shows the bottom
     * layout and flips to page 4. Any other index shows the sticker list and flips to the page of
     * the activity's current mode. Each branch does nothing when its panel is already visible (0
     * is View.VISIBLE).
     */
    public final void showPanel(int i) {
        this.activity.selectedIndex = i;
        ArrayList arrayList = this.activity.stickerItems;
        if (i == 1) {
            if (this.activity.bottomLayout.getVisibility() != 0) {
                // The sticker list is made INVISIBLE (4) before showOnly runs on the bottom
                // layout.
                this.activity.stickerRecycler.setVisibility(4);
                ViewUtils.showOnly(this.activity.bottomLayout, arrayList);
                if (this.activity.viewFlipper != null && this.activity.viewFlipper.getDisplayedChild() != 4) {
                    this.activity.showPage(4);
                    return;
                }
                return;
            }
            return;
        }
        if (this.activity.stickerRecycler.getVisibility() != 0) {
            ViewUtils.showOnly(this.activity.stickerRecycler, arrayList);
            // No flip happens when the flipper is missing or already shows child 0, even if
            // currentMode names another page.
            if (this.activity.viewFlipper != null && this.activity.viewFlipper.getDisplayedChild() != 0) {
                CollageActivity collageActivity = this.activity;
                collageActivity.showPage(collageActivity.currentMode);
            }
        }
    }

    @Override
    public final void onError(String s) {
        CollageActivity collageActivity = this.activity;
        Logger.showMessage(collageActivity, collageActivity.getResources().getString(2131951783));
        this.activity.hideDialog();
    }

    @Override
    public final void onSuccess(StickerResponse stickerResponse) {
        // A null response returns at once and leaves the dialog showing.
        if (stickerResponse == null) {
            return;
        }
        this.activity.preferences.saveString("key_Sticker", new com.google.gson.Gson().toJson(stickerResponse, StickerResponse.class));
        this.activity.loadStickers(stickerResponse);
        this.activity.hideDialog();
    }

    @Override
    public final void onStickerEdit(Sticker sticker) {
        // only text stickers open the text editor
        if (sticker instanceof TextSticker) {
            // While the editor is open, the sticker is hidden and the menu's handling sticker is
            // cleared. The editor is kept as the activity's pendingRequest, and a SizeSeekListener
            // with code 20 becomes its callback.
            sticker.visible = false;
            this.activity.iconMenu.setHandlingSticker(null);
            TextEditorFragment text = TextEditorFragment.showForEditor(this.activity, ((TextSticker) sticker).textInfo);
            this.activity.pendingRequest = text;
            text.callback = new SizeSeekListener(this, 20);
        }
    }

    @Override
    public final void onStickerDeleted() {
    }

    @Override
    public final void onStickerSelected(Sticker sticker) {
        CollageRenderer collageView = this.activity.collageView;
        if (collageView != null) {
            collageView.refresh();
        }
    }

    @Override
    public final void onStickerZoomed() {
    }

    @Override
    public final void onStickerFlipped() {
    }

    @Override
    public final void onStickerAdded(Sticker sticker) {
    }

    @Override
    public final void onStickerMoved() {
    }

    @Override
    public final void onLayoutSelected(int i) {
        this.activity.collageView.setCurrentCollageIndex(i);
    }

    @Override
    public final void onSelectionCleared() {
        CollageRenderer collageView = this.activity.collageView;
        if (collageView != null) {
            collageView.refresh();
        }
    }

    @Override
    public final void onTextConfirmed(ShadowStyles shadowStyles) {
        // Each confirmation builds a new TextSticker from the application context and the given
        // styles.
        this.activity.iconMenu.addSticker(new TextSticker(this.activity.getApplicationContext(), shadowStyles));
    }
}
