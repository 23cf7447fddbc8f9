/*
 * Custom view that lays out masked image cells inside an area fitted to a source canvas aspect
 * ratio. It draws them under frame overlays with a selection outline, and lets the user drag,
 * rotate, flip, zoom and nudge the selected cell. The constructor stores sizes and bitmaps and
 * computes the fitted area. rebuildCells then turns the masks into ShapeCell objects through
 * CollageBuilder, inside a ShapeState that onDraw and the touch and button handlers share.
 * setCollagePaddingSize shrinks everything drawn after the background about the area's centre.
 */
package collage;

import app.photoeditor.callbacks.CollageListener;
import app.photoeditor.callbacks.TemplateStickerCallback;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import detector.GestureWrapper;

import com.privotra.photoeditor.remover.R;
import com.privotra.photoeditor.remover.screen.TemplateActivity;

import gesture.ViewGestureListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import state.ShapeState;

import app.touch.ScaleListener;

public final class CollageView extends View {

    /**
     * Image for every cell that has no entry of its own in bitmaps.
     */
    public final Bitmap baseBitmap;

    public final float[] matrixValues;
    /**
     * Size given at construction; layout math uses these, while onDraw reads getWidth and
     * getHeight.
     */
    public final int width;
    public final int height;

    /**
     * Fitted area size as fractions of width: width * ratioX wide and width * ratioY tall; written
     * by getRatio.
     */
    public float ratioX;
    public float ratioY;
    /**
     * Top-left of the fitted area in view pixels; written by updateOffsets.
     */
    public int offsetX;
    public int offsetY;
    /**
     * Used only for their aspect ratio; both start at 1 so the ratio is defined before canvasSize
     * is copied.
     */
    public float sourceWidth;
    public float sourceHeight;
    /**
     * When true, down, up and move events skip drag tracking.
     */
    public boolean adding;

    /**
     * Optional per-cell images by index; a null or missing entry makes that cell use baseBitmap.
     */
    public List bitmaps;

    public int lastShapeIndex;
    public int pointerId;
    public float lastX;
    public float lastY;
    /**
     * Cell that gets the outline, drags and button actions; -1 means none.
     */
    public int selectedIndex;
    public ShapeState shapeState;
    public ShapeCell cell;

    public boolean swapMode;

    public CollageBuilder builder;


    public final GestureWrapper gestureHelper;
    public final ScaleGestureDetector scaleDetector;
    public final Paint selectionPaint;
    public final Paint framePaint;
    public final Paint backgroundPaint;
    public Paint patternPaint;
    /**
     * Trimmed in place by each rebuildCells, since CollageBuilder writes the crops back into this
     * list.
     */
    public List maskBitmaps;
    public List frameBitmaps;
    public CollageListener listener;

    public final Matrix collageMatrix;
    /**
     * onDraw divides the layer bounds by this so the layer still covers the view after scaling.
     */
    public float paddingScale;
    public final RectF viewRect;

    /**
     * ratioY starts as the source height/width ratio; when that is taller than the view's own,
     * ratioY is capped to the view ratio and ratioX shrinks in proportion. A 1000 by 1500 view and
     * a 1000 by 2000 source give 2 > 1.5, so ratioX 0.75 and ratioY 1.5, an area 750 by 1500.
     */
    public PointF getRatio() {
        float currentRatio = (float) this.height / this.width;
        this.ratioX = 1f;
        float sourceRatio = (float) this.sourceHeight / this.sourceWidth;
        this.ratioY = sourceRatio;
        if (sourceRatio > currentRatio) {
            this.ratioY = currentRatio;
            this.ratioX = currentRatio / sourceRatio;
        }

        return new PointF(this.ratioX, this.ratioY);
    }

    /**
     * The horizontal gap is truncated to int before halving: in the example above (1000 - 750)
     * gives offsetX 125, and offsetY is (1500 - 1500) / 2 = 0.
     */
    public final void updateOffsets() {
        PointF ratio = this.getRatio();
        this.offsetX = (int) (this.width - ratio.x * this.width) / 2;
        this.offsetY = (int) ((this.height - 0 - ratio.y * this.width) / 2f);
    }

