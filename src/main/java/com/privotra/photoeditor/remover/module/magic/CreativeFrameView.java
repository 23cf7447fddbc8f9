/*
 * Renders a photo composite and lets the user move stickers over it: onDraw paints the scaled base
 * bitmap, each sticker through its matrix plus a second copy blended at skyAlpha with skyMode, a
 * cut-out built from backgroundBitmap, the layers from index 2 of setListBitmap's list, and
 * handles around the focused sticker. onMeasure fits the view to ratio inside canvasWidth by
 * canvasHeight; on its first pass it rescales the source bitmaps to that size and starts a
 * background Observable whose result reaches FrameBitmapObserver on the main thread.
 * dispatchTouchEvent hit-tests handles against the dstPoints that onDraw recomputes from each
 * sticker's matrix, so gestures use the last drawn frame's positions. setFocusSticker keeps the
 * chosen sticker last in the list, so it draws on top. exportBitmap repeats the layering at
 * frontBitmap's size with saveBackgroundSource, sticker 0 and allLayers.
 */
package com.privotra.photoeditor.remover.module.magic;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.core.SizeSeekListener;
import app.editor.FrameMagicFragment;
import app.editor.MagicResultCallable;
import app.frame.DrawFrameListener;
import app.frame.FrameBitmapObserver;
import app.util.BitmapScaler;
import app.sticker.StickerItem;
import app.sticker.StickerLayer;
import actions.ActionRunnable;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

public final class CreativeFrameView extends View {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set on ACTION_DOWN when the touch lands on the flip, edit or delete handle and cleared on
     * ACTION_UP or ACTION_CANCEL; while any is set, the same touch cannot start a drag or a handle
     * rotation.
     */
    public boolean isFlipPressed, isSavePressed, isDeletePressed;
    public final Bitmap scaleIcon, deleteIcon, flipIcon, editIcon;
    /**
     * Cached from the 80 by 80 icons; they size the hit boxes in dispatchTouchEvent and centre the
     * icons on the sticker corners in onDraw.
     */
    public final float scaleIconWidth, scaleIconHeight,
        deleteIconWidth, deleteIconHeight, flipIconWidth, flipIconHeight;

    /**
     * While true, onDraw skips the blended second pass for the sticker it is drawing; it is
     * cleared after the first sticker of the first frame that has stickers.
     */
    public boolean isFirstDraw = true;
    /**
     * Handle taps cast this to SizeSeekListener and its owner to FrameMagicFragment, so it must be
     * set to such a listener for the edit and delete handles to act.
     */
    public DrawFrameListener drawFrameListener;
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG. onDraw and exportBitmap share this paint and both change
     * its alpha and xfermode, so each resets them before drawing.
     */
    public final android.graphics.Paint paint = new android.graphics.Paint(1);
    /**
     * Drawn first by onDraw at 0,0 without scaling, so onMeasure's one-time rescale to the view
     * size matters; it also sets the size of the sticker layer in applyClipMask and exportBitmap
     * and the target size for overlay layers.
     */
    public Bitmap baseBitmap;
    /**
     * Sets the size of the exported image and is the SRC_OUT source for saveBackground.
     */
    public Bitmap frontBitmap;
    /**
     * Source of cachedBackground; getBitmapBackground cuts baseBitmap into it.
     */
    public Bitmap backgroundBitmap;
    public Bitmap saveBackgroundSource;
    /**
     * Holds the cut-out from the most recent exportBitmap call.
     */
    public Bitmap saveBackground;
    /**
     * Optional mask for applyClipMask; when null a blank bitmap of baseBitmap's size takes its
     * place and the SRC_IN step is skipped.
     */
    public Bitmap clipBitmap;

    /**
     * Result of the last onMeasure fit; the size the view reports and that the bitmaps are
     * rescaled to on the first pass.
     */
    public int scaledWidth;
    public int scaledHeight;
    /**
     * Makes the bitmap rescale and the background job in onMeasure run once, even though onMeasure
     * runs on every layout pass.
     */
    public boolean isLoaded;
    /** Set once the background job's first bitmap has been scaled to the view (FrameBitmapObserver). */
    public boolean isReady;
    /**
     * ratio is width over height (0 means fall back to normal measuring); canvasWidth and
     * canvasHeight bound the fitted size and are also the size given to each new StickerItem.
     */
    public float ratio, canvasWidth, canvasHeight;
    /**
     * Alpha of the blended sticker pass: 51 of 255, about 20% opacity. setProgressModeSky replaces
     * it with twice the progress.
     */
    public int skyAlpha = 51;
    public PorterDuff.Mode skyMode = PorterDuff.Mode.OVERLAY;

    public CreativeFrameView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        BitmapFactory.decodeResource(context.getResources(), 2131231468);
        new Paint();

