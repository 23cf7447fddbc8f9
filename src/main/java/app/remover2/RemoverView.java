package app.remover2;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.privotra.photoeditor.remover.screen.RemoverActivity;

import java.util.ArrayList;
import java.util.Vector;

import app.core.HardnessSeekListener;
import app.editor.core.ActionDispatcher;
import app.photoeditor.callbacks.RemoverPanelTask;

/**
 * The remover screen's editing view. It shows the picture being cut out, centred, and edits it by
 * touch in the current mode: 1 magic (a tap clears the area of similar colour around it, see
 * RemoverTask), 2 restore (the brush paints the source picture back), 3 erase (the brush clears
 * pixels) and 4 cut (a drawn outline keeps what is inside and clears the rest). Mode 0 only zooms
 * and pans. Two fingers always zoom and pan the view (gestureDetector with ScaleListener).
 *
 * Every edit is a step in six parallel history lists (paths, brushSizes, modes, flags, maskHistory,
 * eraserHistory); historyIndex is the last step applied, -1 for none. Undo and redo move the index
 * and replay the steps on a fresh copy of the loaded picture.
 *
 * The brush point is drawn offset vertically from the finger by getOffset() pixels, so the finger
 * does not hide it.
 */
public class RemoverView extends View {

    /** Id handed to the panel task: 0 hides the cut-out tool bar, 1 shows it. */
    public static int panelId;
    /** Colour the last magic fill started from; a threshold change refills from it. */
    public static int taskInput;
    /** Brush shape: 1 round ends and joins, any other value square. */
    public static int brushType;

    public RemoverActivity activity;
    public MotionInfo gestureDetector;
    public ProgressDialog progressDialog;
    /** Undo/redo listener (the screen's history buttons). */
    public Object seekListener;
    /** Action listener; its target screen gets its tool bar hidden while a stroke is drawn. */
    public Object callback;

    /** The picture as loaded; every replay starts from a copy of it. */
    public Bitmap imageBitmap;
    /** The picture being edited. */
    public Bitmap bitmap;
    /** Copy of bitmap taken before the last magic fill; a refill starts from it. */
    public Bitmap backupBitmap;
    /** Work mask of the cut mode. */
    public Bitmap maskBitmap;
    /** The last result handed out by getFinalBitmap. */
    public Bitmap outputBitmap;
    public int bitmapWidth;
    public int bitmapHeight;

    public int modeMagic;
    public int modeErase;
    public int modeAuto;
    public int modeRestore;
    public int currentMode;
    /** True when the current mode clears pixels, false when it restores them. */
    public boolean eraserEnabled = true;

    public int threshold;
    /** Colour tolerance per channel of the magic fill. */
    public double tolerance;
    /** Where the last magic fill started, in picture pixels. */
    public Point startPoint = new Point();
    /** Magic-fill refill state: the picture it works on and whether a refill is running. */
    public Object taskSource;
    public boolean taskRunning;
    public boolean busy;
    public boolean modified;
    public boolean hasChanges;

    /** Brush point in view coordinates. */
    public float pointerX;
    public float pointerY;
    private int offset;

    public int brushSize;
    public int baseBrushSize;
    public int eraseStrokeWidth;
    public int eraserSize;
    public int baseEraserSize;
    public int magicSize;
    public float baseWidth;
    public float baseHeight;
    public int cursorWidth;
    public int cursorHeight;
    public int borderWidth;

    public float maxScale;
    public float minScale;
    public boolean scaleEnabled = true;
    public boolean rotationEnabled = false;
    public boolean translateEnabled = true;

    public ArrayList<Path> paths = new ArrayList<>();
    public ArrayList<Integer> brushSizes = new ArrayList<>();
    public ArrayList<Integer> modes = new ArrayList<>();
    public ArrayList<Boolean> flags = new ArrayList<>();
    public ArrayList<Vector> maskHistory = new ArrayList<>();
    public ArrayList<Boolean> eraserHistory = new ArrayList<>();
    public int historyIndex = -1;

    /** Lists the screen sets up with the view; the history itself is kept in the lists above. */
    public ArrayList<Path> pathList;
    public ArrayList<Object> undoStack;
    public ArrayList<Object> redoStack;
    public ArrayList<Object> actionList;
    /** Points of the stroke being drawn, in picture pixels. */
    public ArrayList<PointF> pointList;
    /** Points of the outline being drawn in the cut mode, in picture pixels. */
    public ArrayList<PointF> lassoPoints;
    /** The stroke being drawn, in picture pixels. */
    public Path drawPath;
    /** The outline being drawn in the cut mode, in picture pixels. */
    public Path lassoPath;

    public Paint bitmapPaint;
    public Paint erasePaint;
    public Paint borderPaint;
    public Paint dashPaint;

    public boolean isTouching;
    public boolean isFirstDraw;
    public boolean isFirstTouch;
    public boolean isZooming;
    public boolean isDragging;
    public boolean isProcessing;
    public boolean showBorder;
    public boolean showCursor;
    public boolean showOffset;
    public boolean drawEnabled;
    public int viewWidth;
    public int viewHeight;