    /**
     * Builds one ShapeCell per corner set. A null cropped mask or a null baseBitmap returns early
     * and keeps the previous shapeState. Otherwise new cells replace the old ones, so earlier
     * per-cell transforms are lost.
     */
    public final void rebuildCells(int width) {

        this.updateOffsets();
        float ratio = this.getRatio().x;
        // ratio.x * width is the fitted area's pixel width, so corners come out scaled to that
        // area; ShapeCell also receives the offsets.
        this.builder = CollageBuilder.fromBitmaps((int) (ratio * width), this.maskBitmaps);

        // The count follows the corner list, which skips null or empty masks.
        int count = ((List) this.builder.result.e).size();
        List croppedBitmaps = (List) this.builder.result.d;
        ShapeCell[] cells = new ShapeCell[count];
        for (int index = 0; index < count; index++) {
            if (croppedBitmaps.get(index) == null) {
                return;
            } else if (this.baseBitmap == null) {
                return;
            } else  if (this.bitmaps != null && index < this.bitmaps.size() && this.bitmaps.get(index) != null){
                cells[index] = new ShapeCell((PointF[]) ((List) this.builder.result.e).get(index),(Bitmap) this.bitmaps.get(index), this.offsetX, this.offsetY, (Bitmap) croppedBitmaps.get(index));
                cells[index].hasCustomImage = true;
            } else {
                cells[index] = new ShapeCell((PointF[]) ((List) this.builder.result.e).get(index),this.baseBitmap, this.offsetX, this.offsetY, (Bitmap) croppedBitmaps.get(index));
                cells[index].hasCustomImage = false;
            }
        }

        minimumScale(cells);

        ShapeState newState = new ShapeState(cells);
        int activeIndex = this.builder.result.a;
        // Only an in-range index replaces the new state's active cell.
        if (activeIndex >= 0 && activeIndex < cells.length) {
            newState.activeIndex = activeIndex;
        }
        this.shapeState = newState;
        this.postInvalidate();
    }

    public static void minimumScale(ShapeCell[] cells) {
        if(cells.length == 0) return;
        float scale = cells[0].getFitScale();
        for(int i = 0; i< cells.length; i++) {
            float curScale = cells[i].getFitScale();
            if(curScale < scale) {
                scale = curScale;
            }
        }
    }

    /**
     * Requires the listener to be a TemplateStickerCallback; sets its activity's viewMode to 2,
     * shows the current panel and clears the outline.
     */
    public final void refreshTemplate() {
        TemplateActivity templateActivity = ((TemplateStickerCallback) listener).activity;
        templateActivity.viewMode = 2;
        TemplateActivity.showCurrentPanel(templateActivity);
        this.selectedIndex = -1;
        postInvalidate();
    }

    /**
     * Both positions must be valid in bitmaps and in the cell array; both bitmaps are read before
     * either cell changes, so neither is lost.
     */
    public final void swapImages(int pos1, int pos2) {
        if(this.shapeState != null && this.bitmaps.size() >= 2) {
            Bitmap bitmap1 = (Bitmap) this.bitmaps.get(pos1);
            Bitmap bitmap2 = (Bitmap) this.bitmaps.get(pos2);
            ((ShapeCell[])shapeState.cells)[pos1].setBitmap(bitmap2);
            ((ShapeCell[])shapeState.cells)[pos2].setBitmap(bitmap1);

            // Swap in bitmaps list
            Bitmap temp = (Bitmap) this.bitmaps.get(pos1);
            this.bitmaps.set(pos1, (Bitmap) this.bitmaps.get(pos2));
            this.bitmaps.set(pos2, temp);

            refreshTemplate();
        }
    }

    public final RectF tempRect;

