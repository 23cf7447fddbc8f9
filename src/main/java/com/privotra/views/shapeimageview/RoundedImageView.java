/*
 * Every onDraw rebuilds a rounded clip from the current size, draws the image through it, and
 * strokes the border after the clip is restored. A colour of 0 means no border is drawn, which is
 * the state after construction.
 */
package com.privotra.views.shapeimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view clipped to a rounded rectangle, with a border of its own colour drawn along the
 * rounded edge. The corner radius is 8dp and the border 2dp.
 */
public class RoundedImageView extends ImageView {

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private final float radius;
    private final float borderWidth;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 8f * density;
        borderWidth = 2f * density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setColor(0);
    }

    public void setBorderColor(int color) {
        // An unchanged colour skips the redraw.
        if (borderPaint.getColor() != color) {
            borderPaint.setColor(color);
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0f, 0f, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        // Colour 0 is fully transparent, so the stroke is skipped.
        if (borderPaint.getColor() != 0) {
            float half = borderWidth / 2f;
            // Insetting by half the stroke keeps the stroke inside the view, and shrinking the
            // radius by the same amount keeps it concentric with the clip. With a 4px stroke and a
            // 16px radius, the border runs 2px in with radius 14.
            bounds.inset(half, half);
            canvas.drawRoundRect(bounds, radius - half, radius - half, borderPaint);
        }
    }
}
