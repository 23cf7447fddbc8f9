package drawing;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * One finished brush stroke: its path and the paint it was drawn with, and for a neon stroke the
 * glow paint drawn under it (null otherwise).
 */
public final class StrokeItem {
    public final Path path;
    public final Paint paint;
    public final Paint glowPaint;

    public StrokeItem(Path path, Paint paint, Paint glowPaint) {
        this.path = path;
        this.paint = paint;
        this.glowPaint = glowPaint;
    }

    public void draw(Canvas canvas) {
        if (this.glowPaint != null) {
            canvas.drawPath(this.path, this.glowPaint);
        }
        canvas.drawPath(this.path, this.paint);
    }
}
