package app.sticker;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * A picture placed on a creative frame: drawn through matrix, which starts with the picture
 * centred on the canvas. srcPoints are its corners (top-left, top-right, bottom-right,
 * bottom-left) and centre in picture pixels; dstPoints the same points on the canvas, mapped
 * through matrix by the view when it draws. A focused sticker gets a border in borderPaint.
 */
public final class StickerItem {
    public Bitmap bitmap;
    public final Matrix matrix = new Matrix();
    public final float[] srcPoints;
    public final float[] dstPoints = new float[10];
    public boolean isFocused;
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickerItem(Bitmap bitmap, int canvasWidth, int canvasHeight) {
        this.bitmap = bitmap;
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        srcPoints = new float[]{0f, 0f, width, 0f, width, height, 0f, height, width / 2f, height / 2f};
        matrix.postTranslate((canvasWidth - width) / 2f, (canvasHeight - height) / 2f);
        matrix.mapPoints(dstPoints, srcPoints);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3f);
    }
}
