/*
 * Listens for image results, text-editor events and sticker events for the editor activity. Each
 * one updates the photo editor and the size seek bar that shows a sticker's opacity. canProcess is
 * an atomic flag, and getAndSet(false) means showBottomAds runs only on the first accept or reset,
 * however many results arrive.
 */
package app.photoeditor.callbacks;

import android.graphics.Bitmap;

import com.privotra.photoeditor.remover.module.editor.PhotoEditorView;
import com.privotra.photoeditor.remover.screen.EditorPhotoActivity;

import app.helper.EditorHelper;
import app.core.SizeSeekListener;
import app.style.ShadowStyles;
import app.drawing.TextSticker;
import app.editor.TextEditorFragment;
import app.editor.TextFragmentCallback;
import app.sticker.Sticker;
import app.sticker.StickerListener;

public final class EditorStateListener implements TextFragmentCallback, EditorHelper, StickerListener {

    public final EditorPhotoActivity activity;

    public EditorStateListener(EditorPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Bitmap bitmap) {
        EditorPhotoActivity activity = this.activity;
        // Only the first caller sees true, so the ads run at most once even if accept and
        // onEditReset race.
        if (activity.canProcess.getAndSet(false)) {
            EditorPhotoActivity.showBottomAds(activity);
        }
        activity.photoEditor.setImageSource(bitmap);
        activity.refreshView();
    }

    @Override
    public final void onEditReset() {
        EditorPhotoActivity activity = this.activity;
        if (activity.canProcess.getAndSet(false)) {
            EditorPhotoActivity.showBottomAds(activity);
        }
    }

    @Override
    public final void onStickerTouchedDown() {
    }

    @Override
    public final void onStickerEdit(Sticker sticker) {
        if (sticker instanceof TextSticker) {
            TextSticker textSticker = (TextSticker) sticker;
            // The text sticker is hidden and deselected while it is being edited. The text editor
            // opens with the sticker's textInfo, and its returned controller is stored on the
            // activity with a SizeSeekListener wrapping this listener as its callback.
            sticker.visible = false;
            EditorPhotoActivity activity = this.activity;
            activity.photoEditor.setHandlingSticker(null);
            activity.adController = TextEditorFragment.showForEditor(activity, textSticker.textInfo);
            activity.adController.callback = new SizeSeekListener(this, 21);
        }
    }

    @Override
    public final void onStickerTouchedUp() {
    }

    @Override
    public final void onStickerDeleted() {
        // The size bar is set to View.INVISIBLE (4), so it keeps its layout space.
        activity.sizeBar.setVisibility(4);
    }

    @Override
    public final void onStickerSelected(Sticker sticker) {
        EditorPhotoActivity activity = this.activity;
        // The size bar is made visible (0), and its progress is set to the selected sticker's
        // opacity.
        activity.sizeBar.setVisibility(0);
        activity.sizeBar.setProgress(sticker.getOpacity());
    }

    @Override
    public final void onTextConfirmed(ShadowStyles shadowStyle) {
        EditorPhotoActivity activity = this.activity;
        PhotoEditorView photoEditor = activity.photoEditor;
        // Each confirmed text creates a new TextSticker from the application context and the
        // chosen style.
        TextSticker textSticker = new TextSticker(activity.getApplicationContext(), shadowStyle);
        photoEditor.stickerView.addSticker(textSticker);
    }

    @Override
    public final void onTextCleared() {
        EditorPhotoActivity activity = this.activity;
        // Clearing the text leaves the editor through back navigation only when no stickers
        // remain.
        if (activity.photoEditor.getStickers().isEmpty()) {
            activity.onBackPressed();
        }
    }

    public final void hideProgressBar() {
        activity.sizeBar.setVisibility(4);
    }

    @Override
    public final void onStickerAdded(Sticker sticker) {
        if (sticker instanceof TextSticker) {
            TextSticker textSticker = (TextSticker) sticker;
            // A text sticker's colour is forced to -65536 when added, then pushed to the sticker
            // view and redrawn. The size bar update below runs for every sticker type.
            textSticker.color = -65536;

            PhotoEditorView photoEditor = activity.photoEditor;
            photoEditor.stickerView.updateSticker(sticker);
            photoEditor.invalidate();
        }

        activity.sizeBar.setVisibility(0);
        activity.sizeBar.setProgress(sticker.getOpacity());
    }
}
