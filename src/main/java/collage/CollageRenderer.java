package collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.util.ArrayList;
import java.util.IdentityHashMap;

import app.photoeditor.callbacks.CollageCallbacks;
import app.photoeditor.callbacks.CollageStickerListener;
import app.puzzle.StickerItem;
import app.puzzle.StickerSet;
import app.ratio.LayoutSelection;
import com.privotra.photoeditor.remover.R;
import com.privotra.photoeditor.remover.screen.CollageActivity;
import gesture.ViewGestureListener;

/**
 * The collage screen's canvas. It holds one StickerSet per layout of the chosen photo count (built
 * by CollageCallbacks from CollageShapeSet), shows the one at currentIndex over a background and lets
 * the user pick a cell (tap), move its photo (drag), zoom it (pinch or applyScaleType), rotate or
 * flip it, and swap two cells' photos. The background is a colour or pattern (fillMode 0), a
 * blurred photo (fillMode 1), or a blurred photo with smaller copies inset in it (fillMode 2).
 * Spacing between cells (setPathPadding), rounded cell corners (setCornerRadius) and an outer
 * border (updateBorder) change how the cells are drawn.
 */
public final class CollageRenderer extends View {
    /** Where taps go; always this view. */
    public CollageRenderer activeRenderer;
    /** While set, taps select nothing. */
    public boolean locked;

    public CollageStickerListener listener;
    /** The photos, one per cell, in cell order. */
    public Bitmap[] bitmaps;
    /** The photos handed to the cells of each layout; the same array as bitmaps. */
    public Bitmap[] images;
    /** Mask art the layouts' cells name (MASK_IDS), and the bitmaps loaded for them. */
    public int[] resourceIds;
    /** The icons of the layout list, one per layout of the photo count. */
    public final int[] layoutIcons;
    /** Every mask the layouts' ResourceRefs name (CollageShapeSet and its subclasses). */
    public static final int[] MASK_IDS = {
            R.drawable.collage_shape, R.drawable.collage_shape_2, R.drawable.collage_shape_3,
            R.drawable.collage_shape_4, R.drawable.collage_shape_5, R.drawable.collage_shape_6,
            R.drawable.collage_shape_7, R.drawable.collage_shape_8, R.drawable.collage_shape_9,
            R.drawable.collage_shape_10, R.drawable.collage_shape_11, R.drawable.collage_frame,
            R.drawable.collage_frame_2, R.drawable.collage_frame_3, R.drawable.collage_frame_4,
            R.drawable.collage_frame_5, R.drawable.collage_frame_6, R.drawable.collage_frame_7,
            R.drawable.collage_frame_8, R.drawable.collage_frame_9, R.drawable.collage_frame_10,
            R.drawable.collage_frame_11, R.drawable.collage_frame_12, R.drawable.collage_frame_13,
            R.drawable.collage_frame_14, R.drawable.collage_frame_15, R.drawable.collage_frame_16,
            R.drawable.collage_frame_17, R.drawable.collage_frame_18, R.drawable.collage_frame_19};
    public Bitmap[] resourceBitmaps;

    /** One StickerSet per layout, with the width-to-height ratio of each in ratios. */
    public ArrayList stickerSets = new ArrayList();
    public ArrayList ratios = new ArrayList();
    public int currentIndex;
    /** The layout shown, the one at currentIndex. */
    public StickerSet template;
    /** Maps the layout's shape coordinates onto the view. */
    public final Matrix shapeMatrix = new Matrix();
    public int selectedIndex = -1;
    public boolean swapMode;

    /** The canvas aspect ratio chosen in the ratio list. */
    public float ratioWidth = 1.0f;
    public float ratioHeight = 1.0f;
    public final int screenWidth;
    public final int screenHeight;
    public int canvasWidth;
    public int canvasHeight;

    /** Single-layout mode without frame art (false: every layout of the photo count). */
    public boolean frameless;
    /** x and y origin handed to each cell of a layout (the shapes use absolute coordinates). */
    public int lineColor;
    public int lineWidth;
    /** Icons handed to each cell: delete and rotate handles. */
    public Bitmap maskBitmap;
    public Bitmap overlayBitmap;
    /** Reference size handed to each cell for its icon and stroke widths. */
    public int itemMode;

