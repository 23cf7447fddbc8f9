package drawing;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import brush.BrushHost;

/**
 * Keeps the photo editor's brush layer: drawingView, the parent it sits in, the views added by
 * strokes in order (addedViews) and those taken back by undo (redoViews). host is the screen that
 * owns the brush tools.
 */
public final class BrushManager implements BrushViewChangeListener {
    public ViewGroup parentView;
    public DrawingView drawingView;
    public ArrayList addedViews = new ArrayList();
    public ArrayList redoViews = new ArrayList();
    public BrushHost host;

    /** Switches the brush layer to the eraser. */
    public void enableEraser() {
        if (this.drawingView != null) {
            this.drawingView.brushEraser();
        }
    }

    /** The eraser size set on the bar takes effect: the layer erases at that size. */
    public void apply() {
        if (this.drawingView != null) {
            this.drawingView.setBrushEraserSize(this.drawingView.eraserSize);
            this.drawingView.brushEraser();
        }
    }

    /** Drops every stroke and the undo and redo history, once the strokes were merged into the photo. */
    public void clear() {
        if (this.drawingView != null) {
            this.drawingView.drawnStrokes.clear();
            this.drawingView.undoStack.clear();
            this.drawingView.redoStack.clear();
            this.drawingView.invalidate();
        }
        this.addedViews.clear();
        this.redoViews.clear();
    }

    @Override
    public void onStartDrawing() {
    }

    @Override
    public void onStopDrawing() {
    }

    /** A stroke was finished: its view is recorded for undo, and nothing is left to redo. */
    @Override
    public void onViewAdd(DrawingView view) {
        if (this.redoViews.size() > 0) {
            this.redoViews.remove(this.redoViews.size() - 1);
        }
        this.addedViews.add((View) view);
    }
}
