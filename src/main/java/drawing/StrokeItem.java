package drawing;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.google.android.gms.internal.measurement.U1_2;

/**
 * One finished brush stroke: pathData pairs the paint it was drawn with (c) and its path (d), the
 * form in which the brush-apply step reads it; for a neon stroke glowPaint is drawn under it (null
 * otherwise).
 */
public final class StrokeItem {
    public final U1_2 pathData;
    public final Paint glowPaint;

    public StrokeItem(Path path, Paint paint, Paint glowPaint) {
        this.pathData = new U1_2(paint, path, 0);
        this.glowPaint = glowPaint;
    }

    public void draw(Canvas canvas) {
        Path path = (Path) this.pathData.d;
        if (this.glowPaint != null) {
            canvas.drawPath(path, this.glowPaint);
        }
        canvas.drawPath(path, (Paint) this.pathData.c);
    }
}
