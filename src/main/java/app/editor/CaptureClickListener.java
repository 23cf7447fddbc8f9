/*
 * On a click not suppressed by the owner's debounce check, draws the owner's image frame into a
 * new ARGB_8888 bitmap of the frame's current size and hands that bitmap to a BitmapWorker created
 * with code 14.
 */
package app.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Renders the composite canvas view to a Bitmap and hands it to a BitmapWorker.
 */
public final class CaptureClickListener implements View.OnClickListener {

    public final BackgroundEditorFragment owner;

    public CaptureClickListener(BackgroundEditorFragment owner) { this.owner = owner; }

    @Override
    public void onClick(View v) {
        if (owner.isDebounced()) return;
        BitmapWorker worker = new BitmapWorker(owner, 14);
        android.view.View target = owner.imageFrame;
        // createBitmap throws if the frame has zero width or height, as it does before layout.
        Bitmap bmp = Bitmap.createBitmap(target.getWidth(), target.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        target.draw(canvas);
        worker.execute(bmp);
    }
}
