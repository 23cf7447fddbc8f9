package fling;

import android.graphics.Matrix;
import android.widget.OverScroller;

import com.privotra.photoeditor.remover.module.picker.view.TouchImageView;

import picker.touch.TouchState;

/**
 * Glides a zoomed TouchImageView after a fling: an OverScroller runs from the image's current
 * translation with the fling velocity, bounded so the image edges stay on the view, and each
 * animation frame moves the image matrix by the scroller's step.
 */
public final class TapListener implements Runnable {
    public final TouchImageView view;
    public OverScroller scroller;
    public int currX;
    public int currY;

    public TapListener(TouchImageView view, int velocityX, int velocityY) {
        this.view = view;
        TouchImageView.setState(view, TouchState.FLING);
        scroller = new OverScroller(view.getContext());
        float[] values = new float[9];
        view.matrix.getValues(values);
        int startX = (int) values[Matrix.MTRANS_X];
        int startY = (int) values[Matrix.MTRANS_Y];
        int minX, maxX, minY, maxY;
        float imageWidth = TouchImageView.getImageWidth(view);
        float imageHeight = TouchImageView.getImageHeight(view);
        if (imageWidth > view.viewWidth) {
            minX = view.viewWidth - (int) imageWidth;
            maxX = 0;
        } else {
            minX = maxX = startX;
        }
        if (imageHeight > view.viewHeight) {
            minY = view.viewHeight - (int) imageHeight;
            maxY = 0;
        } else {
            minY = maxY = startY;
        }
        scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
        currX = startX;
        currY = startY;
    }

    /** Stops the glide and returns the view to the idle state. */
    public void cancelFling() {
        if (scroller != null) {
            TouchImageView.setState(view, TouchState.NONE);
            scroller.forceFinished(true);
        }
    }

    @Override
    public void run() {
        if (scroller.isFinished()) {
            scroller = null;
            return;
        }
        if (scroller.computeScrollOffset()) {
            int newX = scroller.getCurrX();
            int newY = scroller.getCurrY();
            int transX = newX - currX;
            int transY = newY - currY;
            currX = newX;
            currY = newY;
            view.matrix.postTranslate(transX, transY);
            view.fixTranslation();
            view.setImageMatrix(view.matrix);
            view.postOnAnimation(this);
        }
    }
}
