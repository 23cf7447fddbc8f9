package com.privotra.photoeditor.remover.module.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

/**
 * The colour-splash picture: it starts grey, and the brush paints the colour picture back in (or
 * the grey one, to undo), at brushAlpha; see {@link BrushRevealView}.
 */
public class SplashView extends BrushRevealView {
    public Bitmap grayBitmap;
    public int brushAlpha = 255;

    public SplashView(Context context) {
        super(context);
    }

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGrayBitmap(Bitmap grayBitmap) {
        this.grayBitmap = grayBitmap;
        this.baseBitmap = grayBitmap;
    }

    /** Shows the grey picture, with the brush painting colour. */
    public void initialize() {
        this.bitmap = this.colorBitmap;
        this.mode = 0;
        resetCanvas();
        updateBrush();
    }

    /** Back to the untouched grey picture. */
    public void reset() {
        resetCanvas();
    }

    public void updateBrush() {
        this.paint.setAlpha(this.brushAlpha);
        refresh();
    }

    public void redraw() {
        updateMatrix();
        refresh();
    }
}