    public float pathPadding;
    public float cornerRadius;
    public int currentBorder;

    /** Background: 0 colour or pattern, 1 blurred photo, 2 blurred photo with inset copies. */
    public int fillMode;
    public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    /** The background photo (blurred) and the part of it that is drawn. */
    public Bitmap photoBitmap;
    public final Rect srcRect = new Rect();
    /** Photo the blurred background is made from, and the blur radius. */
    public Bitmap blurSource;
    public int blurRadius = 45;
    public Bitmap background;
    /** Inset copies of the photo in fillMode 2. */
    public int cellCount = 3;
    public RectF[] cellRects = new RectF[]{new RectF(), new RectF(), new RectF()};

    /** View zoom about the centre and pan, applied over the layout. */
    public float zoom = 1.0f;
    public float offsetX;
    public float offsetY;
    /** Draw cells with their frames and handles instead of their clipped content only. */
    public boolean simpleDraw;

    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private final IdentityHashMap<StickerItem, PointF[]> originalVertices = new IdentityHashMap<>();
    private final Paint selectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int dragIndex = -1;
    private float lastX;
    private float lastY;

    public CollageRenderer(Context context, Bitmap[] bitmaps, int[] resourceIds, int screenWidth, int screenHeight,
                           CanvasSize canvasSize, CollageStickerListener listener) {
        super(context);
        this.activeRenderer = this;
        this.bitmaps = bitmaps;
        this.images = bitmaps;
        // The layout icons (resourceIds here) only say how many layouts there are; the cells' mask
        // art is the fixed set of collage shapes and frames the layouts refer to.
        this.layoutIcons = resourceIds == null ? new int[0] : resourceIds;
        this.resourceIds = MASK_IDS;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.listener = listener;
        this.ratioWidth = canvasSize.width;
        this.ratioHeight = canvasSize.height;
        this.itemMode = Math.max(screenWidth, 1);
        this.blurSource = bitmaps != null && bitmaps.length > 0 ? bitmaps[0] : null;
        backgroundPaint.setColor(Color.WHITE);
        selectionPaint.setStyle(Paint.Style.STROKE);
        selectionPaint.setColor(Color.WHITE);
        selectionPaint.setStrokeWidth(4.0f * getResources().getDisplayMetrics().density);
        gestureDetector = new GestureDetector(context, new ViewGestureListener(this, 3));
        scaleDetector = new ScaleGestureDetector(context, new PinchListener());
    }

    public Bitmap[] getBitmapList() {
        return bitmaps;
    }

    public ArrayList getShapeLayoutList() {
        return stickerSets;
    }

    public int getCurrentCollageIndex() {
        return currentIndex;
    }

