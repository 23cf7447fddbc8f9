/*
 * Runs one of two jobs for the remover screen, chosen by mode. Mode 0 makes an ARGB_8888 bitmap
 * the size of the touch overlay, fills it with a repeating drawable and shows it in the original
 * image view. Any other mode runs segmentImage on the activity's static source bitmap.
 */
package app.photoeditor.callbacks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.widget.ImageView;

import com.privotra.photoeditor.remover.screen.RemoverActivity;

public final class RemoverBackgroundTask implements Runnable {
    public final RemoverActivity removerActivity;
    public final int mode;

    public RemoverBackgroundTask(RemoverActivity removerActivity, int i) {
        this.mode = i;
        this.removerActivity = removerActivity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // The overlay's width and height go into the activity's brushSize and selectedTool
                // fields and become the bitmap size. If either is zero, as before layout,
                // Bitmap.createBitmap throws.
                this.removerActivity.brushSize = this.removerActivity.touchOverlayLayout.getWidth();
                RemoverActivity removerActivity = this.removerActivity;
                removerActivity.selectedTool = removerActivity.touchOverlayLayout.getHeight();
                ImageView imageView = this.removerActivity.originalImageView;
                int i = this.removerActivity.brushSize;
                int i2 = this.removerActivity.selectedTool;
                Rect rect = new Rect(0, 0, i, i2);
                Paint paint = new Paint();
                // tile the pattern drawable over the whole area
                paint.setShader(new BitmapShader(BitmapFactory.decodeResource(this.removerActivity.getResources(), 2131231038, new BitmapFactory.Options()), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                Bitmap createBitmap = Bitmap.createBitmap(i, i2, Bitmap.Config.ARGB_8888);
                // The Canvas wraps the new bitmap, so drawing the shader rectangle writes the
                // tiled pixels straight into it before it is set on the view.
                new Canvas(createBitmap).drawRect(rect, paint);
                imageView.setImageBitmap(createBitmap);
                return;
            default:
                this.removerActivity.segmentImage(RemoverActivity.sourceBitmap);
                return;
        }
    }
}