        // Each icon is resized to exactly 80 by 80 pixels, so the handle hit boxes keep the same
        // extent whatever size the resource decodes to.
        scaleIcon = scaleBitmap(BitmapFactory.decodeResource(getResources(), 2131231436), 80, 80);
        scaleIconWidth = scaleIcon.getWidth();
        scaleIconHeight = scaleIcon.getHeight();
        flipIcon = scaleBitmap(BitmapFactory.decodeResource(getResources(), 2131231437), 80, 80);
        flipIconWidth = flipIcon.getWidth();
        flipIconHeight = flipIcon.getHeight();
        deleteIcon = scaleBitmap(BitmapFactory.decodeResource(getResources(), 2131231412), 80, 80);
        deleteIconWidth = deleteIcon.getWidth();
        deleteIconHeight = deleteIcon.getHeight();
        editIcon = scaleBitmap(BitmapFactory.decodeResource(getResources(), 2131231438), 80, 80);
        new Matrix().setTranslate(0.0F, 0.0F);
    }

    /**
     * Note the argument order: height before width. Null input or a non-positive size returns src
     * itself, not a copy; otherwise both axes are scaled independently, so aspect ratio is not
     * kept. Example: 400x300 to height 150, width 200 scales by 0.5 and 0.5; to height 300, width
     * 200 it stretches vertically by 1.0 against 0.5 horizontally.
     */
    public static Bitmap scaleBitmap(Bitmap src, int dstHeight, int dstWidth) {
        if (src == null || dstHeight <= 0 || dstWidth <= 0)
            return src;

        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();

        float scaleWidth = ((float) dstWidth) / srcWidth;
        float scaleHeight = ((float) dstHeight) / srcHeight;

        Matrix m = new Matrix();
        m.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(src, 0, 0, srcWidth, srcHeight, m, true);
    }

    /**
     * Produces cachedBackground. After the plain copy is drawn, baseBitmap goes on with SRC_OUT,
     * so each pixel inside baseBitmap's area becomes the base pixel times one minus the
     * background's alpha: background alpha 255 gives transparent, 0 gives the base pixel, 128
     * about half of it. Pixels outside baseBitmap's bounds keep the background. Returns null when
     * backgroundBitmap is null.
     */
    private Bitmap getBitmapBackground() {
        Paint paint = new Paint();

        Bitmap backgroundBitmap = null;
        if (this.backgroundBitmap != null) {
            backgroundBitmap = this.backgroundBitmap.copy(this.backgroundBitmap.getConfig(), true);
        }
        Bitmap bitmapResultBackground = backgroundBitmap;

        if (bitmapResultBackground == null) {
            return null;
        }

        Bitmap resultBackground = Bitmap.createBitmap(this.backgroundBitmap.getWidth(), this.backgroundBitmap.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = null;
        if (resultBackground != null) {
            canvas = new Canvas(resultBackground);
        }
        if (canvas != null) {
            canvas.drawBitmap(bitmapResultBackground, 0, 0, paint);
        }

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        if (baseBitmap != null && canvas != null) {
            canvas.drawBitmap(baseBitmap, 0, 0, paint);
        }

        return resultBackground;
    }

    /**
     * Export counterpart of getBitmapBackground: the same SRC_OUT cut, using saveBackgroundSource
     * as the layer and frontBitmap as the source drawn into it; null when saveBackgroundSource is
     * null.
     */
    private Bitmap getBitmapSaveBackground() {
        Paint paint = new Paint();

        Bitmap backgroundBitmap = null;
        if (this.saveBackgroundSource != null) {
            backgroundBitmap = this.saveBackgroundSource.copy(this.saveBackgroundSource.getConfig(), true);
        }
        Bitmap bitmapResultBackground = backgroundBitmap;

        if (this.saveBackgroundSource == null) {
            return null;
        }

        Bitmap resultBackground = Bitmap.createBitmap(this.saveBackgroundSource.getWidth(), this.saveBackgroundSource.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = null;
        if (resultBackground != null) {
            canvas = new Canvas(resultBackground);
        }
        if (canvas != null) {
            canvas.drawBitmap(bitmapResultBackground, 0, 0, paint);
        }

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        if (frontBitmap != null && canvas != null) {
            canvas.drawBitmap(frontBitmap, 0, 0, paint);
        }

        return resultBackground;
    }

    public Bitmap getBitmapPeople() {
        return null;
    }

    /**
     * Runs per sticker on every onDraw after the first, allocating up to two full-size bitmaps per
     * call. Without clipBitmap (nothing sets it) src is drawn through m onto a transparent bitmap
     * of baseBitmap's size, so the copy, drawn at 0,0 by the callers, lies on the subject.
     */
    public final Bitmap applyClipMask(Bitmap src, final Matrix m) {
        Paint paint = new Paint();
        // clip is clipBitmap itself when set, otherwise a fresh transparent bitmap. If both
        // clipBitmap and baseBitmap are null, the matrix is never applied and src is copied as is.
        Bitmap clip = clipBitmap != null ? clipBitmap : baseBitmap == null ? null
                : Bitmap.createBitmap(baseBitmap.getWidth(), baseBitmap.getHeight(), Bitmap.Config.ARGB_8888);

        // Nếu có mask, áp mask vào ảnh src
        if (clip != null) {
            Paint maskPaint = new Paint();
            // Painting into a copy leaves clipBitmap itself unchanged, so the same mask serves
            // every sticker and every frame.
            Bitmap masked = clip.copy(clip.getConfig(), true);
            Canvas maskCanvas = new Canvas(masked);
            // Drawn with the default SRC_OVER, so a real clipBitmap's own pixels remain wherever
            // the transformed sticker is transparent.
            maskCanvas.drawBitmap(src, m, maskPaint); // vẽ ảnh gốc với matrix
            src = masked;
        }

        if (src != null) {
            Bitmap bFinal = src.copy(src.getConfig(), true);
            Canvas canvas = new Canvas(bFinal);
            canvas.drawBitmap(src, 0, 0, paint);

            // SRC_IN with clipBitmap as the source keeps clipBitmap's pixels only where the result
            // already has alpha, scaled by that alpha, so the output takes the mask's colours
            // inside the sticker's shape.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            if (clipBitmap != null) {
                canvas.drawBitmap(clipBitmap, 0, 0, paint);
            }
            return bFinal;
        } else {
            return null;
        }
    }

    /**
     * Straight-line distance from x,y to the pivot stored at dstPoints[8] and [9] of the current
     * sticker; for example 30,40 from a pivot at 0,0 gives 50. It needs a valid
     * currentStickerIndex and dstPoints filled by onDraw.
     */
    public final float distanceToCenter(float x, float y) {
        double centerX = stickers.get(currentStickerIndex).dstPoints[8];
        double centerY = stickers.get(currentStickerIndex).dstPoints[9];
        double dx = x - centerX;
        double dy = y - centerY;
        return (float) Math.sqrt(dy * dy + dx * dx);
    }

    /**
     * Angle in degrees from the pivot to the point, from atan2 in the range -180 to 180; screen y
     * grows downward, so a point straight below gives 90. Callers subtract two of these; a step
     * from 179 to -179 gives -358, which postRotate treats the same as +2.
     */
    public final float getMiconHandAngle(float mx, float my) {
        double angle = Math.toDegrees(Math.atan2(my - stickers.get(currentStickerIndex).dstPoints[9], mx - stickers.get(currentStickerIndex).dstPoints[8]));
        return (float) angle;
    }

    public void setDrawFrameListener(DrawFrameListener drawFrameListener) {
        this.drawFrameListener = drawFrameListener;
    }

    /**
     * Previous finger position for the handle rotation; each MOVE rotates by the angle change
     * since it and then stores the new point.
     */
    public float lastTouchX;
    public float lastTouchY;
    public boolean isRotating;

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {

        if (viewBounds == null) {
            // Built once, from the measured size when the first touch arrives.
            viewBounds = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
        }

        // Until a sticker has been focused the index is -1, and every event is swallowed here so
        // the dstPoints lookups below cannot run.
        if (stickers.size() <= 0 || currentStickerIndex < 0) {
            return true;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Flip handle box: centred on corner dstPoints[6],[7], half an icon plus 20 px
                // padding each way, so 120 px square for 80 px icons.
                if (new RectF(stickers.get(currentStickerIndex).dstPoints[6] - flipIconWidth / 2 - touchPadding,
                    stickers.get(currentStickerIndex).dstPoints[7] - flipIconHeight / 2 - touchPadding,
                    stickers.get(currentStickerIndex).dstPoints[6] + flipIconWidth / 2 + touchPadding,
                    stickers.get(currentStickerIndex).dstPoints[7] + flipIconHeight / 2 + touchPadding).contains(x, y)) {
                    isFlipPressed = true;

                    // Mirror the first sticker horizontally
                    StickerItem firstSticker = stickers.get(0);
                    Bitmap source = stickers.get(0).bitmap;
                    Matrix flipMatrix = new Matrix();
                    flipMatrix.postScale(-1.0F, 1.0F, source.getWidth() / 2.0F, source.getHeight() / 2.0F);
                    firstSticker.bitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), flipMatrix, true);
                }

                // Edit handle box around corner dstPoints[0],[1]; it uses the flip icon's size,
                // giving the same 120 px square.
                if (new RectF(stickers.get(currentStickerIndex).dstPoints[0] - flipIconWidth / 2 - touchPadding,
                    stickers.get(currentStickerIndex).dstPoints[1] - flipIconHeight / 2 - touchPadding,
                    stickers.get(currentStickerIndex).dstPoints[0] + flipIconWidth / 2 + touchPadding,
                    stickers.get(currentStickerIndex).dstPoints[1] + flipIconHeight / 2 + touchPadding).contains(x, y)) {
                    isSavePressed = true;

                    if (drawFrameListener != null) {
                        SizeSeekListener sizeSeekListener = (SizeSeekListener) drawFrameListener;

                        // The owner's originalBitmap is used while it exists and is not recycled;
                        // otherwise processedBitmap is passed under the same checks, and if
                        // neither qualifies nothing opens.
                        Bitmap originalBitmap = ((FrameMagicFragment) sizeSeekListener.owner).originalBitmap;
                        if (originalBitmap != null && !originalBitmap.isRecycled()) {
                            if (((FrameMagicFragment) sizeSeekListener.owner).originalBitmap.getWidth() >= 0 && ((FrameMagicFragment) sizeSeekListener.owner).originalBitmap.getHeight() >= 0) {
                                FrameMagicFragment.openRemoverWithBitmap(((FrameMagicFragment) sizeSeekListener.owner), ((FrameMagicFragment) sizeSeekListener.owner).originalBitmap);
                            }
                        } else {
                            Bitmap processedBitmap = ((FrameMagicFragment) sizeSeekListener.owner).processedBitmap;
                            if (processedBitmap != null && !processedBitmap.isRecycled() && ((FrameMagicFragment) sizeSeekListener.owner).processedBitmap.getWidth() >= 0 && ((FrameMagicFragment) sizeSeekListener.owner).processedBitmap.getHeight() >= 0) {
                                FrameMagicFragment.openRemoverWithBitmap(((FrameMagicFragment) sizeSeekListener.owner), ((FrameMagicFragment) sizeSeekListener.owner).processedBitmap);
                            }
                        }
                    }
                }

                // Delete handle box: half of icon size plus padding, so (80 + 20) / 2 = 50 px each
                // way from dstPoints[2],[3], a 100 px square, smaller than the other handles.
                if (new RectF(stickers.get(currentStickerIndex).dstPoints[2] - (deleteIconWidth + touchPadding) / 2,
                    stickers.get(currentStickerIndex).dstPoints[3] - (deleteIconHeight + touchPadding) / 2,
                    stickers.get(currentStickerIndex).dstPoints[2] + (deleteIconWidth + touchPadding) / 2,
                    stickers.get(currentStickerIndex).dstPoints[3] + (deleteIconHeight + touchPadding) / 2).contains(x, y)) {
                    if (drawFrameListener != null) {
                        FrameMagicFragment fragment = (FrameMagicFragment) ((SizeSeekListener) drawFrameListener).owner;
                        // The callable runs after the activity's media permission request; this
                        // view only builds it with the fragment and 1.
                        fragment.activity.requestMediaPermissionsThen(new MagicResultCallable(fragment, 1));
                    }
                    isDeletePressed = true;
                }

                // findStickerAt runs only when no button was hit and refocuses as a side effect: a
                // hit moves that sticker to the end of the list, so the matrix saved next belongs
                // to the touched sticker; a miss clears every sticker's focus.
                if (!isFlipPressed && !isDeletePressed && !isSavePressed && findStickerAt(x, y)) {
                    lastTouchY = y;
                    lastTouchX = x;

                    isDragging = true;
                    downX = event.getX();
                    downY = event.getY();

                    // MOVE rebuilds the matrix from this snapshot plus the total offset since
                    // DOWN, so small per-event steps do not pile up.
                    startMatrix.set(stickers.get(currentStickerIndex).matrix);
                    touchMode = 1;

                    invalidate();
                }

                // The scale handle is tested after the drag test, so a touch on it cancels a drag
                // just started and switches to rotate and scale.
                if (new RectF(stickers.get(currentStickerIndex).dstPoints[4] - scaleIconWidth / 2 - touchPadding,
                    stickers.get(currentStickerIndex).dstPoints[5] - scaleIconHeight / 2 - touchPadding,
                    stickers.get(currentStickerIndex).dstPoints[4] + scaleIconWidth / 2 + touchPadding,
                    stickers.get(currentStickerIndex).dstPoints[5] + scaleIconHeight / 2 + touchPadding)
                    .contains(x, y) && (!isFlipPressed &&
                    !isDeletePressed && !isSavePressed)) {
                    isRotating = true;
                    isDragging = false;
                    lastTouchY = y;
                    lastTouchX = x;
                    // Offset between the finger and the edit corner, both measured from the pivot;
                    // MOVE subtracts it so the sticker keeps its size at the moment of pressing.
                    // Example: corner at 100, finger at 105 gives 5.
                    initialDistance = distanceToCenter(x, y)
                        - distanceToCenter(stickers.get(currentStickerIndex).dstPoints[0],
                        stickers.get(currentStickerIndex).dstPoints[1]);

                    // The handle box reaches outside the sticker's outline, so findStickerAt may
                    // have missed and cleared focus; this puts focus back on the last sticker so
                    // its handles stay drawn.
                    setFocusSticker(currentStickerIndex);
                }

                invalidate();
                break;

            case MotionEvent.ACTION_UP:
                // Resets every per-gesture flag so the next DOWN starts from a clean state.
                lastTouchY = 0;
                lastTouchX = 0;
                isRotating = false;
                isDragging = false;
                isFlipPressed = false;
                isDeletePressed = false;
                isSavePressed = false;
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one finger ends both translate and pinch (modes 1 and 2), and clearing
                // pointerCoords stops the rotate step, so the remaining finger moves nothing until
                // all fingers lift.
                touchMode = 0;
                pointerCoords = null;
                break;

            case MotionEvent.ACTION_MOVE:
                if (isRotating) {
                    // Rotates about the pivot by the change in the finger's angle since the
                    // previous MOVE.
                    stickers.get(currentStickerIndex).matrix.postRotate(getMiconHandAngle(event.getX(), event.getY())
                            - getMiconHandAngle(lastTouchX, lastTouchY), stickers.get(currentStickerIndex).dstPoints[8],
                        stickers.get(currentStickerIndex).dstPoints[9]);

                    if (Math.sqrt(Math.pow(distanceToCenter(stickers.get(currentStickerIndex).dstPoints[0], stickers.get(currentStickerIndex).dstPoints[1]) - (distanceToCenter(x, y) - initialDistance), 2)) > 0) {
                        // Ratio of the finger's adjusted distance to the corner's current
                        // distance. Continuing the DOWN example with a redraw in between: corner
                        // 100, offset 5, finger at 125 gives (125 - 5) / 100 = 1.2. A ratio of
                        // exactly 1 is skipped above, and a non-positive one, when the finger is
                        // nearer the pivot than the offset, is ignored below.
                        float ss = (distanceToCenter(x, y) - initialDistance) / distanceToCenter(stickers.get(currentStickerIndex).dstPoints[0], stickers.get(currentStickerIndex).dstPoints[1]);
                        if (ss > 0) {
                            stickers.get(currentStickerIndex).matrix.postScale(ss, ss, stickers.get(currentStickerIndex).dstPoints[8], stickers.get(currentStickerIndex).dstPoints[9]);
                        }
                    }

                    invalidate();

                    lastTouchX = x;
                    lastTouchY = y;
                }

                if (isDragging) {
                    // Offset from the DOWN position to now, not since the last MOVE, which is why
                    // the matrix is reset to startMatrix before each translate.
                    translateX = event.getX() - downX;
                    translateY = event.getY() - downY;

                    if (touchMode == 1) {
                        stickers.get(currentStickerIndex).matrix.set(startMatrix);
                        stickers.get(currentStickerIndex).matrix.postTranslate(translateX, translateY);
                    }
                    if (touchMode == 2) {
                        // Spans of 10 px or less are ignored so the ratio cannot blow up; the
                        // scale is clamped at 0.1. Example: initial spread 200 and current 100
                        // gives 0.5, current 15 gives 0.075, clamped to 0.1.
                        float newDist = BitmapScaler.getTwoPointerSpan(event);
                        if (newDist > 10f) {
                            stickers.get(currentStickerIndex).matrix.set(startMatrix);
                            float tscale = newDist / initialSpread;
                            if (tscale < 0.1f) {
                                tscale = 0.1f;
                            }
                            stickers.get(currentStickerIndex).matrix.postScale(tscale, tscale, pivot.x, pivot.y);

                        }

                        if (pointerCoords != null && event.getPointerCount() >= 2) {
                            // Rotation is the total angle change since the second finger went
                            // down, applied about the same midpoint pivot after the scale.
                            float newAngle = BitmapScaler.getRotationDegrees(event);

                            stickers.get(currentStickerIndex).matrix.postRotate((newAngle - initialAngle), pivot.x, pivot.y);

                        }
                    }

                    invalidate();
                }
                break;

            case MotionEvent.ACTION_POINTER_DOWN:


                // x,y come from event.getX() and getY(), the first pointer, so the hit test uses
                // the first finger, not the one just added.
                if (findStickerAt(x, y)) {
                    initialSpread = BitmapScaler.getTwoPointerSpan(event);
                    // A pinch starts only when the two fingers are more than 10 px apart; the
                    // pivot is their midpoint, and touchMode 2 only affects MOVE while isDragging
                    // is true from a DOWN that hit a sticker.
                    if (initialSpread > 10f) {
                        startMatrix.set(stickers.get(currentStickerIndex).matrix);
                        float midX = (event.getX(0) + event.getX(1)) / 2;
                        float midY = (event.getY(0) + event.getY(1)) / 2;
                        pivot.set(midX, midY);
                        touchMode = 2;
                    }
                    // In the code shown only whether this array is non-null is read, as the MOVE
                    // condition for rotating.
                    pointerCoords = new float[4];
                    pointerCoords[0] = event.getX(0);
                    pointerCoords[1] = event.getX(1);
                    pointerCoords[2] = event.getY(0);
                    pointerCoords[3] = event.getY(1);
                    initialAngle = BitmapScaler.getRotationDegrees(event);
                }


                break;

            // Like ACTION_UP, this clears the handle flags.
            case MotionEvent.ACTION_CANCEL:
                lastTouchY = 0;
                lastTouchX = 0;
                isRotating = false;
                isDragging = false;
                isFlipPressed = false;
                isDeletePressed = false;
                isSavePressed = false;
        }

        return true;
    }

    public StickerItem getCurrentSticker() {
        // With currentStickerIndex at -1, before any sticker is focused, ArrayList.get throws.
        return stickers.get(currentStickerIndex);
    }

    public float downX;
    public float downY;
    public float translateX;
    public float translateY;
    /**
     * 0 means no transform, 1 a one-finger drag, 2 a two-finger scale and rotate.
     */
    public int touchMode;
    public boolean isDragging;
    /**
     * Pixels added around each handle icon when hit-testing.
     */
    public final int touchPadding = 20;
    public float initialDistance;
    /**
     * Midpoint of the two fingers at POINTER_DOWN, used as the pinch scale and rotate centre.
     */
    public final PointF pivot = new PointF();
    public float[] pointerCoords;
    public float initialAngle;
    /**
     * Starts at 1 so the division in MOVE never sees zero before the first pinch.
     */
    public float initialSpread = 1;
    public final Matrix startMatrix = new Matrix();

    public final boolean findStickerAt(float x, float y) {
        int size = stickers.size();
        // Runs from the last sticker down because the last one draws on top, so overlapping
        // stickers resolve to the visible one.
        for (int i = size - 1; i >= 0; i--) {
            StickerItem bs = stickers.get(i);
            float[] bsMatrix = new float[9];
            bs.matrix.getValues(bsMatrix);
            PointF p0 = pointTopLeft;
            // Each corner is the affine part of the 3x3 matrix applied to a bitmap corner: x' =
            // m0*x + m1*y + m2, y' = m3*x + m4*y + m5; the perspective row is ignored. The shared
            // point fields are overwritten on every pass.
            p0.set(bsMatrix[0] * 0 + bsMatrix[1] * 0 + bsMatrix[2],
                bsMatrix[3] * 0 + bsMatrix[4] * 0 + bsMatrix[5]);
            PointF p1 = pointTopRight;
            p1.set(bsMatrix[0] * bs.bitmap.getWidth() + bsMatrix[1] * 0 + bsMatrix[2],
                bsMatrix[3] * bs.bitmap.getWidth() + bsMatrix[4] * 0 + bsMatrix[5]);
            PointF p2 = pointBottomLeft;
            p2.set(bsMatrix[0] * 0 + bsMatrix[1] * bs.bitmap.getHeight() + bsMatrix[2],
                bsMatrix[3] * 0 + bsMatrix[4] * bs.bitmap.getHeight() + bsMatrix[5]);
            PointF p3 = pointBottomRight;
            p3.set(bsMatrix[0] * bs.bitmap.getWidth() + bsMatrix[1] * bs.bitmap.getHeight() + bsMatrix[2],
                bsMatrix[3] * bs.bitmap.getWidth() + bsMatrix[4] * bs.bitmap.getHeight() + bsMatrix[5]);
            // Order p0, p1, p3, p2 walks top-left, top-right, bottom-right, bottom-left, so
            // consecutive points form the outline's edges and none cross.
            PointF[] ps = new PointF[]{p0, p1, p3, p2};
            PointF tp = new PointF(x, y);
            // Ray casting: an odd number of edge crossings means the point is inside
            int intersectCount = 0;
            for (int ai = 0; ai < 4; ai++) {
                PointF a = ps[ai];
                PointF b = ps[(ai + 1) % 4];
                if (a.y == b.y) {
                    continue;
                }
                // Casts a ray to the right of the touch; the half-open y range counts a vertex
                // shared by two edges once. Example: unrotated 100x100 at the origin, touch 50,50:
                // only the right edge, at x 100, lies right of it, one crossing, inside; touch
                // 150,50 gets none.
                if (tp.y >= Math.min(a.y, b.y) && tp.y < Math.max(a.y, b.y)) {
                    float tmp = a.x + (b.x - a.x) * (tp.y - a.y) / (b.y - a.y);
                    if (tmp > tp.x) {
                        intersectCount++;
                    }
                }
            }
            if (intersectCount % 2 == 1) {

                setFocusSticker(i);
                return true;
            }
        }
        // On a miss setFocusSticker(-1) unfocuses every sticker but still leaves
        // currentStickerIndex on the last one.
        setFocusSticker(-1);
        return false;
    }

    public void setModeSky(PorterDuff.Mode mode) {
        // Blend mode of the second sticker pass in onDraw and exportBitmap.
        skyMode = mode;
        invalidate();
    }

    /**
     * overlayLayers holds the entries from index 2 of setListBitmap's list and is drawn by onDraw;
     * allLayers holds the whole list and exportBitmap draws from its index 2. Both hold the same
     * StickerLayer objects, so a rescale stored through either reaches the other.
     */
    public final ArrayList<StickerLayer> overlayLayers = new ArrayList<>();
    public final ArrayList<StickerLayer> allLayers = new ArrayList<>();
    /**
     * onDraw builds this only while it is null, so later changes to backgroundBitmap or baseBitmap
     * do not show unless it is reset to null.
     */
    public Bitmap cachedBackground;

    public void setProgressModeSky(int progress) {
        // Alpha is twice the progress: progress 50 gives 100 of 255.
        this.skyAlpha = progress * 2;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas == null) {
            return;
        }

        Paint paint = this.paint;
        // Clears the mode that the previous frame or exportBitmap left on the shared paint.
        paint.setXfermode(null);

        // 1. Background gốc
        if (baseBitmap != null) {
            canvas.drawBitmap(baseBitmap, 0, 0, null);
        }

        // 2. Background cache
        if (cachedBackground == null) {
            // Built on the first frame, after onMeasure has rescaled backgroundBitmap and
            // baseBitmap, so the cut-out matches the view size.
            cachedBackground = getBitmapBackground();
        }

        // 3. Vẽ các sticker
        paint.setAlpha(255);
        if (stickers != null && !stickers.isEmpty()) {
            for (final StickerItem item : stickers) {
                if (item.bitmap == null) continue;

                Matrix m = item.matrix;
                // Refreshes dstPoints, the sticker's mapped outline points, from its matrix; all
                // touch hit boxes and the handle positions below read these values.
                item.matrix.mapPoints(item.dstPoints, item.srcPoints);

                canvas.drawBitmap(item.bitmap, m, paint);

                if (!isFirstDraw) {
                    // Second pass: the sticker rendered through applyClipMask at baseBitmap's
                    // size, drawn at 0,0 over everything so far with skyMode at skyAlpha, by
                    // default OVERLAY at 51.
                    Bitmap clipped = applyClipMask(item.bitmap, m);
                    paint.setAlpha(skyAlpha);
                    paint.setXfermode(new PorterDuffXfermode(skyMode));
                    if (clipped != null) canvas.drawBitmap(clipped, 0, 0, paint);
                }
                isFirstDraw = false;
            }
        }

        // 4. Vẽ background cache lên trên
        paint.setAlpha(255);
        paint.setXfermode(null);
        // Drawn normally over the stickers; where the cut-out kept base pixels the stickers are
        // covered, and where backgroundBitmap was opaque the cut-out is clear and the stickers
        // show.
        if (cachedBackground != null) {
            canvas.drawBitmap(cachedBackground, 0, 0, paint);
        }

        // Lớp trên cùng
        int count = overlayLayers.size();
        paint.setXfermode(null);
        // A layer whose mode is null is drawn with whatever mode the paint last held, none for the
        // first layer.
        for (int i = 0; i < count; i++) {
            if (overlayLayers.get(i).mode != null)
                paint.setXfermode(new PorterDuffXfermode(overlayLayers.get(i).mode));
            Bitmap b = overlayLayers.get(i).bitmap;
            // Only width is compared; a mismatch rescales to baseBitmap's full size and stores the
            // result back so later frames skip the work. baseBitmap must be non-null when overlays
            // exist.
            if (b.getWidth() != baseBitmap.getWidth()) {
                b = scaleBitmap(b, baseBitmap.getHeight(), baseBitmap.getWidth());
                overlayLayers.get(i).bitmap = b;
            }

            canvas.drawBitmap(b, 0, 0, paint);
        }
        // 5. Vẽ khung viền và các icon cho sticker
        for (int i = 0; i < stickers.size(); i++) {
            // Only focused stickers get an outline and handles; the four lines join the corner
            // pairs in order 0, 2, 4, 6.
            if (stickers.get(i).isFocused) {
                canvas.drawLine(
                    stickers.get(i).dstPoints[0],
                    stickers.get(i).dstPoints[1],
                    stickers.get(i).dstPoints[2],
                    stickers.get(i).dstPoints[3],
                    stickers.get(i).borderPaint
                );
                canvas.drawLine(
                    stickers.get(i).dstPoints[2],
                    stickers.get(i).dstPoints[3],
                    stickers.get(i).dstPoints[4],
                    stickers.get(i).dstPoints[5],
                    stickers.get(i).borderPaint
                );
                canvas.drawLine(
                    stickers.get(i).dstPoints[4],
                    stickers.get(i).dstPoints[5],
                    stickers.get(i).dstPoints[6],
                    stickers.get(i).dstPoints[7],
                    stickers.get(i).borderPaint
                );
                canvas.drawLine(
                    stickers.get(i).dstPoints[6],
                    stickers.get(i).dstPoints[7],
                    stickers.get(i).dstPoints[0],
                    stickers.get(i).dstPoints[1],
                    stickers.get(i).borderPaint
                );

                // Each icon is centred on the corner whose hit box dispatchTouchEvent tests: scale
                // at 4,5, edit at 0,1, delete at 2,3, flip at 6,7.
                canvas.drawBitmap(
                    scaleIcon,
                    stickers.get(i).dstPoints[4] - scaleIconWidth / 2,
                    stickers.get(i).dstPoints[5] - scaleIconHeight / 2,
                    null
                );
                canvas.drawBitmap(
                    editIcon,
                    stickers.get(i).dstPoints[0] - deleteIconWidth / 2,
                    stickers.get(i).dstPoints[1] - deleteIconHeight / 2,
                    null
                );
                canvas.drawBitmap(
                    deleteIcon,
                    stickers.get(i).dstPoints[2] - deleteIconWidth / 2,
                    stickers.get(i).dstPoints[3] - deleteIconHeight / 2,
                    null
                );
                canvas.drawBitmap(
                    flipIcon,
                    stickers.get(i).dstPoints[6] - flipIconWidth / 2,
                    stickers.get(i).dstPoints[7] - flipIconHeight / 2,
                    null
                );
            }
        }
    }

    public void setListBitmap(List<StickerLayer> list) {
        int i;
        this.overlayLayers.clear();
        this.allLayers.clear();
        this.allLayers.addAll(list);
        // Entries 0 and 1 stay in allLayers but are never drawn by this view. scaleBitmap with
        // size 0,0 returns each bitmap unchanged; the real resize happens when a layer is first
        // drawn or exported.
        for (i = 2; i < list.size(); i++) {
            StickerLayer layer = list.get(i);
            layer.bitmap = scaleBitmap(layer.bitmap, 0, 0);
            this.overlayLayers.add(list.get(i));
        }
        invalidate();
    }

    /**
     * -1 until something is focused; setFocusSticker then always leaves it at the last index.
     */
    public int currentStickerIndex = -1; // Index của sticker đang được chọn
    /**
     * Draw order follows list order, so the last sticker is on top and is the one the handles act
     * on.
     */
    public final ArrayList<StickerItem> stickers = new ArrayList<>(); // Danh sách các sticker
    /**
     * Scratch points reused by findStickerAt for every sticker.
     */
    public final PointF pointTopLeft = new PointF(), pointTopRight = new PointF(),
        pointBottomLeft = new PointF(), pointBottomRight = new PointF();

    public void setRatio(float ratio) {
        // requestLayout makes onMeasure refit the size; the bitmaps keep the size of the first fit
        // because that rescale runs once.
        this.ratio = ratio;
        this.requestLayout();
    }

    /**
     * Marks only the sticker at position as focused, then moves the focused one, or the last one
     * if position is out of range, to the end. Example: [A, B, C] with position 0 becomes [B, C,
     * A] with index 2. An empty list throws at the get below.
     */
    public void setFocusSticker(int position) {
        int focusedIndex = stickers.size() - 1;
        for (int i = 0; i < stickers.size(); i++) {
            if (i == position) {
                stickers.get(i).isFocused = true;
                focusedIndex = i;
            } else {
                stickers.get(i).isFocused = false;
            }
        }

        StickerItem tempStickerItem = stickers.get(focusedIndex);

        stickers.remove(focusedIndex);
        stickers.add(tempStickerItem);

        currentStickerIndex = stickers.size() - 1;
    }

    public void setBitmapPeople(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) return;
        if (bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) return;
        // The list is cleared before the view and canvas sizes are checked, so with either unset
        // the view ends with no sticker at all.
        if (stickers != null && !stickers.isEmpty()) stickers.clear();
        if (getWidth() <= 0 || getHeight() <= 0) return;