    public int getShapeIndex() {
        return selectedIndex;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getBlurRadius() {
        return blurRadius;
    }

    /** The frame art bitmaps loaded for the layouts (the screen recycles them when it closes). */
    public Bitmap[] getMaskBitmapArray() {
        return resourceBitmaps;
    }

    /**
     * The collage area as fractions of the screen width: the chosen ratio, narrowed when it would
     * be taller than the screen. A 1:2 ratio on a 1000x1500 screen gives (0.75, 1.5). Both are
     * kept in ratioWidth and ratioHeight (same proportion, so a second call gives the same), which
     * the export reads as fractions of the width.
     */
    public PointF getRatio() {
        float x = 1.0f;
        float y = ratioWidth == 0 ? 1.0f : ratioHeight / ratioWidth;
        float screenRatio = screenWidth == 0 ? y : (float) screenHeight / screenWidth;
        if (y > screenRatio) {
            x = screenRatio / y;
            y = screenRatio;
        }
        ratioWidth = x;
        ratioHeight = y;
        return new PointF(x, y);
    }

    /** Drops the selection, swap mode, zoom and pan, and the layout shown, before the layouts are rebuilt. */
    public void reset() {
        template = null;
        selectedIndex = -1;
        swapMode = false;
        dragIndex = -1;
        zoom = 1.0f;
        offsetX = 0.0f;
        offsetY = 0.0f;
        originalVertices.clear();
    }

    /** Scales the background picture to cover the collage area. */
    public void resizeBackground(int width, int height) {
        if (background == null || background.isRecycled() || canvasWidth <= 0 || canvasHeight <= 0) {
            return;
        }
        float scale = Math.max((float) canvasWidth / width, (float) canvasHeight / height);
        background = Bitmap.createScaledBitmap(background, Math.max(1, Math.round(width * scale)),
                Math.max(1, Math.round(height * scale)), true);
    }

    public int indexOfResource(int resourceId) {
        for (int i = 0; i < resourceIds.length; i++) {
            if (resourceIds[i] == resourceId) {
                return i;
            }
        }
        return -1;
    }

    public Bitmap loadResource(int resourceId) {
        return BitmapFactory.decodeResource(getResources(), resourceId);
    }

    /** Width to height of the area the cells cover; 1 for no cells. */
    public static float computeRatio(StickerItem[] items) {
        RectF union = null;
        for (StickerItem item : items) {
            if (item == null || item.contentRect == null) {
                continue;
            }
            if (union == null) {
                union = new RectF(item.contentRect);
            } else {
                union.union(item.contentRect);
            }
        }
        if (union == null || union.height() == 0) {
            return 1.0f;
        }
        return union.width() / union.height();
    }

    /** Shows the given layout (the current one when null), drawn through matrix. */
    public void applyTemplate(StickerSet set, Matrix matrix) {
        if (set == null && currentIndex >= 0 && currentIndex < stickerSets.size()) {
            set = (StickerSet) stickerSets.get(currentIndex);
        }
        template = set;
        if (matrix != shapeMatrix) {
            shapeMatrix.set(matrix);
        }
        invalidate();
    }

    public void setCurrentCollageIndex(int index) {
        if (index < 0 || index >= stickerSets.size()) {
            return;
        }
        currentIndex = index;
        template = (StickerSet) stickerSets.get(index);
        selectedIndex = -1;
        setPathPadding(pathPadding);
        setCornerRadius(cornerRadius);
        invalidate();
    }

    public void refresh() {
        invalidate();
    }

    /** Rounds the corners of every cell by radius pixels. */
    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        for (Object o : stickerSets) {
            for (StickerItem item : ((StickerSet) o).items) {
                if (item != null && item.fillPaint != null) {
                    item.fillPaint.setPathEffect(new CornerPathEffect(Math.max(radius, 0.0f)));
                }
            }
        }
        invalidate();
    }

    /**
     * Moves every corner of every cell padding pixels towards the cell's middle, after shrinking
     * the layout about its middle by the outer border on each side (see updateBorder). A photo
     * whose cell changed is fitted to the cell again.
     */
    public void setPathPadding(float padding) {
        pathPadding = padding;
        float layoutWidth = ratioWidth * screenWidth;
        float layoutHeight = ratioHeight * screenWidth;
        float scaleX = currentBorder <= 0 || layoutWidth <= 0 ? 1.0f : Math.max(0.1f, 1.0f - 2.0f * currentBorder / layoutWidth);
        float scaleY = currentBorder <= 0 || layoutHeight <= 0 ? 1.0f : Math.max(0.1f, 1.0f - 2.0f * currentBorder / layoutHeight);
        Matrix border = new Matrix();
        border.setScale(scaleX, scaleY, layoutWidth / 2.0f, layoutHeight / 2.0f);
        Matrix unborder = new Matrix();
        border.invert(unborder);
        for (Object o : stickerSets) {
            for (StickerItem item : ((StickerSet) o).items) {
                if (item == null || item.vertices == null) {
                    continue;
                }
                PointF[] original = originalVertices.get(item);
                if (original == null) {
                    original = item.vertices;
                    originalVertices.put(item, original);
                }
                PointF[] bordered = new PointF[original.length];
                for (int i = 0; i < original.length; i++) {
                    bordered[i] = new PointF(layoutWidth / 2.0f - item.originX + (original[i].x + item.originX - layoutWidth / 2.0f) * scaleX,
                            layoutHeight / 2.0f - item.originY + (original[i].y + item.originY - layoutHeight / 2.0f) * scaleY);
                }
                original = bordered;
                float cx = 0.0f;
                float cy = 0.0f;
                for (PointF p : original) {
                    cx += p.x;
                    cy += p.y;
                }
                cx /= original.length;
                cy /= original.length;
                PointF[] inset = new PointF[original.length];
                for (int i = 0; i < original.length; i++) {
                    float dx = cx - original[i].x;
                    float dy = cy - original[i].y;
                    float length = (float) Math.hypot(dx, dy);
                    float move = length == 0.0f ? 0.0f : Math.min(padding, length) / length;
                    inset[i] = new PointF(original[i].x + dx * move, original[i].y + dy * move);
                }
                item.vertices = inset;
                item.buildOutlinePath();
                item.outlinePath.offset(item.originX, item.originY);
                item.erasePath = new Path(item.outlinePath);
                RectF before = new RectF(item.contentRect);
                item.outlinePath.computeBounds(item.contentRect, true);
                if (!item.contentRect.equals(before)) {
                    item.fitToBounds();
                    if (item.maskBitmap != null) {
                        // The mask keeps its fit in the cell without the border and shrinks with the layout.
                        RectF cell = new RectF(item.contentRect);
                        unborder.mapRect(cell);
                        item.maskMatrix.setRectToRect(new RectF(0.0f, 0.0f, item.maskBitmap.getWidth(), item.maskBitmap.getHeight()),
                                cell, Matrix.ScaleToFit.CENTER);
                        item.maskMatrix.postConcat(border);
                    }
                }
                if (item.touchRegion != null) {
                    item.touchRegion.setPath(item.outlinePath, new Region((int) item.contentRect.left,
                            (int) item.contentRect.top, (int) item.contentRect.right, (int) item.contentRect.bottom));
                }
            }
        }
        invalidate();
    }