    /**
     * width and height must be set before updateOffsets and rebuildCells read them, and the mask
     * list must be in place before rebuildCells trims it.
     */
    public CollageView(Activity activity, ArrayList maskBitmaps, ArrayList frameBitmaps, Bitmap bgd, int width, int height, CanvasSize canvasSize) {
        super(activity);
        this.tempRect = new RectF();
        new RectF();
        // Flag 1 is ANTI_ALIAS_FLAG.
        this.selectionPaint = new Paint(1);
        new RectF();
        this.framePaint = new Paint();
        this.viewRect = new RectF();
        new Rect();
        new RectF();
        Paint debugPaint = new Paint();
        Matrix matrix = new Matrix();
        this.collageMatrix = new Matrix();
        this.sourceWidth = 1f;
        this.sourceHeight = 1f;
        this.pointerId = 1;
        this.matrixValues = new float[9];
        this.adding = true;
        this.backgroundPaint = new Paint(1);
        this.patternPaint = new Paint(1);
        this.paddingScale = 1f;
        this.ratioX = 1f;
        this.ratioY = 1f;
        this.selectedIndex = -1;
        this.maskBitmaps = new ArrayList();
        this.frameBitmaps = new ArrayList();
        this.adding = true;
        this.swapMode = false;

        if (this.maskBitmaps != null && this.maskBitmaps.size() > 0) {
            this.maskBitmaps.clear();
        }

        if (this.frameBitmaps != null && this.frameBitmaps.size() > 0) {
            this.frameBitmaps.clear();
        }

        this.maskBitmaps = maskBitmaps;
        this.frameBitmaps = frameBitmaps;
        this.baseBitmap = bgd;

        // Tạo kích thước canvas bên CollageView
        this.sourceWidth = canvasSize.width;
        this.sourceHeight = (float) canvasSize.height;

        this.getResources().getInteger(R.integer.collage_selected_sticker_shadow_size);
        this.getResources().getInteger(R.integer.collage_selected_sticker_shadow_radius);

        // Màu viền
        this.selectionPaint.setShader(new LinearGradient(0.0f, 0.0f, (float) width, (float) height, androidx.core.content.ContextCompat.getColor(activity, R.color.blue), androidx.core.content.ContextCompat.getColor(activity, R.color.purple), Shader.TileMode.MIRROR));
        this.selectionPaint.setStyle(Paint.Style.STROKE);
        // The 10 pixel stroke is centred on the cell bounds, so half of it falls inside the cell.
        this.selectionPaint.setStrokeWidth(10.0f);

        // Kích thước khu vực vẽ
        this.width = width;
        this.height = height;

        debugPaint.setColor(0xffff0000);

        matrix.reset();
        RectF topLeftRect = new RectF((float) 0, (float) 0, (float) width * 0.5f, (float) height * 0.5f);
        float width2 = (float) width * 1f;
        RectF topRightRect = new RectF((float) width * 0.5f, (float) height * 0f, width2, (float) height * 0.5f);
        float height2 = (float) height * 1f;
        RectF bottomLeftRect = new RectF((float) 0, (float) height * 0.5f, (float) width * 0.5f, height2);
        RectF bottomRightRect = new RectF((float) width * 0.5f, (float) height * 0.5f, width2, height2);

        Path mRendererRectPath = new Path();
        Path _mRendererRectPath = new Path();
        Path __mRendererRectPath = new Path();
        Path ___mRendererRectPath = new Path();
        mRendererRectPath.addRect(topLeftRect, Path.Direction.CCW);
        _mRendererRectPath.addRect(topRightRect, Path.Direction.CCW);
        __mRendererRectPath.addRect(bottomLeftRect, Path.Direction.CCW);
        ___mRendererRectPath.addRect(bottomRightRect, Path.Direction.CCW);

        // Xử lí gesture
        this.gestureHelper = new GestureWrapper(activity, new ViewGestureListener(this, 6), 0);
        this.scaleDetector = new ScaleGestureDetector(activity, new ScaleListener(this, 5));

        this.updateOffsets();
        // -1 is opaque white, the default fill of the fitted area.
        this.patternPaint.setColor(-1);
        this.rebuildCells(width);
        this.backgroundPaint.setColor(androidx.core.content.ContextCompat.getColor(activity, R.color.background_collage));

    }


    /**
     * Drops any shader so the plain colour shows, creating the paint if it is missing.
     */
    public void setPatternPaintColor(int color) {
        if (this.patternPaint == null) {
            this.patternPaint = new Paint(1);
        }

        this.patternPaint.setShader(null);
        this.patternPaint.setColor(color);
        this.postInvalidate();
    }

