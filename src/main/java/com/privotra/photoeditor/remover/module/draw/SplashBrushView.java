package com.privotra.photoeditor.remover.module.draw;

import android.content.Context;
import android.util.AttributeSet;

/** The colour-splash screen's brush preview; brush is the paint of its circle. */
public class SplashBrushView extends BlurBrushView {
    public final BrushPaint brush;

    public SplashBrushView(Context context) {
        this(context, null);
    }

    public SplashBrushView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.brush = this.paintHolder;
    }
}