    /**
     * Sets the outer border: the layout shrinks by border pixels on each side. The cells
     * themselves move (setPathPadding), so the saved picture, which draws them, has it too.
     */
    public void updateBorder(int border, int previousBorder) {
        currentBorder = border;
        setPathPadding(pathPadding);
    }

    public void setSwapMode(boolean swapMode) {
        this.swapMode = swapMode;
    }

    /** Exchanges the photos of two cells in every layout. */
    public void swapImages(int first, int second) {
        if (bitmaps == null || first < 0 || second < 0 || first >= bitmaps.length || second >= bitmaps.length) {
            return;
        }
        Bitmap temp = bitmaps[first];
        bitmaps[first] = bitmaps[second];
        bitmaps[second] = temp;
        for (Object o : stickerSets) {
            StickerItem[] items = ((StickerSet) o).items;
            if (first < items.length && second < items.length && items[first] != null && items[second] != null) {
                items[first].setBitmap(bitmaps[first], false, false);
                items[second].setBitmap(bitmaps[second], false, false);
            }
        }
        invalidate();
    }

    /**
     * Replaces the photo of the selected cell in every layout with an edited one. keepPlace keeps
     * the photo's position and zoom in the cell (an effect applied to the same picture); otherwise
     * it is fitted to the cell again (a cropped picture).
     */
    public void applyBitmap(Bitmap bitmap, boolean keepPlace) {
        if (bitmaps == null || selectedIndex < 0 || selectedIndex >= bitmaps.length) {
            return;
        }
        bitmaps[selectedIndex] = bitmap;
        for (Object o : stickerSets) {
            StickerItem[] items = ((StickerSet) o).items;
            if (selectedIndex < items.length && items[selectedIndex] != null) {
                items[selectedIndex].setBitmap(bitmap, keepPlace, !keepPlace);
            }
        }
        invalidate();
    }

    /** Puts a new photo in the cell at index of every layout. */
    public void updateShape(int index, int width, int height) {
        if (index < 0 || bitmaps == null || index >= bitmaps.length || bitmaps[index] == null) {
            return;
        }
        for (Object o : stickerSets) {
            StickerItem[] items = ((StickerSet) o).items;
            if (index < items.length && items[index] != null) {
                items[index].setBitmap(bitmaps[index], false, false);
            }
        }
        invalidate();
    }

