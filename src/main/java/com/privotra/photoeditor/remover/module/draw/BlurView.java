package com.privotra.photoeditor.remover.module.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

/**
 * The blur tool's picture: the brush paints either the sharp picture or its blurred copy
 * (blurRadius) onto the edited picture, see {@link BrushRevealView}.
 */
public class BlurView extends BrushRevealView {
    public Bitmap blurBitmap;
    public int blurRadius = 10;
    public SeekBar blurSeekBar;
    public BlurBrushView brushView;

    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A new blurred copy; a brush painting the old one paints the new one from now on. */
    public void setBlurBitmap(Bitmap blurBitmap) {
        if (this.bitmap == null || this.bitmap == this.blurBitmap) {
            this.bitmap = blurBitmap;
        }
        this.blurBitmap = blurBitmap;
        refresh();
    }

    public void setSeekBarBlur(SeekBar seekBar) {
        this.blurSeekBar = seekBar;
    }

    public void setBrushView(BlurBrushView brushView) {
        this.brushView = brushView;
    }

    /** The brush preview is hidden while the finger is on the picture. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        if (this.brushView != null) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN && handled) {
                this.brushView.setVisibility(View.INVISIBLE);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                this.brushView.setVisibility(View.VISIBLE);
            }
        }
        return handled;
    }
}