    public void setAdding(boolean adding) {
        this.adding = adding;
    }

    public void setSwapMode(boolean mode) {
        this.swapMode = mode;
    }

    /**
     * Catches IllegalArgumentException thrown during dispatch and reports the event as not
     * handled.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        try {
            return super.dispatchTouchEvent(event);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Order matters: the background fills the canvas and the pattern fills the fitted area. Then
     * the padding transform applies, and cells, frames and outline are drawn inside one layer.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        int width = this.getWidth();
        int height = this.getHeight();
        canvas.save();
        // The area's height is also derived from width, matching getRatio.
        this.viewRect.set((float) this.offsetX, (float) this.offsetY, (float) this.offsetX + (float) width * this.ratioX, (float) this.offsetY + (float) width * this.ratioY);
        canvas.drawPaint(this.backgroundPaint);
        canvas.drawRect(this.viewRect, this.patternPaint);
        // The padding matrix is applied after the background and pattern are drawn, so only cells,
        // frames and the outline shrink. concat keeps the view's own place on a software canvas.
        canvas.concat(this.collageMatrix);

        // Flag 31 is ALL_SAVE_FLAG. With scale 0.9 a 1000 pixel wide view gives a layer about 1111
        // wide, which maps back onto the full view.
        int layer = canvas.saveLayer(0.0f, 0.0f, (float) width / this.paddingScale, (float) height / this.paddingScale, null, 31);

        if (this.shapeState == null) {
            return;
        } else {
            for (int i = 0; i < ((ShapeCell[]) this.shapeState.cells).length; ++i) {
                // The highlighted draw follows the state's activeIndex, while the outline below
                // follows selectedIndex.
                boolean selected = i == this.shapeState.activeIndex;
                ((ShapeCell[]) shapeState.cells)[i].draw(canvas, layer, selected);
            }

            Iterator iterator2 = this.frameBitmaps.iterator();
            while (iterator2.hasNext()) {
                Bitmap bmp = (Bitmap) iterator2.next();
                this.tempRect.set(this.viewRect);
                if (bmp != null && !bmp.isRecycled()) {
                    canvas.drawBitmap(bmp, null, this.tempRect, this.framePaint);
                }
            }
            if (this.selectedIndex >= 0) {
                ShapeCell[] cells = (ShapeCell[]) this.shapeState.cells;
                // Guards against a selectedIndex left over from a larger cell set.
                if (cells.length > 0 && this.selectedIndex < cells.length) {
                    canvas.drawRect(cells[this.selectedIndex].bounds, this.selectionPaint);
                }
            }
        }
    }

    @Override
    public final boolean performClick() {
        super.performClick();
        Log.d("performClick", "Missile launched");
        return true;
    }


    /**
     * The low byte of the action is the masked action: 0 down, 1 up, 2 move, 3 cancel, 6 pointer
     * up. Returning true keeps the rest of the gesture coming to this view.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        this.scaleDetector.onTouchEvent(event);
        ((GestureDetector) gestureHelper.detector).onTouchEvent(event);

        int action = event.getAction();
        float x;
        int pointerIndex;
        switch (action & 255) {
            case 0:
                // Down records where the drag starts and which pointer to follow, then falls into
                // default and breaks.
                if (!this.adding) {
                    this.lastShapeIndex = this.selectedIndex;
                    x = event.getX();
                    float y = event.getY();
                    this.lastX = x;
                    this.lastY = y;
                    this.pointerId = event.getPointerId(0);
                }
            default:
                break;
            case 1:
                if (!this.adding) {
                    this.pointerId = 1;
                }
                break;
            case 2:
                if (!this.adding) {
                    // Bits 8 to 15 hold a pointer index.
                    pointerIndex = (action & '\uff00') >> 8;
                    x = event.getX(pointerIndex);
                    float y = event.getY(pointerIndex);
                    if (this.selectedIndex >= 0) {
                        // Only the change since the last event is applied: moving from (100, 200)
                        // to (110, 195) posts (10, -5). lastX and lastY then move on, so each
                        // event adds only its own step.
                        float dx = x - this.lastX;
                        float dy = y - this.lastY;
                        if (this.shapeState != null) {
                            ShapeCell cell = ((ShapeCell[]) this.shapeState.cells)[this.selectedIndex];
                            cell.matrix.postTranslate(dx, dy);
                            cell.refresh();
                        }

                        this.lastX = x;
                        this.lastY = y;
                        this.invalidate();
                    }
                }
                break;
            // Cancel resets the tracked pointer and falls through into the pointer-up handling.
            case 3:
                this.pointerId = 1;
            case 6:
                pointerIndex = (65280 & action) >> 8;
                // When the tracked pointer lifts, tracking moves to the other of the first two
                // pointers and restarts from its position.
                if (event.getPointerId(pointerIndex) == this.pointerId) {
                    pointerIndex = pointerIndex == 0 ? 1 : 0;
                    this.lastX = event.getX(pointerIndex);
                    this.lastY = event.getY(pointerIndex);
                    this.pointerId = event.getPointerId(pointerIndex);
                }
        }

        return true;
    }

    /**
     * No redraw is requested; the next draw picks the list up.
     */
    public void setFrameBitmap(List<Bitmap> list) {
        frameBitmaps = list;
    }