// Sticker width is the view width divided by 2.5
        float scaleW = getWidth() / 2.5f;
        // Height keeps the bitmap's aspect. Example: view 1000 wide gives 400; an 800x600 bitmap
        // becomes 400x300, a scale of 0.5 on both axes.
        float scaleH = scaleW * bitmap.getHeight() / bitmap.getWidth();

        float newWidth = scaleW;
        float newHeight = scaleH;
        float scaleX = newWidth / bitmap.getWidth();
        float scaleY = newHeight / bitmap.getHeight();

        if (canvasWidth <= 0 || canvasHeight <= 0) return;

        StickerItem newSioc = new StickerItem(bitmap, (int) canvasWidth, (int) canvasHeight);

// Scale sticker về size phù hợp
        newSioc.matrix.postScale(scaleX, scaleY, canvasWidth / 2, canvasHeight / 2);
        stickers.add(newSioc);
        currentStickerIndex = stickers.size() - 1;

        // Focus sticker
        setFocusSticker(currentStickerIndex);
        // postInvalidate queues the redraw on the UI thread, unlike invalidate, which must be
        // called there.
        postInvalidate();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A ratio of 0 leaves measuring to View; otherwise the given measure specs are ignored and
        // the fitted size is forced with EXACTLY.
        if (this.ratio == 0f) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        float ratioScaleH = (this.canvasWidth / this.ratio);
        float divideRW = this.canvasWidth;
        float divideRH = this.canvasHeight;
        // Fits ratio inside the canvas. Example: canvas 1080x1500 at 0.75 needs 1440 height, which
        // fits, giving 1080x1440; at 0.5 it needs 2160, so height becomes 1500 and width 750.
        if (ratioScaleH < this.canvasHeight) {
            scaledHeight = Math.round((ratioScaleH));
            scaledWidth = (int) divideRW;
        } else {
            scaledHeight = (int) divideRH;
            scaledWidth = Math.round((this.canvasHeight * this.ratio));
        }
        if (!this.isLoaded) {
            this.isLoaded = true;
            // All four bitmaps are stretched to the fitted size on both axes, which keeps them
            // pixel-aligned with each other and with the view for the 0,0 draws.
            this.baseBitmap = scaleBitmap(this.baseBitmap, scaledHeight, scaledWidth);
            frontBitmap = scaleBitmap(frontBitmap, scaledHeight, scaledWidth);
            this.backgroundBitmap = scaleBitmap(this.backgroundBitmap, scaledHeight, scaledWidth);
            this.saveBackgroundSource = scaleBitmap(this.saveBackgroundSource, scaledHeight, scaledWidth);

            io.reactivex.disposables.CompositeDisposable compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
            Observable source = Observable.defer(new ActionRunnable(this, 12)).subscribeOn(Schedulers.io());
            Scheduler mainScheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
            if (mainScheduler == null) {
                throw new NullPointerException("scheduler == null");
            }
            // The deferred source runs on the io scheduler, delivers on the main thread, and is
            // given to FrameBitmapObserver together with the fitted size and the disposable that
            // holds the subscription.
            compositeDisposable.add((io.reactivex.disposables.Disposable) source.observeOn(mainScheduler).subscribeWith(new FrameBitmapObserver(this, scaledWidth, scaledHeight, compositeDisposable)));
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(scaledWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(scaledHeight, MeasureSpec.EXACTLY));
    }

    public RectF viewBounds;

    public final Bitmap exportBitmap() {
        Paint paint = this.paint;
        paint.setXfermode(null);
        paint.setAlpha(255);

        // The export has frontBitmap's size and requires frontBitmap and baseBitmap to be
        // non-null.
        Bitmap finalBitmap = Bitmap.createBitmap(frontBitmap.getWidth(), frontBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas finalCanvas = new Canvas(finalBitmap);

        finalCanvas.drawBitmap(frontBitmap, 0, 0, paint);
        Bitmap saveBackground = getBitmapSaveBackground();

        this.saveBackground = saveBackground;
        final Bitmap stickerBitmap = Bitmap.createBitmap(baseBitmap.getWidth(), baseBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas backCanvas = new Canvas(stickerBitmap);

        // Only the sticker at index 0 is exported, drawn at full opacity and then blended with
        // skyMode and skyAlpha as in onDraw, but without the first-frame skip.
        if (stickers != null && !stickers.isEmpty() && stickers.get(0) != null) {
            StickerItem stickerItem = stickers.get(0);
            stickerItem.matrix.mapPoints(stickerItem.dstPoints, stickerItem.srcPoints);
            backCanvas.drawBitmap(stickerItem.bitmap, stickerItem.matrix, null);
            Bitmap clipped = applyClipMask(stickerItem.bitmap, stickerItem.matrix);
            paint.setAlpha(this.skyAlpha);
            paint.setXfermode(new PorterDuffXfermode(this.skyMode));
            if (clipped != null) backCanvas.drawBitmap(clipped, 0, 0, paint);
        }

        // baseBitmap and frontBitmap were rescaled to the same size in onMeasure, so the sticker
        // layer lines up at 0,0.
        finalCanvas.drawBitmap(stickerBitmap, 0, 0, null);
        paint.setAlpha(255);
        paint.setXfermode(null);
        if (saveBackground != null)
            finalCanvas.drawBitmap(saveBackground, 0, 0, paint);
        int size = allLayers.size();
        // Same layer rules as onDraw, but rescaled to frontBitmap's size; the stored result also
        // changes the matching overlayLayers entry, since both lists share the objects. The paint
        // keeps the last layer's mode until onDraw resets it.
        for (int i = 2; i < size; i++) {
            Bitmap dr = allLayers.get(i).bitmap;
            if (dr.getWidth() != frontBitmap.getWidth()) {
                dr = scaleBitmap(dr, frontBitmap.getHeight(), frontBitmap.getWidth());
                allLayers.get(i).bitmap = dr;
            }
            if (allLayers.get(i).mode != null) {
                paint.setXfermode(new PorterDuffXfermode(allLayers.get(i).mode));
            }
            finalCanvas.drawBitmap(dr, 0, 0, paint);
        }
        return finalBitmap;
    }
}