    /**
     * Changes the photo of the selected cell: 2 and 3 rotate it by 90 degrees either way, 4 and 5
     * flip it, 8 and 9 zoom in and out. Returns 0, or 4 (too big) or 3 (too small) when a zoom is
     * at its limit; nothing changes without a selected cell.
     */
    public int applyScaleType(int code) {
        StickerItem item = getSelectedItem();
        if (item == null) {
            return 0;
        }
        float[] center = new float[]{item.width / 2.0f, item.height / 2.0f};
        item.matrix.mapPoints(center);
        switch (code) {
            case 2:
                item.rotate(90.0f);
                break;
            case 3:
                item.rotate(-90.0f);
                break;
            case 4:
                item.matrix.postScale(-1.0f, 1.0f, center[0], center[1]);
                break;
            case 5:
                item.matrix.postScale(1.0f, -1.0f, center[0], center[1]);
                break;
            case 8:
                if (item.currentScale() >= item.maxScale) {
                    return 4;
                }
                item.scale(item.growFactor, item.growFactor);
                break;
            case 9:
                if (item.currentScale() <= item.minScale) {
                    return 3;
                }
                item.scale(item.shrinkFactor, item.shrinkFactor);
                break;
            default:
                break;
        }
        invalidate();
        return 0;
    }

    /** Background mode, see fillMode. */
    public void setBackgroundMode(int mode) {
        fillMode = mode;
        invalidate();
    }

    /** A plain background colour. */
    public void setPatternPaint(int color) {
        setPatternPaintColor(color);
    }

