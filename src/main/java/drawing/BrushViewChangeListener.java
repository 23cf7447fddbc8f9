package drawing;

/** Told when a DrawingView starts and ends a stroke, and when a finished stroke was added. */
public interface BrushViewChangeListener {
    void onStartDrawing();

    void onStopDrawing();

    void onViewAdd(DrawingView drawingView);
}
