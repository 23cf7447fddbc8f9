package com.privotra.photoeditor.remover.module.body.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import app.animation.AnimationCallback;

/**
 * A horizontal seek bar over minValue..maxValue whose highlighted part starts at 0 (its start
 * point) and runs to the thumb, so it shows negative and positive values alike. The listener hears
 * onStart when the finger goes down, onUpdate with each rounded value, onEnd when it is lifted.
 */
public class StartPointSeekBar extends View {
    public double minValue = -100.0;
    public double maxValue = 100.0;
    public double progress;
    public AnimationCallback listener;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private boolean dragging;

    public StartPointSeekBar(Context context) {
        this(context, null);
    }

    public StartPointSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        this.thumbRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9, getResources().getDisplayMetrics());
        this.trackPaint.setColor(Color.LTGRAY);
        this.trackPaint.setStrokeWidth(3 * density);
        this.trackPaint.setStrokeCap(Paint.Cap.ROUND);
        this.rangePaint.setColor(0xFFFF4081);
        this.rangePaint.setStrokeWidth(3 * density);
        this.rangePaint.setStrokeCap(Paint.Cap.ROUND);
        this.thumbPaint.setColor(Color.WHITE);
    }

    public void setOnSeekBarChangeListener(AnimationCallback listener) {
        this.listener = listener;
    }

    public double getProgress() {
        return this.progress;
    }

    /** Sets the value (kept inside the range) without telling the listener. */
    public void setProgress(double value) {
        this.progress = Math.max(this.minValue, Math.min(this.maxValue, value));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (this.thumbRadius * 2 + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private float left() {
        return getPaddingLeft() + this.thumbRadius;
    }

    private float right() {
        return getWidth() - getPaddingRight() - this.thumbRadius;
    }

    private float valueToX(double value) {
        double range = this.maxValue - this.minValue;
        double ratio = range == 0 ? 0 : (value - this.minValue) / range;
        return (float) (left() + ratio * (right() - left()));
    }

    private double xToValue(float x) {
        float width = right() - left();
        double ratio = width <= 0 ? 0 : (x - left()) / width;
        ratio = Math.max(0, Math.min(1, ratio));
        return this.minValue + ratio * (this.maxValue - this.minValue);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        canvas.drawLine(left(), cy, right(), cy, this.trackPaint);
        double start = Math.max(this.minValue, Math.min(this.maxValue, 0.0));
        canvas.drawLine(valueToX(start), cy, valueToX(this.progress), cy, this.rangePaint);
        float thumbX = valueToX(this.progress);
        canvas.drawCircle(thumbX, cy, this.thumbRadius, this.thumbPaint);
        canvas.drawCircle(thumbX, cy, this.thumbRadius / 2f, this.rangePaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.dragging = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                if (this.listener != null) {
                    this.listener.onStart();
                }
                track(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (this.dragging) {
                    track(event.getX());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (this.dragging) {
                    this.dragging = false;
                    track(event.getX());
                    if (this.listener != null) {
                        this.listener.onEnd();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void track(float x) {
        double value = Math.round(xToValue(x));
        if (value != this.progress) {
            this.progress = value;
            invalidate();
            if (this.listener != null) {
                this.listener.onUpdate((long) value);
            }
        }
    }
}
