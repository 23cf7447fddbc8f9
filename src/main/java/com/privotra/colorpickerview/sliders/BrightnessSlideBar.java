package com.privotra.colorpickerview.sliders;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.privotra.ads.loader.DispatchRunnable;

import app.colorpicker.ColorPickerAttrs;

/**
 * Sets the brightness (HSV value) of the picker's colour: black at the left, the pure colour at
 * the right. Once laid out, the selector goes to its saved place or the right end.
 */
public class BrightnessSlideBar extends AbstractSlider {

    public BrightnessSlideBar(Context context) {
        this(context, null);
    }

    public BrightnessSlideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrightnessSlideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, ColorPickerAttrs.attrsBrightnessSlider);
        post(new DispatchRunnable(this, 2));
    }

    @Override
    protected void updatePaint(Paint paint) {
        paint.setShader(new LinearGradient(bar.left, 0f, bar.right, 0f, Color.BLACK, pureColor(), Shader.TileMode.CLAMP));
    }

    /** The pure colour at the selector's value, keeping the alpha the picker's colour has. */
    @Override
    public int assembleColor() {
        float[] hsv = new float[3];
        Color.colorToHSV(pureColor(), hsv);
        hsv[2] = selectorPosition;
        int alpha = b != null ? Color.alpha(b.color) : 255;
        return Color.HSVToColor(alpha, hsv);
    }
}