    /** A background pattern, tiled. */
    public void setPatternPaint(Bitmap pattern) {
        fillMode = 0;
        if (pattern != null && !pattern.isRecycled()) {
            backgroundPaint.setShader(new BitmapShader(pattern, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        }
        invalidate();
    }

    public void setPatternPaintColor(int color) {
        fillMode = 0;
        backgroundPaint.setShader(null);
        backgroundPaint.setColor(color);
        invalidate();
    }

    /** Uses blurSource blurred by radius as the background. */
    public void applyBlur(int radius, Bitmap source) {
        blurRadius = radius;
        blurSource = source;
        setBlurBitmap(radius);
    }

    /** Shows blurSource blurred by radius as the background (fillMode 1). */
    public void setBlurBitmap(int radius) {
        blurRadius = radius;
        if (blurSource == null || blurSource.isRecycled()) {
            return;
        }
        photoBitmap = blur(blurSource, radius);
        srcRect.set(0, 0, photoBitmap.getWidth(), photoBitmap.getHeight());
        fillMode = 1;
        invalidate();
    }

    /** Blurs by shrinking the picture by about radius / 4 and filtering it back up. */
    private static Bitmap blur(Bitmap source, int radius) {
        int factor = Math.max(1, radius / 4);
        int width = Math.max(1, source.getWidth() / factor);
        int height = Math.max(1, source.getHeight() / factor);
        Bitmap small = Bitmap.createScaledBitmap(source, width, height, true);
        return Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true);
    }

    private StickerSet currentSet() {
        if (template != null) {
            return template;
        }
        if (currentIndex >= 0 && currentIndex < stickerSets.size()) {
            return (StickerSet) stickerSets.get(currentIndex);
        }
        return null;
    }

    private StickerItem getSelectedItem() {
        StickerSet set = currentSet();
        if (set == null || selectedIndex < 0 || selectedIndex >= set.items.length) {
            return null;
        }
        return set.items[selectedIndex];
    }

    /** The matrix from layout coordinates to the view: shape matrix, zoom and pan. */
    private Matrix layoutMatrix() {
        Matrix matrix = new Matrix(shapeMatrix);
        int width = getWidth();
        int height = getHeight();
        matrix.postScale(zoom, zoom, width / 2.0f, height / 2.0f);
        matrix.preTranslate(-offsetX, -offsetY);
        return matrix;
    }

    private int findItem(float x, float y) {
        StickerSet set = currentSet();
        if (set == null) {
            return -1;
        }
        Matrix inverse = new Matrix();
        layoutMatrix().invert(inverse);
        float[] point = new float[]{x, y};
        inverse.mapPoints(point);
        for (int i = set.items.length - 1; i >= 0; i--) {
            StickerItem item = set.items[i];
            if (item == null) {
                continue;
            }
            boolean inside = item.touchRegion != null
                    ? item.touchRegion.contains((int) point[0], (int) point[1])
                    : item.contentRect != null && item.contentRect.contains(point[0], point[1]);
            if (inside) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A tap at (x, y): in swap mode the tapped cell swaps photos with the selected one and swap
     * mode ends; otherwise the tapped cell is selected (its tool panel shows), and tapping the
     * selected cell or outside all cells clears the selection.
     */
    public void handleTap(float x, float y, boolean tap) {
        int index = findItem(x, y);
        StickerSet set = currentSet();
        if (swapMode) {
            if (index >= 0 && selectedIndex >= 0 && index != selectedIndex) {
                swapImages(selectedIndex, index);
                swapMode = false;
            }
        } else if (index < 0 || index == selectedIndex) {
            selectedIndex = -1;
            if (listener != null) {
                listener.showPanel(0);
            }
        } else {
            selectedIndex = index;
            if (listener != null) {
                listener.showPanel(1);
            }
        }
        if (set != null) {
            set.selectedIndex = selectedIndex;
        }
        invalidate();
    }

    /** The collage area: the chosen ratio as fractions of the screen width (getRatio), centred in top_layout. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension((int) (ratioWidth * screenWidth), (int) (ratioHeight * screenWidth));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        canvasWidth = w;
        canvasHeight = h;
        // The first size builds the layouts for the starting ratio (the ratio list's 1:1), the way
        // a ratio picked later rebuilds them.
        if (stickerSets.isEmpty() && w > 0 && getContext() instanceof CollageActivity) {
            new CollageCallbacks((CollageActivity) getContext(), 2)
                    .onRatioSelected(new LayoutSelection(Math.round(ratioWidth * 1000), Math.round(ratioHeight * 1000), ""));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        StickerSet set = currentSet();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragIndex = findItem(event.getX(), event.getY());
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1 && set != null
                        && dragIndex >= 0 && dragIndex < set.items.length && set.items[dragIndex] != null) {
                    float scale = zoom == 0.0f ? 1.0f : zoom;
                    set.items[dragIndex].matrix.postTranslate((event.getX() - lastX) / scale, (event.getY() - lastY) / scale);
                    invalidate();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragIndex = -1;
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (fillMode == 0) {
            canvas.drawRect(0.0f, 0.0f, width, height, backgroundPaint);
        } else if (photoBitmap != null && !photoBitmap.isRecycled()) {
            canvas.drawBitmap(photoBitmap, srcRect, new RectF(0.0f, 0.0f, width, height), bitmapPaint);
            if (fillMode == 2) {
                int steps = cellCount + 1;
                float stepX = (float) (width / 4 / steps);
                float stepY = (float) (height / 4 / steps);
                for (int i = 0; i < cellCount; i++) {
                    float k = i + 1;
                    cellRects[i].set(k * stepX, k * stepY, width - k * stepX, height - k * stepY);
                    canvas.drawBitmap(photoBitmap, srcRect, cellRects[i], bitmapPaint);
                }
            }
        }
        StickerSet set = currentSet();
        if (set == null) {
            return;
        }
        int save = canvas.save();
        canvas.concat(layoutMatrix());
        for (int i = 0; i < set.items.length; i++) {
            StickerItem item = set.items[i];
            if (item == null) {
                continue;
            }
            if (simpleDraw && item.frameDrawable != null) {
                item.draw(canvas, false, false);
            } else {
                int layer = canvas.saveLayer(null, null);
                item.drawContent(canvas, layer, false);
                canvas.restoreToCount(layer);
            }
        }
        StickerItem selected = getSelectedItem();
        if (selected != null && selected.outlinePath != null) {
            canvas.drawPath(selected.outlinePath, selectionPaint);
        }
        canvas.restoreToCount(save);
    }

    /** Pinch zooms the photo of the cell under the fingers. */
    private final class PinchListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            StickerSet set = currentSet();
            if (set == null || dragIndex < 0 || dragIndex >= set.items.length || set.items[dragIndex] == null) {
                return false;
            }
            float factor = detector.getScaleFactor();
            set.items[dragIndex].scale(factor, factor);
            invalidate();
            return true;
        }
    }
}
