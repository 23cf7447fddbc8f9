/*
 * Draws a fixed-size bubble: a rounded rectangle with a soft shadow, a round swatch inset at its
 * left end, and the colour code beside the swatch. onRefresh only stores the colour and its text
 * and invalidates; onDraw does the drawing.
 */
package com.privotra.colorpickerview.flag;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.Locale;

import app.colorpicker.ArgbColor;

/**
 * The colour picker's flag: a white bubble with a swatch of the selected colour and its
 * #AARRGGBB code.
 */
public class ColorFlagView extends FlagView {

    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint swatchPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bubble = new RectF();
    private final float density;
    private int color = Color.WHITE;
    private String code = "#FFFFFFFF";

    public ColorFlagView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        bubblePaint.setColor(Color.WHITE);
        bubblePaint.setShadowLayer(2f * density, 0f, density, 0x40000000);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(density);
        outlinePaint.setColor(Color.LTGRAY);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(12f * density);
        // Software layer so the bubble's shadow layer is drawn; hardware-accelerated canvases
        // before API 28 draw shadow layers only for text.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void onRefresh(ArgbColor colorEnvelope) {
        color = colorEnvelope.argb;
        // Each channel becomes two uppercase hex digits, alpha first, e.g. half-transparent red
        // 0x80FF0000 gives #80FF0000.
        code = String.format(Locale.US, "#%02X%02X%02X%02X",
                Color.alpha(color), Color.red(color), Color.green(color), Color.blue(color));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Always 112 x 36 dp whatever the parent allows, e.g. 336 x 108 px at density 3.
        setMeasuredDimension(Math.round(112f * density), Math.round(36f * density));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float pad = 3f * density;
        // Inset by 3dp on every side to leave room for the shadow.
        bubble.set(pad, pad, getWidth() - pad, getHeight() - pad);
        // A corner radius of half the height makes fully rounded ends.
        float radius = bubble.height() / 2f;
        canvas.drawRoundRect(bubble, radius, radius, bubblePaint);
        // The swatch is centred in the bubble's round left end, 4dp inside its edge.
        float swatchRadius = radius - 4f * density;
        float cx = bubble.left + radius;
        float cy = bubble.centerY();
        swatchPaint.setColor(color);
        canvas.drawCircle(cx, cy, swatchRadius, swatchPaint);
        canvas.drawCircle(cx, cy, swatchRadius, outlinePaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The text starts one bubble radius past the swatch centre; subtracting half of ascent
        // plus descent centres the glyphs vertically on cy.
        canvas.drawText(code, cx + radius, cy - (fm.ascent + fm.descent) / 2f, textPaint);
    }
}
