/*
 * A touch stroke runs ACTION_DOWN (new path, redo cleared), ACTION_MOVE (smoothed segments) and
 * ACTION_UP, which calls finishStroke. finishStroke snapshots the current paint into a StrokeItem
 * and pushes it on both drawnStrokes and undoStack, then tells the listener onStopDrawing and
 * onViewAdd in that order. onDraw replays every stored stroke and then the stroke in progress with
 * the live paints. The setters keep drawPaint and glowPaint in step, so changes only affect
 * strokes drawn afterwards.
 */
package drawing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Stack;

/**
 * The brush layer of the photo editor. While brush drawing is on, the finger draws strokes: with
 * drawPaint in draw mode 1, with drawPaint over its glowPaint halo in draw mode 2 (neon), or, with
 * the eraser on, clears what was drawn with maskPaint at eraserSize. Finished strokes are kept in
 * drawnStrokes; each stroke is also pushed, as a group of one, on undoStack, and redoStack keeps
 * the groups taken back. points are the touch points of the stroke in progress; a move shorter
 * than touchTolerance pixels is skipped.
 */
public class DrawingView extends View {
    public float brushSize = 25.0f;
    public float eraserSize = 50.0f;
    public int opacity = 255;
    public Stack<StrokeItem> drawnStrokes = new Stack<>();
    public Stack<List<StrokeItem>> undoStack = new Stack<>();
    public Stack<List<StrokeItem>> redoStack = new Stack<>();
    public int touchOffset;
    /**
     * Starts at 0, and since the move checks use >=, every move is accepted until it is set.
     */
    public int touchTolerance;
    public ArrayList points = new ArrayList();
    public Paint drawPaint = new Paint();
    public Paint glowPaint = new Paint();
    public Paint maskPaint = new Paint();
    public Path drawPath = new Path();
    public BrushViewChangeListener changeListener;
    public boolean brushDrawMode;
    public boolean eraserMode;
    public int drawMode = 1;
    private float lastX;
    private float lastY;
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; onDraw shows drawPath only while it
     * is set.
     */
    private boolean drawing;

    public DrawingView(Context context) {
        this(context, null);
    }

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBrushViewChangeListener(BrushViewChangeListener listener) {
        this.changeListener = listener;
    }

    /** Turns drawing by touch on or off; turning it on leaves the eraser. */
    public void setBrushDrawingMode(boolean enabled) {
        // Turning it off only stops touch handling; the view stays visible and its strokes stay.
        this.brushDrawMode = enabled;
        if (enabled) {
            this.eraserMode = false;
            setVisibility(View.VISIBLE);
            this.drawPaint.setStyle(Paint.Style.STROKE);
            this.glowPaint.setStyle(Paint.Style.STROKE);
            // Puts drawPaint back to normal compositing; the eraser draws with maskPaint, so its
            // CLEAR mode is untouched.
            this.drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        }
    }

    /** 1 draws plain strokes, 2 neon strokes with a glow around them. */
    public void setDrawMode(int mode) {
        this.drawMode = mode;
    }

    /** Turns the eraser on: strokes clear what is drawn, eraserSize wide. */
    public void brushEraser() {
        // Also enables touch handling, so the eraser works even if brush drawing was off.
        this.brushDrawMode = true;
        this.eraserMode = true;
        setVisibility(View.VISIBLE);
        this.maskPaint.setStyle(Paint.Style.STROKE);
        this.maskPaint.setAntiAlias(true);
        this.maskPaint.setStrokeWidth(this.eraserSize);
        this.maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void setBrushEraserSize(float size) {
        this.eraserSize = size;
        this.maskPaint.setStrokeWidth(size);
    }

    public void setBrushColor(int color) {
        this.drawPaint.setColor(color);
        // setColor replaces the alpha with the colour's own, so the stored opacity is applied
        // again; an opaque colour with opacity 128 gives half-transparent strokes.
        this.drawPaint.setAlpha(this.opacity);
        this.glowPaint.setColor(color);
        this.glowPaint.setAlpha(this.opacity);
    }

    public void setPaintOpacity(int opacity) {
        this.opacity = opacity;
        this.drawPaint.setAlpha(opacity);
        this.glowPaint.setAlpha(opacity);
    }

    public void setBrushSize(float size) {
        this.brushSize = size;
        this.drawPaint.setStrokeWidth(size);
        // The halo is 10% wider than the stroke, e.g. 27.5 for size 25, so a rim of glow shows
        // around it.
        this.glowPaint.setStrokeWidth(size * 1.1f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Replayed in push order, so later strokes, eraser strokes included, act on what earlier
        // ones drew.
        for (StrokeItem stroke : this.drawnStrokes) {
            stroke.draw(canvas);
        }
        if (this.drawing) {
            if (this.eraserMode) {
                canvas.drawPath(this.drawPath, this.maskPaint);
            } else {
                if (this.drawMode == 2) {
                    // The glow goes first so the stroke sits on top of its halo.
                    canvas.drawPath(this.drawPath, this.glowPaint);
                }
                canvas.drawPath(this.drawPath, this.drawPaint);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!this.brushDrawMode) {
            // Returning false lets touches reach the views below while drawing is off.
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Starting a new stroke drops anything that could be redone.
                this.redoStack.clear();
                // A new Path is needed because the last finished stroke still holds the previous
                // one.
                this.drawPath = new Path();
                this.drawPath.moveTo(x, y);
                this.points.clear();
                this.points.add(new PointF(x, y));
                this.lastX = x;
                this.lastY = y;
                this.drawing = true;
                if (this.changeListener != null) {
                    this.changeListener.onStartDrawing();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                // With tolerance 4 and last point (10,10), a move to (12,13) is skipped and one to
                // (15,11) is taken.
                if (this.drawing && (Math.abs(x - this.lastX) >= this.touchTolerance
                        || Math.abs(y - this.lastY) >= this.touchTolerance)) {
                    // The last point is the control point and the midpoint is the end, which
                    // smooths corners; from last (0,0) to (10,4) the segment ends at (5,2).
                    this.drawPath.quadTo(this.lastX, this.lastY, (x + this.lastX) / 2f, (y + this.lastY) / 2f);
                    this.points.add(new PointF(x, y));
                    this.lastX = x;
                    this.lastY = y;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (this.drawing) {
                    // Closes the gap from the last midpoint to where the finger lifted.
                    this.drawPath.lineTo(x, y);
                    finishStroke();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // The stroke in progress is dropped without being stored, and the listener hears
                // no stop.
                this.drawing = false;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private void finishStroke() {
        StrokeItem stroke;
        if (this.eraserMode) {
            // Paints are copied so later size, colour or opacity changes leave finished strokes as
            // drawn.
            stroke = new StrokeItem(this.drawPath, new Paint(this.maskPaint), null);
        } else {
            stroke = new StrokeItem(this.drawPath, new Paint(this.drawPaint),
                    this.drawMode == 2 ? new Paint(this.glowPaint) : null);
        }
        this.drawnStrokes.push(stroke);
        // Each stroke is its own undo group, in a mutable list.
        this.undoStack.push(new ArrayList<>(Collections.singletonList(stroke)));
        this.drawPath = new Path();
        this.drawing = false;
        invalidate();
        if (this.changeListener != null) {
            this.changeListener.onStopDrawing();
            // BrushManager's onViewAdd records this view for undo and drops the last redo entry.
            this.changeListener.onViewAdd(this);
        }
    }
}