    /**
     * Takes effect at the next rebuildCells.
     */
    public void setMaskBitmaps(List<Bitmap> list) {
        maskBitmaps = list;
    }

    public int getShapeIndex() {
        return this.selectedIndex;
    }

    public void setListener(CollageListener collageListener) {
        this.listener = collageListener;
    }

    /**
     * Reset first so calls don't compound; padding 20 gives scale 0.9. The pivot x is offsetX +
     * width * ratioX / 2, so 125, 1000 and 0.75 give 500.
     */
    public void setCollagePaddingSize(float padding) {
        this.collageMatrix.reset();

        float scale = 1f - padding / 200f;
        this.paddingScale = scale;

        float f = (float)((this.offsetX * 2 + this.width * this.ratioX) / 2);
        float f2 = (float)((this.offsetY * 2 + this.width * this.ratioY) / 2);

        this.collageMatrix.postScale(scale, scale, f, f2);
        this.invalidate();

    }

    /**
     * Requires selectedIndex to be in range. Actions 0 to 13: fit, fill, rotate +90 and -90, flip
     * horizontal and vertical, rotate -10 and +10, zoom in and out, nudge left, right, up and
     * down. Blocked zooms and nudges return after invalidate and skip constrain.
     */
    public void setShapeScaleMatrix(int action) {
        if (this.shapeState == null) {
            return;
        }
        if (this.selectedIndex >= 0) {
            ShapeCell currentCell = ((ShapeCell[]) this.shapeState.cells)[this.selectedIndex];
            // Steps default to one hundredth of the image size, so an 800 pixel wide image moves 8
            // pixels per nudge.
            if (currentCell.stepX <= 0.5F) {
                currentCell.stepX = (float) currentCell.imageWidth / 100.0F;
            }

            if (currentCell.stepY <= 0.5F) {
                currentCell.stepY = (float) currentCell.imageHeight / 100.0F;
            }

            if (currentCell.center == null) {
                currentCell.center = new PointF();
            }

            if (currentCell.centerPoints == null) {
                currentCell.centerPoints = new float[2];
            }

            // The pivot is the image centre mapped through the current matrix, recomputed each
            // call so turns and flips happen where the image now sits.
            if (currentCell.centerPoints != null) {
                currentCell.centerPoints[0] = (float) currentCell.imageWidth / 2.0F;
                currentCell.centerPoints[1] = (float) currentCell.imageHeight / 2.0F;
                float[] mapToPoint = currentCell.centerPoints;
                Matrix cellTransform = currentCell.matrix;
                cellTransform.mapPoints(mapToPoint);
                if (currentCell.center != null) {
                    PointF ownCoordinatePoint = currentCell.center;
                    mapToPoint = currentCell.centerPoints;
                    if (mapToPoint != null) {
                        ownCoordinatePoint.set(mapToPoint[0], mapToPoint[1]);
                    }
                }
            }

            PointF vec = currentCell.center;
            if (action  == 0) {
                // The smaller ratio keeps the whole image visible: bounds 400 by 300 and an 800 by
                // 400 image give 0.5, a 400 by 200 image and a 50 pixel top margin.
                float originalScale = Math.min(currentCell.bounds.width() / (float) currentCell.imageWidth, currentCell.bounds.height() / (float) currentCell.imageHeight);
                float originalY = currentCell.bounds.top + (currentCell.bounds.height() - (float) currentCell.imageHeight * originalScale) / 2.0F;
                currentCell.matrix.reset();
                currentCell.matrix.postScale(originalScale, originalScale);
                currentCell.matrix.postTranslate(currentCell.bounds.left + (currentCell.bounds.width() - (float) currentCell.imageWidth * originalScale) / 2.0F, originalY);
            } else if (action == 1) {
                currentCell.fillBounds();
            } else if (action == 2) {
                currentCell.matrix.postRotate(90.0F, vec.x, vec.y);
            } else if (action == 3) {
                currentCell.matrix.postRotate(-90.0F, vec.x, vec.y);
            } else if (action == 4) {
                currentCell.matrix.postScale(-1.0F, 1.0F, vec.x, vec.y);
            } else if (action == 5) {
                currentCell.matrix.postScale(1.0F, -1.0F, vec.x, vec.y);
            } else if (action == 6) {
                currentCell.matrix.postRotate(-10.0F, vec.x, vec.y);
            } else if (action == 7) {
                currentCell.matrix.postRotate(10.0F, vec.x, vec.y);
            } else if (action == 8) {
                if (currentCell.getCurrentScale() >= currentCell.maxScale) {
                    invalidate();
                    return;
                }
                currentCell.matrix.postScale(currentCell.zoomInFactor, currentCell.zoomInFactor, vec.x, vec.y);
            } else if (action == 9) {
                if (currentCell.getCurrentScale() <= currentCell.minScale) {
                    invalidate();
                    return;
                }
                currentCell.matrix.postScale(currentCell.zoomOutFactor, currentCell.zoomOutFactor, vec.x, vec.y);
            } else if (action == 10) {
                // A step starts only while the mapped right edge still lies past the bounds: right
                // 520 against 500 allows one.
                currentCell.mappedRect.set(0.0F, 0.0F, (float) currentCell.imageWidth, (float) currentCell.imageHeight);
                Matrix m = currentCell.matrix;
                RectF p = currentCell.mappedRect;
                m.mapRect(p);
                if (p.right <= currentCell.bounds.right) {
                    invalidate();
                    return;
                }
                currentCell.matrix.postTranslate(-currentCell.stepX, 0.0F);
            } else if (action == 11) {
                currentCell.mappedRect.set(0.0F, 0.0F, (float) currentCell.imageWidth, (float) currentCell.imageHeight);
                currentCell.matrix.mapRect(currentCell.mappedRect);
                if (currentCell.mappedRect.left >= currentCell.bounds.left) {
                    invalidate();
                    return;
                }
                currentCell.matrix.postTranslate(currentCell.stepX, 0.0F);
            } else if (action == 12) {
                currentCell.mappedRect.set(0.0F, 0.0F, (float) currentCell.imageWidth, (float) currentCell.imageHeight);
                currentCell.matrix.mapRect(currentCell.mappedRect);
                if (currentCell.mappedRect.bottom <= currentCell.bounds.bottom) {
                    invalidate();
                    return;
                }
                currentCell.matrix.postTranslate(0.0F, -currentCell.stepY);
            } else if (action == 13) {
                currentCell.mappedRect.set(0.0F, 0.0F, (float) currentCell.imageWidth, (float) currentCell.imageHeight);
                currentCell.matrix.mapRect(currentCell.mappedRect);
                if (currentCell.mappedRect.top >= currentCell.bounds.top) {
                    invalidate();
                    return;
                }
                currentCell.matrix.postTranslate(0.0F, currentCell.stepY);
            }

            currentCell.constrain();
            currentCell.refresh();
            invalidate();
        }
    }


    /**
     * Rebuilds every cell at the constructor width.
     */
    public void setmBitmapList(List<Bitmap> list) {
        bitmaps = list;
        rebuildCells(width);
    }
}
