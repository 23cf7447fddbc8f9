/*
 * Builds a checkerboard tile once, then shows a gradient bar over it from the picker's pure colour
 * at alpha 0 up to that colour opaque. The constructor posts restoreSelector so the selector is
 * placed only after layout. assembleColor turns the selector's place into the alpha byte of the
 * colour the picker receives.
 */
package com.privotra.colorpickerview.sliders;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import app.colorpicker.ColorPickerAttrs;
import app.core.HardnessSeekListener;

/**
 * Sets the alpha of the picker's colour: transparent at the left, opaque at the right, over a
 * checkerboard. Once laid out, the selector goes to its saved place or the right end.
 */
public class AlphaSlideBar extends AbstractSlider {

    private final Paint checkerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AlphaSlideBar(Context context) {
        this(context, null);
    }

    public AlphaSlideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlphaSlideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, ColorPickerAttrs.attrsAlphaSlider);
        // Each checker cell is 4dp, at least one pixel. The tile is two cells square, with grey on
        // the diagonal and white elsewhere, repeated in both directions.
        int cell = Math.max(1, Math.round(4f * context.getResources().getDisplayMetrics().density));
        Bitmap checker = Bitmap.createBitmap(cell * 2, cell * 2, Bitmap.Config.ARGB_8888);
        checker.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(checker);
        Paint gray = new Paint();
        gray.setColor(0xFFCCCCCC);
        canvas.drawRect(0, 0, cell, cell, gray);
        canvas.drawRect(cell, cell, cell * 2, cell * 2, gray);
        checkerPaint.setShader(new BitmapShader(checker, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        // Posted so it runs after measuring, when getWidth and the selector's width are no longer
        // 0.
        post(this::restoreSelector);
    }

    /** The saved selector place under the preference name followed by "_SLIDER_ALPHA". */
    private void restoreSelector() {
        // The selector's left edge at the right end of the bar, used when nothing is saved.
        int largestSelectorX = getWidth() - selector.getWidth();
        if (getPreferenceName() != null) {
            int saved = ((SharedPreferences) HardnessSeekListener.getInstance(getContext()).preferences)
                    .getInt(getPreferenceName() + "_SLIDER_ALPHA", largestSelectorX);
            // The saved value is a left edge (getSelectorX), so half the selector is added to get
            // the centre updateSelectorX expects; unlike the branch below, this also updates
            // selectorPosition and notifies the picker.
            updateSelectorX(getSelectorSize() / 2 + saved);
        } else {
            selector.setX((float) largestSelectorX);
        }
    }

    @Override
    protected void updatePaint(Paint paint) {
        int color = pureColor();
        // The low 24 bits keep the RGB with alpha 0, so the bar fades from transparent at bar.left
        // to opaque at bar.right.
        paint.setShader(new LinearGradient(bar.left, 0f, bar.right, 0f, color & 0x00ffffff, color, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = bar.height() / 2f;
        // The checkerboard goes first so the transparent end of the gradient drawn by super shows
        // it.
        canvas.drawRoundRect(bar, radius, radius, checkerPaint);
        super.onDraw(canvas);
    }

    /** The pure colour with the selector's alpha. */
    @Override
    public int assembleColor() {
        // Example: a position of 0.5 gives round(127.5) = 128, an alpha byte of 0x80.
        int alpha = Math.round(selectorPosition * 255f);
        return (alpha << 24) | (pureColor() & 0x00ffffff);
    }
}
