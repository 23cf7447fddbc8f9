package common;

import android.graphics.Bitmap;

import com.privotra.photoeditor.remover.screen.TemplateActivity;

import java.util.List;

import app.editor.BitmapCallback;
import app.photoeditor.callbacks.TemplateStickerCallback;

/**
 * Takes the picture cropped for the selected cell of the template collage and puts it in that
 * cell.
 */
public final class TemplateBitmapListener implements BitmapCallback {
    public final TemplateStickerCallback stickerCallback;

    public TemplateBitmapListener(TemplateStickerCallback stickerCallback) {
        this.stickerCallback = stickerCallback;
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        TemplateActivity activity = this.stickerCallback.activity;
        List bitmaps = activity.bitmapList;
        // Null or recycled results, or a cell that is no longer selected, change nothing.
        if (bitmap == null || bitmap.isRecycled() || bitmaps == null || activity.collageView == null) {
            return;
        }
        int index = activity.collageView.getShapeIndex();
        if (index < 0 || index >= bitmaps.size()) {
            return;
        }
        activity.replaceCellBitmap(index, bitmap);
    }
}
