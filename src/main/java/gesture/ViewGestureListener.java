/*
 * Routes Android gesture callbacks to one of several custom views, chosen by the integer kind
 * given at construction. Each override switches on kind, casts the shared owner to the class that
 * kind expects, then changes that view's public fields or posts animation runnables to it. Kinds 0
 * to 6 drive a two-line seek bar, a motion view, a kind that never touches the owner, a collage
 * renderer, a touch-and-draw image view, a zoomable touch image view and a collage view. Kinds a
 * method does not handle fall back to SimpleOnGestureListener, which returns false.
 */
package gesture;

import app.photoeditor.callbacks.TemplateStickerCallback;
import app.photoeditor.callbacks.CollageListener;

import sticker.StickerView;

import android.graphics.Matrix;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.privotra.photoeditor.remover.functions.adjust.view.TwoLineSeekBar;
import com.privotra.photoeditor.remover.functions.motion.MotionView;
import com.privotra.photoeditor.remover.module.draw.ImgViewTouchAndDraw;
import com.privotra.photoeditor.remover.module.picker.view.TouchImageView;
import com.privotra.photoeditor.remover.screen.TemplateActivity;

import picker.touch.TouchState;
import picker.touch.ZoomAnimator;
import fling.TapListener;
import collage.CollageRenderer;
import collage.CollageView;
import collage.ShapeCell;
import drawing.DrawAnimationRunnable;
import motion.MotionFlingRunnable;
import logging.EventLog;

public final class ViewGestureListener extends GestureDetector.SimpleOnGestureListener {
    // Selects which kind of view the owner is and how its gestures are handled.
    public int kind;
    /**
     * Typed only as Object, so nothing checks it against kind here; a mismatched pair fails with
     * ClassCastException at the first gesture whose branch casts it.
     */
    public final Object owner;

    /**
     * Binds the zoomable image view to kind 5, the branch every callback uses for TouchImageView.
     */
    public ViewGestureListener(TouchImageView touchImageView) {
        this(touchImageView, 5);
    }

