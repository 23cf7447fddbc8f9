package com.privotra.photoeditor.remover.module.draw;

import android.graphics.Paint;

/** The paint a brush preview draws its circle with. */
public final class BrushPaint {
    public final Paint paint;

    public BrushPaint(Paint paint) {
        this.paint = paint;
    }
}
