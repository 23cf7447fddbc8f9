/*
 * Draws two circles with the same centre and radius: a sweep gradient through the six primary and
 * secondary hues, and over it a radial gradient from opaque white to transparent white. colorAt
 * and pointOf compute the same mapping from the bounds geometry, so reading or placing a colour
 * never samples pixels. The shaders are built in onBoundsChange, so nothing is drawn until the
 * drawable has non-empty bounds.
 */
package com.privotra.colorpickerview;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;

/**
 * The HSV colour wheel: the largest circle centred in the bounds, hue by angle (clockwise from
 * the right, red at 0) and saturation from white at the centre to full at the rim, value 1.
 */
public class PaletteDrawable extends Drawable {

    private final Paint huePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint saturationPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        float cx = bounds.exactCenterX();
        float cy = bounds.exactCenterY();
        float radius = radius();
        // With zero-size bounds, any earlier shaders stay in place; draw skips drawing in that
        // case.
        if (radius <= 0f) {
            return;
        }
        // Red is repeated at the end so the sweep closes without a seam; with null positions, the
        // seven colours are spaced evenly, 60 degrees apart.
        int[] hues = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};
        huePaint.setShader(new SweepGradient(cx, cy, hues, null));
        // Opaque white at the centre gives saturation 0; transparent white at the rim lets the
        // full hue show.
        saturationPaint.setShader(new RadialGradient(cx, cy, radius, Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP));
    }

    private float radius() {
        Rect bounds = getBounds();
        return Math.min(bounds.width(), bounds.height()) / 2f;
    }

    /** The wheel's colour at a point in the drawable's coordinates; 0 (transparent) outside it. */
    public int colorAt(float x, float y) {
        float radius = radius();
        float dx = x - getBounds().exactCenterX();
        float dy = y - getBounds().exactCenterY();
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        if (radius <= 0f || distance > radius) {
            return 0;
        }
        // atan2 on screen coordinates (y pointing down) gives clockwise angles, matching the
        // sweep; negative angles are wrapped, e.g. -90 (straight up) becomes 270.
        float hue = (float) Math.toDegrees(Math.atan2(dy, dx));
        if (hue < 0f) {
            hue += 360f;
        }
        // Saturation is the distance over the radius, e.g. 50 px from the centre on a radius of
        // 100 gives 0.5.
        return Color.HSVToColor(new float[]{hue, distance / radius, 1f});
    }

    /** Where the wheel shows the given hue and saturation, in the drawable's coordinates. */
    public Point pointOf(float hue, float saturation) {
        double angle = Math.toRadians(hue);
        // Saturation is clamped to 0..1, so the point never leaves the wheel.
        float distance = radius() * Math.max(0f, Math.min(1f, saturation));
        return new Point(
                Math.round(getBounds().exactCenterX() + distance * (float) Math.cos(angle)),
                Math.round(getBounds().exactCenterY() + distance * (float) Math.sin(angle)));
    }

    @Override
    public void draw(Canvas canvas) {
        float radius = radius();
        if (radius <= 0f) {
            return;
        }
        float cx = getBounds().exactCenterX();
        float cy = getBounds().exactCenterY();
        canvas.drawCircle(cx, cy, radius, huePaint);
        canvas.drawCircle(cx, cy, radius, saturationPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Both paints take the alpha, so the wheel fades as a whole.
        huePaint.setAlpha(alpha);
        saturationPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        huePaint.setColorFilter(colorFilter);
        saturationPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Translucent, because the corners outside the circle stay transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