    /**
     * Any int is accepted; a value outside 0 to 6 makes every callback use the
     * SimpleOnGestureListener default.
     */
    public ViewGestureListener(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public final boolean onDoubleTap(MotionEvent e) {
        boolean onDoubleTap;
        float scale = 1.0f;
        boolean handled = true;
        switch (this.kind) {
            case 1:
                MotionView motionView = (MotionView) this.owner;
                Log.i("MotionViewTouchBase", "onDoubleTap. double tap enabled? " + motionView.doubleTapEnabled);
                if (motionView.doubleTapEnabled) {
                    motionView.userInteracted = true;
                    float maxScale = motionView.getMaxScale();
                    float currentScale = motionView.getScale();
                    float maxScale2 = motionView.getMaxScale();
                    // Double taps cycle zoom: a tap while direction is not 1 resets direction to 1
                    // and targets scale 1.0; otherwise each tap adds one scaleStep until the next
                    // step would pass the maximum, then jumps to the maximum and flips direction
                    // to -1. With step 1 and max 4, taps from scale 1 give 2, then 3, then 4 with
                    // direction -1, then 1.0 again.
                    if (motionView.doubleTapDirection != 1) {
                        motionView.doubleTapDirection = 1;
                    } else if (motionView.scaleStep * 2.0f + currentScale <= maxScale2) {
                        scale = motionView.scaleStep + currentScale;
                    } else {
                        motionView.doubleTapDirection = -1;
                        scale = maxScale2;
                    }
                    // Clamps the target into [getMinScale, getMaxScale], so the reset target of
                    // 1.0 is raised when the minimum scale is above 1.
                    scale = Math.min(maxScale, Math.max(scale, motionView.getMinScale()));
                    float x = e.getX();
                    float y = e.getY();
                    motionView.zoomTo(scale, x, y, 200.0f);
                    motionView.invalidate();
                }
                return super.onDoubleTap(e);
            case 2:
            case 3:
            default:
                return super.onDoubleTap(e);
            case 4:
                ImgViewTouchAndDraw imgViewTouchAndDraw = (ImgViewTouchAndDraw) this.owner;
                float drawScale = imgViewTouchAndDraw.getScale();
                float maxZoom = imgViewTouchAndDraw.getMaxZoom();
                float maxZoom2 = imgViewTouchAndDraw.getMaxZoom();
                // Same step cycle as kind 1, but against getMaxZoom and with a fixed floor of 0.9
                // instead of a view-supplied minimum.
                if (imgViewTouchAndDraw.doubleTapDirection == 1) {
                    if (imgViewTouchAndDraw.scaleStep * 2.0f + drawScale <= maxZoom2) {
                        scale = imgViewTouchAndDraw.scaleStep + drawScale;
                    } else {
                        imgViewTouchAndDraw.doubleTapDirection = -1;
                        scale = maxZoom2;
                    }
                } else {
                    imgViewTouchAndDraw.doubleTapDirection = 1;
                }
                float min = Math.min(maxZoom, Math.max(scale, 0.9f));
                imgViewTouchAndDraw.targetScale = min;
                float focusX = e.getX();
                float focusY = e.getY();
                long currentTimeMillis = System.currentTimeMillis();
                // The scale gap is divided by the same 200 handed to the runnable; going from
                // scale 1 to a target of 2 gives 0.005 per unit of that 200.
                float deltaScale = (min - imgViewTouchAndDraw.getScale()) / 200.0f;
                float oldScale = imgViewTouchAndDraw.getScale();
                imgViewTouchAndDraw.handler.post(new DrawAnimationRunnable(imgViewTouchAndDraw, 200.0f, currentTimeMillis, oldScale, deltaScale, focusX, focusY, 1));
                imgViewTouchAndDraw.invalidate();
                // The zoom is only posted here, and the return value is still the superclass
                // default, false.
                return super.onDoubleTap(e);
            case 5:
                TouchImageView touchImageView = (TouchImageView) this.owner;
                GestureDetector.OnDoubleTapListener onDoubleTapListener = touchImageView.doubleTapListener;
                if (onDoubleTapListener != null) {
                    onDoubleTap = onDoubleTapListener.onDoubleTap(e);
                } else {
                    onDoubleTap = false;
                }
                // Zoom toggles only while no other touch state is active: exactly at minZoom it
                // goes to maxZoom, and at any other zoom (1.5 with limits 1 and 3, say) it returns
                // to minZoom.
                if (touchImageView.state == TouchState.NONE) {
                    float targetZoom = touchImageView.currentZoom == touchImageView.minZoom ? touchImageView.maxZoom : touchImageView.minZoom;
                    touchImageView.postOnAnimation(new ZoomAnimator(touchImageView, targetZoom, e.getX(), e.getY(), false));
                } else {
                    // When idle the event is reported handled even if the external listener
                    // returned false; otherwise that listener's answer is the result.
                    handled = onDoubleTap;
                }
                return handled;
            case 6:
                return super.onDoubleTap(e);
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public final boolean onDoubleTapEvent(MotionEvent e) {
        switch (this.kind) {
            case 5:
                GestureDetector.OnDoubleTapListener onDoubleTapListener = ((TouchImageView) this.owner).doubleTapListener;
                // Only kind 5 forwards double-tap events, reporting false when no listener is
                // attached.
                return onDoubleTapListener != null ? onDoubleTapListener.onDoubleTapEvent(e) : false;
            default:
                return super.onDoubleTapEvent(e);
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onDown(MotionEvent e) {
        switch (this.kind) {
            case 0:
                // The seek bar claims every down event, so a caller that returns the detector's
                // result on ACTION_DOWN keeps getting the scroll and tap events that follow.
                return true;
            default:
                return super.onDown(e);
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onFling(MotionEvent motionEvent1, MotionEvent motionEvent2, float velocityX, float velocityY) {
        switch (this.kind) {
            case 0:
                return super.onFling(motionEvent1, motionEvent2, velocityX, velocityY);
            case 1:
                MotionView motionView = (MotionView) this.owner;
                if (!motionView.scrollEnabled || motionEvent1.getPointerCount() > 1 || motionEvent2.getPointerCount() > 1 || motionView.scaleDetector.isInProgress()) {
                    return super.onFling(motionEvent1, motionEvent2, velocityX, velocityY);
                }
                // An unzoomed view does not fling, and returns false rather than the superclass
                // result.
                if (motionView.getScale() == 1.0f) {
                    return false;
                }
                float x = motionEvent2.getX() - motionEvent1.getX();
                float y = motionEvent2.getY() - motionEvent1.getY();
                // Slow flings below 800 on both axes are ignored; either axis going past it is
                // enough to start the animation.
                if (Math.abs(velocityX) <= 800.0f && Math.abs(velocityY) <= 800.0f) {
                    return super.onFling(motionEvent1, motionEvent2, velocityX, velocityY);
                }
                motionView.userInteracted = true;
                long currentTimeMillis = System.currentTimeMillis();
                // The runnable receives half the total drag distance, not the velocity: a drag
                // from (100, 100) to (400, 160) passes 150 and 30.
                motionView.handler.post(new MotionFlingRunnable(motionView, currentTimeMillis, x / 2.0f, y / 2.0f));
                motionView.invalidate();
                return true;
            case 2:
                return super.onFling(motionEvent1, motionEvent2, velocityX, velocityY);
            case 3:
                return super.onFling(motionEvent1, motionEvent2, velocityX, velocityY);
            case 4:
                ImgViewTouchAndDraw imgViewTouchAndDraw = (ImgViewTouchAndDraw) this.owner;
                // Unlike kind 1 there is no scroll-enabled or scale-of-1 check, and the result is
                // the superclass default even when a fling is posted.
                if (motionEvent1.getPointerCount() > 1 || motionEvent2.getPointerCount() > 1 || imgViewTouchAndDraw.scaleDetector.isInProgress()) {
                    return super.onFling(motionEvent1, motionEvent2, velocityX, velocityY);
                }
                float x2 = motionEvent2.getX() - motionEvent1.getX();
                float y2 = motionEvent2.getY() - motionEvent1.getY();
                if (Math.abs(velocityX) > 800.0f || Math.abs(velocityY) > 800.0f) {
                    imgViewTouchAndDraw.handler.post(new DrawAnimationRunnable(imgViewTouchAndDraw, System.currentTimeMillis(), x2 / 2.0f, y2 / 2.0f));
                    imgViewTouchAndDraw.invalidate();
                }
                return super.onFling(motionEvent1, motionEvent2, velocityX, velocityY);
            case 5:
                TouchImageView touchImageView = (TouchImageView) this.owner;
                TapListener tapListener = touchImageView.fling;
                if (tapListener != null) {
                    // Stops any fling still running before replacing it, so at most one fling
                    // posted here drives the view.
                    tapListener.cancelFling();
                }
                // Velocities are truncated to int; this branch has no pointer-count or speed
                // threshold.
                TapListener tapListener2 = new TapListener(touchImageView, (int) velocityX, (int) velocityY);
                touchImageView.fling = tapListener2;
                touchImageView.postOnAnimation(tapListener2);
                return super.onFling(motionEvent1, motionEvent2, velocityX, velocityY);
            default:
                return super.onFling(motionEvent1, motionEvent2, velocityX, velocityY);
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final void onLongPress(MotionEvent e) {
        switch (this.kind) {
            case 1:
                MotionView motionView = (MotionView) this.owner;
                // A long press counts only when the view is long-clickable and not in the middle
                // of a pinch; the pressed state is set before the click is performed.
                if (motionView.isLongClickable() && !motionView.scaleDetector.isInProgress()) {
                    motionView.setPressed(true);
                    motionView.performLongClick();
                    return;
                }
                return;
            // Kind 5 long-clicks every time, with no pressed state and no pinch check.
            case 5:
                ((TouchImageView) this.owner).performLongClick();
                return;
            default:
                super.onLongPress(e);
                return;
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onScroll(MotionEvent motionEvent1, MotionEvent motionEvent2, float distanceX, float distanceY) {
        switch (this.kind) {
            case 0:
                TwoLineSeekBar twoLineSeekBar = (TwoLineSeekBar) this.owner;
                // GestureDetector reports distance as previous position minus current, so
                // subtracting it moves the thumb the same way as the finger.
                float thumbX = twoLineSeekBar.thumbX - distanceX;
                twoLineSeekBar.thumbX = thumbX;
                float minX = twoLineSeekBar.minX;
                float thumbOffset = twoLineSeekBar.thumbOffset;
                // The thumb stays within [minX - thumbOffset, maxX - thumbOffset]; the lower bound
                // is applied first and then the upper.
                if (thumbX < minX - thumbOffset) {
                    twoLineSeekBar.thumbX = minX - thumbOffset;
                }
                float clampedX = twoLineSeekBar.thumbX;
                float maxX = twoLineSeekBar.maxX;
                if (clampedX > maxX - thumbOffset) {
                    twoLineSeekBar.thumbX = maxX - thumbOffset;
                }
                float position = twoLineSeekBar.thumbX;
                float centerX = twoLineSeekBar.centerX;
                // Left of the gap, progress grows over maxProgress - 2 units across the track
                // minus the gap; right of it, counting restarts at centerProgress + 1. With max
                // 100, center progress 50, trackWidth 500, centerX 250 and gap 10: position 100
                // gives 98*100/480 ≈ 20.4, so 20; position 400 gives 140*98/480 + 51 ≈ 79.6, so
                // 80; position 255 gives 50.
                float centerGap = twoLineSeekBar.centerGap;
                // Positions inside the gap around the center map to the center progress.
                float progress = position < centerX - centerGap ? ((twoLineSeekBar.maxProgress - 2) * position) / (twoLineSeekBar.trackWidth - (centerGap * 2.0f)) : position > centerX + centerGap ? (((position - centerX) - centerGap) * (twoLineSeekBar.maxProgress - 2)) / (twoLineSeekBar.trackWidth - (centerGap * 2.0f)) + twoLineSeekBar.centerProgress + 1.0f : twoLineSeekBar.centerProgress;
                int centerProgress = twoLineSeekBar.centerProgress;
                // A center at either end leaves no split track, so progress is plain position *
                // max / trackWidth: position 250 on a 500 track with max 100 gives 50.
                if (centerProgress == 0 || centerProgress == twoLineSeekBar.maxProgress) {
                    progress = (position * twoLineSeekBar.maxProgress) / twoLineSeekBar.trackWidth;
                }
                // The clamp matters because the clamped thumbX can be negative, which gives
                // negative progress.
                if (progress < 0.0f) {
                    progress = 0.0f;
                }
                int maxProgress = twoLineSeekBar.maxProgress;
                if (progress > maxProgress) {
                    progress = maxProgress;
                }
                TwoLineSeekBar.updateProgress(twoLineSeekBar, Math.round(progress));
                twoLineSeekBar.invalidate();
                return true;
            case 1:
                MotionView motionView = (MotionView) this.owner;
                // A null first event, multitouch, an active pinch or an unzoomed view all leave
                // panning to the superclass.
                if (!motionView.scrollEnabled || motionEvent1 == null || motionEvent2 == null || motionEvent1.getPointerCount() > 1 || motionEvent2.getPointerCount() > 1 || motionView.scaleDetector.isInProgress() || motionView.getScale() == 1.0f) {
                    return super.onScroll(motionEvent1, motionEvent2, distanceX, distanceY);
                }
                motionView.userInteracted = true;
                // Negated for the same reason as the seek bar: distance runs from the current
                // position back to the previous one.
                motionView.panBy(-distanceX, -distanceY);
                motionView.invalidate();
                return true;
            case 2:
                return super.onScroll(motionEvent1, motionEvent2, distanceX, distanceY);
            case 3:
                return super.onScroll(motionEvent1, motionEvent2, distanceX, distanceY);
            case 4:
                ImgViewTouchAndDraw imgViewTouchAndDraw = (ImgViewTouchAndDraw) this.owner;
                if (motionEvent1 == null || motionEvent2 == null || motionEvent1.getPointerCount() > 1 || motionEvent2.getPointerCount() > 1 || imgViewTouchAndDraw.scaleDetector.isInProgress() || imgViewTouchAndDraw.getScale() == 1.0f) {
                    return super.onScroll(motionEvent1, motionEvent2, distanceX, distanceY);
                }
                imgViewTouchAndDraw.panBy(-distanceX, -distanceY);
                imgViewTouchAndDraw.invalidate();
                // The view is panned yet the superclass default, false, is still returned.
                return super.onScroll(motionEvent1, motionEvent2, distanceX, distanceY);
            case 5:
                return super.onScroll(motionEvent1, motionEvent2, distanceX, distanceY);
            default:
                return super.onScroll(motionEvent1, motionEvent2, distanceX, distanceY);
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        switch (this.kind) {
            case 0:
                return super.onSingleTapConfirmed(e);
            case 1:
                return super.onSingleTapConfirmed(e);
            case 2:
                return super.onSingleTapConfirmed(e);
            case 3:
                // Kind 3 consumes the confirmed tap after logging; its selection work runs in
                // onSingleTapUp.
                EventLog.log(new Object[0]);
                return true;
            case 4:
                return super.onSingleTapConfirmed(e);
            case 5:
                TouchImageView touchImageView = (TouchImageView) this.owner;
                GestureDetector.OnDoubleTapListener onDoubleTapListener = touchImageView.doubleTapListener;
                if (onDoubleTapListener != null) {
                    // An attached double-tap listener takes over single taps entirely, and
                    // performClick runs only when there is none.
                    return onDoubleTapListener.onSingleTapConfirmed(e);
                }
                return touchImageView.performClick();
            case 6:
                // Kind 6 only logs a confirmed tap; cell selection happens in onSingleTapUp.
                Log.d("Gestures", "onSingleTapConfirmed: ");
                return true;
            default:
                return super.onSingleTapConfirmed(e);
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onSingleTapUp(MotionEvent e) {
        switch (this.kind) {
            case 0:
                TwoLineSeekBar twoLineSeekBar = (TwoLineSeekBar) this.owner;
                boolean handled = false;
                // With tapToStepEnabled off the tap is reported unhandled and progress stays as it
                // is.
                if (twoLineSeekBar.tapToStepEnabled) {
                    int target = twoLineSeekBar.progress - 1;
                    // A tap right of the thumb steps up by one; a tap on or left of it steps down
                    // by one, clamped to [0, maxProgress].
                    if (e.getX() > twoLineSeekBar.thumbX) {
                        target = twoLineSeekBar.progress + 1;
                    }
                    if (target < 0) {
                        target = 0;
                    }
                    int maxProgress = twoLineSeekBar.maxProgress;
                    if (target > maxProgress) {
                        target = maxProgress;
                    }
                    TwoLineSeekBar.updateProgress(twoLineSeekBar, Math.round(target));
                    // thumbX is saved, recomputed from the new progress, and then restored, so the
                    // scroller can animate from the old spot to the new one instead of jumping.
                    float previousX = twoLineSeekBar.thumbX;
                    twoLineSeekBar.updateThumbPosition();
                    // The thumb position travels on the scroller's y axis: moving from 120 to 130
                    // starts a 400 ms scroll at y 120 with dy 10.
                    twoLineSeekBar.scroller.startScroll(0, Math.round(previousX), 0, Math.round(twoLineSeekBar.thumbX - previousX), 400);
                    twoLineSeekBar.thumbX = previousX;
                    twoLineSeekBar.postInvalidate();
                    handled = true;
                }
                return handled;
            case 1:
                return super.onSingleTapUp(e);
            case 2:
                return true;
            case 3:
                EventLog.log(new Object[0]);
                // The owner's activeRenderer is what receives the tap, and only while it is not
                // locked; the tap is reported handled either way.
                CollageRenderer collageRenderer = ((CollageRenderer) this.owner).activeRenderer;
                if (!collageRenderer.locked) {
                    collageRenderer.handleTap(e.getX(), e.getY(), true);
                }
                return true;
            case 4:
                return super.onSingleTapUp(e);
            case 5:
                return super.onSingleTapUp(e);
            case 6:
                Log.d("Gestures", "onSingleTapUp: ");
                CollageView collageView = (CollageView) this.owner;
                // With adding set, taps skip cell selection and always open the photo picker.
                if (!collageView.adding) {
                    float x = e.getX();
                    float y = e.getY();
                    if (collageView.shapeState != null) {
                        int previousIndex = collageView.selectedIndex;
                        // Every cell is tested against the truncated tap point, so when cells
                        // overlap the highest index containing it wins.
                        int index = 0;
                        while (true) {
                            ShapeCell[] shapeCellArr = (ShapeCell[]) collageView.shapeState.cells;
                            if (index >= shapeCellArr.length) {
                                break;
                            }
                            if (shapeCellArr[index].bounds.contains((int) x, (int) y)) {
                                collageView.selectedIndex = index;
                            }
                            index++;
                        }
                        // A tap that misses every cell leaves selectedIndex as it was, so the
                        // previous selection is acted on again.
                        int selected = collageView.selectedIndex;
                        float selectedScale = 0.0f;
                        if (selected > -1) {
                            if (((ShapeCell[]) collageView.shapeState.cells)[selected].hasCustomImage) {
                                // In swap mode a tap on a different valid cell swaps the two
                                // images and leaves swap mode; tapping the same cell again stays
                                // in swap mode.
                                if (collageView.swapMode) {
                                    if (previousIndex != selected && previousIndex > -1 && selected > -1) {
                                        collageView.swapImages(selected, previousIndex);
                                        collageView.swapMode = false;
                                    }
                                } else if (collageView.lastShapeIndex == selected) {
                                    collageView.refreshTemplate();
                                } else if (((ShapeCell[]) collageView.shapeState.cells).length > 0) {
                                    // The listener is cast to TemplateStickerCallback to reach the
                                    // activity, which switches to view mode 1, shows the current
                                    // panel and drops any sticker being handled.
                                    TemplateActivity templateActivity = ((TemplateStickerCallback) collageView.listener).activity;
                                    templateActivity.viewMode = 1;
                                    TemplateActivity.showCurrentPanel(templateActivity);
                                    StickerView stickerView = templateActivity.stickerView;
                                    if (stickerView != null) {
                                        stickerView.setHandlingSticker(null);
                                    }
                                }
                                int current = collageView.selectedIndex;
                                if (current >= 0) {
                                    Matrix matrix = ((ShapeCell[]) collageView.shapeState.cells)[current].matrix;
                                    float[] values = collageView.matrixValues;
                                    matrix.getValues(values);
                                    selectedScale = values[0];
                                }
                                collageView.postInvalidate();
                            } else {
                                // A cell without its own image refreshes the template and asks the
                                // activity to pick a photo for it.
                                collageView.refreshTemplate();
                                CollageListener collageListener = collageView.listener;
                                if (collageListener != null) {
                                    ((TemplateStickerCallback) collageListener).activity.openPhotoPicker();
                                }
                            }
                        }
                    }
                }
                // This check runs after the selection block, so in adding mode the picker opens on
                // every tap and no cell is selected.
                if (collageView.adding) {
                    CollageListener collageListener2 = collageView.listener;
                    if (collageListener2 != null) {
                        ((TemplateStickerCallback) collageListener2).activity.openPhotoPicker();
                    }
                }
                return true;
            default:
                return super.onSingleTapUp(e);
        }
    }
}
