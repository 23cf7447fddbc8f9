package com.privotra.photoeditor.remover.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame that holds the stacked layers of the drip, art and template screens; its background
 * colour is the colour picked for the picture.
 */
public class DripFrameLayout extends FrameLayout {
    public DripFrameLayout(Context context) {
        super(context);
    }

    public DripFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DripFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
