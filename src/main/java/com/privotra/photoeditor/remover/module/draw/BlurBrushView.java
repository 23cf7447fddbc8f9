package com.privotra.photoeditor.remover.module.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Preview of the brush in the middle of the picture: a circle of the brush radius. In size mode
 * it is drawn opaque with an outline; otherwise it shows the brush opacity set on its paint.
 */
public class BlurBrushView extends View {
    public boolean sizeMode = true;
    public float radius;
    public final BrushPaint paintHolder;
    private final Paint outline;

    public BlurBrushView(Context context) {
        this(context, null);
    }

    public BlurBrushView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        fill.setColor(Color.WHITE);
        fill.setStyle(Paint.Style.FILL);
        this.paintHolder = new BrushPaint(fill);
        this.outline = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.outline.setColor(Color.BLACK);
        this.outline.setStyle(Paint.Style.STROKE);
        this.outline.setStrokeWidth(2f);
    }

    public void setShapeRadiusRatio(float radius) {
        this.radius = radius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        int alpha = this.paintHolder.paint.getAlpha();
        if (this.sizeMode) {
            this.paintHolder.paint.setAlpha(255);
        }
        canvas.drawCircle(cx, cy, this.radius, this.paintHolder.paint);
        this.paintHolder.paint.setAlpha(alpha);
        if (this.sizeMode) {
            canvas.drawCircle(cx, cy, this.radius, this.outline);
        }
    }
}
