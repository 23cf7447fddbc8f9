package com.privotra.colorpickerview.flag;

import android.content.Context;
import android.widget.FrameLayout;

import app.colorpicker.ArgbColor;

/**
 * A small view the ColorPickerView shows next to its selector, refreshed with the selected colour.
 * It sits above the selector, or below it when there is no room above and it may flip.
 */
public abstract class FlagView extends FrameLayout {

    public boolean flipAble = true;

    public FlagView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public abstract void onRefresh(ArgbColor colorEnvelope);
}
