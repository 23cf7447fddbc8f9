package com.privotra.photoeditor.remover.module.editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * One layer of the drip, art and frame screens: an image view that shows the bitmap set on it and
 * hands its touches to the listener given by setOnTouchListenerCustom (drag, pinch and rotate).
 */
public class PDripView extends AppCompatImageView {
    public View.OnTouchListener customTouchListener;

    public PDripView(Context context) {
        super(context);
    }

    public PDripView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PDripView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setOnTouchListenerCustom(View.OnTouchListener listener) {
        this.customTouchListener = listener;
        setOnTouchListener(listener);
    }
}