    public RemoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Index of pixel (x, y) in a row-major pixel array of the given width. */
    public static int pixelIndex(int x, int y, int width) {
        return y * width + x;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    /** Brush radius from the seek bar, in dp at zoom 1; kept constant on screen while zoomed. */
    public void setRadius(int radius) {
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius,
                getResources().getDisplayMetrics());
        baseBrushSize = px;
        baseEraserSize = px;
        float scale = getScaleX();
        brushSize = (int) (baseBrushSize / scale);
        eraserSize = (int) (baseEraserSize / scale);
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
        this.tolerance = threshold;
        // A refill runs only while the view is busy with one.
        taskRunning = busy;
    }

    public void setMODE(int mode) {
        currentMode = mode;
        eraserEnabled = mode != modeRestore;
        isTouching = false;
    }

    public void setBrushEnabled(boolean enabled) {
        drawEnabled = enabled;
        showCursor = enabled;
    }

    /** Turns touch editing on or off; a stroke in progress is dropped. */
    public void setActive(boolean active) {
        drawEnabled = active;
        isTouching = false;
    }

    public void setUndoRedoListener(Object listener) {
        seekListener = listener;
    }

    public void setActionListener(Object listener) {
        callback = listener;
    }

    /**
     * Loads a picture to edit: bitmap becomes a mutable copy of it. The history is kept, so
     * setImageBitmap(imageBitmap) followed by redraw() replays the steps up to historyIndex.
     */
    public void setImageBitmap(Bitmap image) {
        imageBitmap = image;
        bitmap = image.copy(Bitmap.Config.ARGB_8888, true);
        backupBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();
        if (baseBrushSize == 0) {
            baseBrushSize = brushSize;
        }
        if (baseEraserSize == 0) {
            baseEraserSize = eraseStrokeWidth;
            eraserSize = eraseStrokeWidth;
        }
        baseWidth = cursorWidth;
        baseHeight = cursorHeight;
        isFirstDraw = true;
        invalidate();
    }

    /** Replays the history steps 0..historyIndex onto bitmap, which holds the loaded picture. */
    public void redraw() {
        if (bitmap == null) {
            return;
        }
        Canvas canvas = new Canvas(bitmap);
        for (int i = 0; i <= historyIndex && i < modes.size(); i++) {
            Vector points = maskHistory.get(i);
            if (points != null && !points.isEmpty()) {
                for (Object o : points) {
                    Point p = (Point) o;
                    if (p.x >= 0 && p.y >= 0 && p.x < bitmapWidth && p.y < bitmapHeight) {
                        bitmap.setPixel(p.x, p.y, Color.TRANSPARENT);
                    }
                }
            }
            applyStroke(canvas, paths.get(i), modes.get(i), brushSizes.get(i));
        }
        backupBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        invalidate();
    }

    /** Undo (true) or redo (false) one step. */
    public void applyHistory(boolean undo) {
        if (imageBitmap == null || busy) {
            return;
        }
        if (undo) {
            if (historyIndex < 0) {
                return;
            }
            historyIndex--;
        } else {
            if (historyIndex + 1 >= paths.size()) {
                return;
            }
            historyIndex++;
        }
        setImageBitmap(imageBitmap);
        redraw();
        notifyHistory();
    }

    /** The edited picture, or null when none is loaded. */
    public Bitmap getFinalBitmap() {
        if (bitmap == null) {
            return null;
        }
        outputBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        return outputBitmap;
    }

    private void notifyHistory() {
        if (seekListener != null) {
            int undoCount = historyIndex + 1;
            int redoCount = modes.size() - undoCount;
            ((HardnessSeekListener) seekListener).setStartProgress(undoCount, undoCount > 0);
            ((HardnessSeekListener) seekListener).setEndProgress(redoCount, redoCount > 0);
        }
    }

    private void showToolPanel(int id) {
        panelId = id;
        if (callback != null) {
            post(new RemoverPanelTask((ActionDispatcher) callback, id, 1));
        }
    }

