/*
 * Children are drawn through a rounded-rectangle clip, and then the border is stroked along the
 * same outline, so the border sits on top of any child. onSizeChanged builds the outline, and both
 * the clip and the border in dispatchDraw use it.
 */
package com.privotra.photoeditor.remover.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout that clips its children to a rounded rectangle and draws a border around it in the
 * colour set with setBorderColor (lists use it to mark the selected item).
 */
public class RoundedFrameLayout extends FrameLayout {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private final float cornerRadius;

    public RoundedFrameLayout(Context context) {
        this(context, null);
    }

    public RoundedFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        cornerRadius = 8.0f * density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2.0f * density);
        // The border is transparent until setBorderColor is called, so only the rounded clip
        // shows.
        borderPaint.setColor(Color.TRANSPARENT);
        setWillNotDraw(false);
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Insetting by half the stroke keeps the centred stroke inside the view. With a 4px
        // stroke, a 100px view gives an outline from 2 to 98.
        float inset = borderPaint.getStrokeWidth() / 2.0f;
        rect.set(inset, inset, w - inset, h - inset);
        clipPath.reset();
        clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
        // The border is drawn after the clip is restored, so the clip does not cut it, and it
        // covers the children's edges.
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, borderPaint);
    }
}
