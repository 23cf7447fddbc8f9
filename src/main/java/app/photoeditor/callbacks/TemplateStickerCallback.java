/*
 * Bundles the template screen's text-editor, collage, sticker and sticker-download callbacks in
 * one object over a single activity. Most sticker events are ignored. Editing a text sticker
 * reopens the text editor, and confirmed text becomes a new sticker. A downloaded sticker
 * catalogue is cached and shown, and then the loading dialog is hidden.
 */
package app.photoeditor.callbacks;

import com.google.gson.Gson;
import com.privotra.libs.resource.models.sticker.GetStickerListener;
import com.privotra.libs.resource.models.sticker.StickerResponse;
import com.privotra.photoeditor.remover.screen.TemplateActivity;

import app.core.HardnessSeekListener;
import app.editor.TextEditorFragment;
import app.editor.TextFragmentCallback;
import app.remover.Logger;
import app.sticker.Sticker;
import app.sticker.StickerListener;
import app.style.ShadowStyles;
import app.drawing.TextSticker;

public final class TemplateStickerCallback implements TextFragmentCallback, CollageListener, StickerListener, GetStickerListener {

    public final TemplateActivity activity;

    public TemplateStickerCallback(TemplateActivity templateActivity) {
        this.activity = templateActivity;
    }

    @Override
    public final void onStickerZoomed() {
    }

    @Override
    public final void onStickerTouchedDown() {
    }

    @Override
    public final void onStickerSelected(Sticker sticker) {
    }

    @Override
    public final void onStickerMoved() {
    }

    @Override
    public void onStickerEdit(Sticker sticker) {
        // Only text stickers are edited. The sticker is hidden and deselected while the editor is
        // open, and the editor's callback is a listener built from this object and code 21.
        if (sticker instanceof TextSticker) {
            sticker.visible = false;
            TemplateActivity activity = this.activity;
            activity.stickerView.setHandlingSticker(null);

            TextEditorFragment textEditorFragment = TextEditorFragment.showForEditor(activity, ((TextSticker) sticker).textInfo);
            textEditorFragment.callback = new HardnessSeekListener(this, 21);
        }
    }

    @Override
    public void onStickerFlipped() {
    }

    @Override
    public void onStickerTouchedUp() {
    }

    @Override
    public void onStickerDeleted() {
    }

    @Override
    public void onTextConfirmed(ShadowStyles shadowStyles) {
        this.activity.stickerView.addSticker(new TextSticker(this.activity.getApplicationContext(), shadowStyles));
    }

    @Override
    public void onSuccess(StickerResponse resSticker) {
        // A null response returns before hideDialog, so any loading dialog stays shown.
        if (resSticker == null) {
            return;
        }
        // The response is cached as JSON under key_Sticker before the stickers are loaded.
        this.activity.preferenceStore.saveString("key_Sticker", new Gson().toJson(resSticker, StickerResponse.class));
        this.activity.loadStickers(resSticker);
        this.activity.hideDialog();
    }

    @Override
    public void onError(String errorMessage) {
        TemplateActivity photoEditorActivity = this.activity;
        // Errors show a message and still close the dialog.
        Logger.showToast(photoEditorActivity, photoEditorActivity.getResources().getString(2131951783));
        this.activity.hideDialog();
    }
}