    /** Draws one recorded stroke of the given mode onto the picture. */
    private void applyStroke(Canvas canvas, Path path, int mode, int size) {
        if (path == null || path.isEmpty()) {
            return;
        }
        if (mode == modeAuto) {
            // Keep what is inside the outline: clear everything, then draw the inside back.
            Bitmap kept = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            Canvas keptCanvas = new Canvas(kept);
            Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
            fill.setStyle(Paint.Style.FILL);
            keptCanvas.drawPath(path, fill);
            fill.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            keptCanvas.drawBitmap(bitmap, 0.0f, 0.0f, fill);
            maskBitmap = kept;
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            canvas.drawBitmap(kept, 0.0f, 0.0f, null);
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(size);
        if (brushType == 1) {
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
        } else {
            paint.setStrokeJoin(Paint.Join.MITER);
            paint.setStrokeCap(Paint.Cap.SQUARE);
        }
        if (mode == modeRestore) {
            if (RemoverActivity.checkerShader == null) {
                return;
            }
            // The shader tiles the padded source at the picture's size, so it paints the source
            // pixels back in place.
            paint.setShader(RemoverActivity.checkerShader);
        } else {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }
        canvas.drawPath(path, paint);
    }

    private float imageLeft() {
        return (getWidth() - bitmapWidth) / 2.0f;
    }

    private float imageTop() {
        return (getHeight() - bitmapHeight) / 2.0f;
    }

    /** Records the stroke just finished as a new step after historyIndex, dropping redo steps. */
    private void addStep(Path path, int size) {
        int at = historyIndex + 1;
        while (paths.size() > at) {
            paths.remove(at);
            brushSizes.remove(at);
            modes.remove(at);
            flags.remove(at);
            maskHistory.remove(at);
            eraserHistory.remove(at);
        }
        paths.add(path);
        brushSizes.add(size);
        modes.add(currentMode);
        flags.add(false);
        maskHistory.add(new Vector());
        eraserHistory.add(eraserEnabled);
        historyIndex++;
        hasChanges = true;
        notifyHistory();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(this, event);
        }
        int action = event.getActionMasked();
        if (event.getPointerCount() > 1 || action == MotionEvent.ACTION_POINTER_DOWN) {
            // A second finger turns the touch into a zoom; a stroke in progress is dropped.
            if (isTouching && currentMode != modeMagic && drawPath != null && !drawPath.isEmpty()) {
                setImageBitmap(imageBitmap);
                redraw();
            }
            isZooming = true;
            isTouching = false;
            invalidate();
            return true;
        }
        if (isZooming) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                isZooming = false;
            }
            return true;
        }
        if (bitmap == null || currentMode == 0 || !drawEnabled || busy) {
            return true;
        }
        pointerX = event.getX();
        pointerY = event.getY() + offset;
        float x = pointerX - imageLeft();
        float y = pointerY - imageTop();
        if (currentMode == modeMagic) {
            if (action == MotionEvent.ACTION_UP) {
                int px = (int) x;
                int py = (int) y;
                if (px >= 0 && py >= 0 && px < bitmapWidth && py < bitmapHeight) {
                    int color = bitmap.getPixel(px, py);
                    if (color != 0) {
                        startPoint = new Point(px, py);
                        taskInput = color;
                        taskSource = bitmap;
                        taskRunning = false;
                        tolerance = threshold;
                        busy = true;
                        new RemoverTask(this, color, 1).execute(new Void[0]);
                    }
                }
            }
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                isTouching = true;
                isDragging = false;
                isFirstTouch = false;
                pointList.clear();
                pointList.add(new PointF(x, y));
                if (currentMode == modeAuto) {
                    lassoPoints.clear();
                    lassoPoints.add(new PointF(x, y));
                    lassoPath = new Path();
                    lassoPath.moveTo(x, y);
                } else {
                    drawPath = new Path();
                    drawPath.moveTo(x, y);
                }
                showToolPanel(0);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isTouching) {
                    break;
                }
                isDragging = true;
                PointF last = pointList.get(pointList.size() - 1);
                pointList.add(new PointF(x, y));
                if (currentMode == modeAuto) {
                    lassoPoints.add(new PointF(x, y));
                    lassoPath.lineTo(x, y);
                } else {
                    drawPath.lineTo(x, y);
                    Path segment = new Path();
                    segment.moveTo(last.x, last.y);
                    segment.lineTo(x, y);
                    applyStroke(new Canvas(bitmap), segment, currentMode, strokeSize());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!isTouching) {
                    break;
                }
                isTouching = false;
                isDragging = false;
                if (currentMode == modeAuto) {
                    if (lassoPoints.size() > 2) {
                        lassoPath.close();
                        applyStroke(new Canvas(bitmap), lassoPath, currentMode, 0);
                        addStep(lassoPath, 0);
                    }
                } else {
                    if (pointList.size() == 1) {
                        // A tap leaves a dot.
                        drawPath.lineTo(x + 0.1f, y);
                        applyStroke(new Canvas(bitmap), drawPath, currentMode, strokeSize());
                    }
                    addStep(drawPath, strokeSize());
                }
                modified = true;
                showToolPanel(1);
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private int strokeSize() {
        return currentMode == modeErase ? eraserSize : brushSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        isFirstDraw = false;
        float left = imageLeft();
        float top = imageTop();
        canvas.drawBitmap(bitmap, left, top, bitmapPaint);
        if (showBorder && borderPaint != null) {
            canvas.drawRect(left, top, left + bitmapWidth, top + bitmapHeight, borderPaint);
        }
        if (!isTouching || isZooming) {
            return;
        }
        if (currentMode == modeAuto && lassoPath != null && dashPaint != null) {
            canvas.save();
            canvas.translate(left, top);
            canvas.drawPath(lassoPath, dashPaint);
            canvas.restore();
        } else if (showCursor && borderPaint != null
                && (currentMode == modeErase || currentMode == modeRestore)) {
            canvas.drawCircle(pointerX, pointerY, strokeSize() / 2.0f, borderPaint);
        }
        if (showOffset && offset != 0 && dashPaint != null) {
            canvas.drawLine(pointerX, pointerY - offset, pointerX, pointerY, dashPaint);
        }
    }
}
