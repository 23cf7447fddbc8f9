package com.privotra.photoeditor.remover.functions.adjust.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import gesture.ViewGestureListener;

/**
 * Seek bar for adjustments that have a neutral value in the middle: a track from minX to maxX,
 * a centre mark at centerProgress, and a highlighted line from the centre to the thumb. Dragging
 * moves the thumb (positions within centerGap of the centre snap to centerProgress); with
 * tapToStepEnabled a tap steps the progress by one towards the tap, animated by the scroller
 * (which carries the thumb x on its y axis).
 */
public class TwoLineSeekBar extends View {
    public int maxProgress = 100;
    public int centerProgress = 50;
    public int progress = 50;
    public boolean tapToStepEnabled = true;
    /** Thumb position, relative to the track start minus thumbOffset. */
    public float thumbX;
    public float minX;
    public float maxX;
    public float thumbOffset;
    public float centerX;
    public float centerGap;
    public float trackWidth;
    public final Scroller scroller;
    public final GestureDetector gestureDetector;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;

    public TwoLineSeekBar(Context context) {
        this(context, null);
    }

    public TwoLineSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 8.0f * density;
        thumbOffset = thumbRadius;
        centerGap = 4.0f * density;
        trackPaint.setColor(Color.LTGRAY);
        trackPaint.setStrokeWidth(2.0f * density);
        highlightPaint.setColor(Color.WHITE);
        highlightPaint.setStrokeWidth(2.0f * density);
        thumbPaint.setColor(Color.WHITE);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new ViewGestureListener(this, 0));
    }

    /** Sets the bar's progress and redraws. */
    public static void updateProgress(TwoLineSeekBar bar, int progress) {
        bar.progress = progress;
        bar.invalidate();
    }

    /** Puts the thumb where the current progress belongs on the track. */
    public void updateThumbPosition() {
        float position;
        if (centerProgress == 0 || centerProgress == maxProgress || maxProgress <= 2) {
            position = maxProgress == 0 ? 0.0f : progress * trackWidth / maxProgress;
        } else if (progress < centerProgress) {
            position = progress * (trackWidth - centerGap * 2.0f) / (maxProgress - 2);
        } else if (progress > centerProgress) {
            position = (progress - centerProgress - 1) * (trackWidth - centerGap * 2.0f) / (maxProgress - 2)
                    + centerX + centerGap;
        } else {
            position = centerX;
        }
        thumbX = position;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        minX = thumbRadius;
        maxX = w - thumbRadius;
        trackWidth = maxX - minX;
        centerX = maxProgress == 0 ? 0.0f : trackWidth * centerProgress / maxProgress;
        updateThumbPosition();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        return handled || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            thumbX = scroller.getCurrY();
            postInvalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() / 2.0f;
        canvas.drawLine(minX, y, maxX, y, trackPaint);
        float center = minX + centerX;
        canvas.drawCircle(center, y, thumbRadius / 3.0f, trackPaint);
        float thumb = Math.max(minX, Math.min(maxX, minX + thumbX));
        canvas.drawLine(center, y, thumb, y, highlightPaint);
        canvas.drawCircle(thumb, y, thumbRadius, thumbPaint);
    }
}
