/*
 * Maps progress linearly from min..max onto a track that is inset by the thumb radius, and draws
 * the track, the filled part and the thumb. While a touch lasts, a bubble with the rounded value
 * is drawn above the thumb. Touch positions become values in seekTo. Both seekTo and setProgress
 * go through setProgressInternal, which clamps, redraws and calls onSeeking. A drag reports
 * onStartTrackingTouch on down, onSeeking for each changed value, and onStopTrackingTouch on up or
 * cancel.
 */
package com.privotra.views.indicatorseekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal seek bar whose thumb shows its value in a bubble above it while it is dragged.
 * Range and start value come from android:max, android:progress and android:min (0..100, 0 by
 * default); the accent colour of the theme tints the track and thumb.
 */
public class IndicatorSeekBar extends View {

    /** Sorted by attribute id, as obtainStyledAttributes needs. */
    private static final int[] ATTRS = {android.R.attr.max, android.R.attr.progress, android.R.attr.min};

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bubble = new RectF();
    private final float density;
    private final float thumbRadius;
    private final float indicatorHeight;
    private float min;
    private float max = 100f;
    private float progress;
    private boolean dragging;
    private OnSeekChangeListener listener;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        thumbRadius = 8f * density;
        indicatorHeight = 26f * density;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
            // These indices are positions in ATTRS, not attribute ids.
            max = a.getInt(0, 100);
            progress = a.getInt(1, 0);
            min = a.getInt(2, 0);
            a.recycle();
        }
        // Keeps max - min positive, because thumbX and seekTo divide by it. For example, min 50
        // with max 20 becomes max 51.
        if (max <= min) {
            max = min + 1f;
        }
        // A start value outside the range moves to the nearer end, so progress 150 with max 100
        // becomes 100.
        progress = Math.max(min, Math.min(max, progress));
        int accent = 0xff2196f3;
        TypedValue value = new TypedValue();
        // The default accent stays unless colorAccent resolves to a plain colour value.
        if (context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            accent = value.data;
        }
        trackPaint.setColor(Color.LTGRAY);
        trackPaint.setStrokeWidth(2f * density);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(accent);
        progressPaint.setStrokeWidth(2f * density);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        thumbPaint.setColor(accent);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(12f * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    public int getProgress() {
        return Math.round(progress);
    }

    public float getProgressFloat() {
        return progress;
    }

    public void setProgress(float value) {
        setProgressInternal(value, false);
    }

    private void setProgressInternal(float value, boolean fromUser) {
        float clamped = Math.max(min, Math.min(max, value));
        // Equal values return early, so the listener hears only real changes. Dragging past the
        // track end reports max once.
        if (clamped == progress) {
            return;
        }
        progress = clamped;
        invalidate();
        if (listener != null) {
            // A new SeekParams is made for each change. progress holds the rounded value and
            // progressFloat the exact one.
            SeekParams params = new SeekParams(this);
            params.progress = getProgress();
            params.progressFloat = progress;
            params.fromUser = fromUser;
            listener.onSeeking(params);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height for the bubble plus the thumb diameter plus 8dp of gaps. At density 2 that is 52
        // + 32 + 16 = 100px, before padding.
        int wanted = (int) Math.ceil(indicatorHeight + 2f * thumbRadius + 8f * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float thumbX() {
        // Example: with min 0, max 100, progress 25 and a track from 20 to 420px, the thumb is at
        // 20 + 400 * 0.25 = 120.
        return trackLeft() + (trackRight() - trackLeft()) * (progress - min) / (max - min);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The track sits the thumb radius plus 4dp above the bottom padding, which leaves the
        // space above it for the bubble.
        float cy = getHeight() - getPaddingBottom() - thumbRadius - 4f * density;
        float x = thumbX();
        canvas.drawLine(trackLeft(), cy, trackRight(), cy, trackPaint);
        canvas.drawLine(trackLeft(), cy, x, cy, progressPaint);
        canvas.drawCircle(x, cy, thumbRadius, thumbPaint);
        if (dragging) {
            String text = String.valueOf(getProgress());
            // Half-width is the text plus 6dp on each side, but at least 14dp, so a short value
            // like "5" still gets a 28dp bubble.
            float half = Math.max(textPaint.measureText(text) / 2f + 6f * density, 14f * density);
            float bottom = cy - thumbRadius - 4f * density;
            bubble.set(x - half, bottom - indicatorHeight + 4f * density, x + half, bottom);
            canvas.drawRoundRect(bubble, 6f * density, 6f * density, thumbPaint);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Subtracting the mean of ascent and descent centres the glyphs vertically in the
            // bubble.
            canvas.drawText(text, x, bubble.centerY() - (fm.ascent + fm.descent) / 2f, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                if (getParent() != null) {
                    // Keeps scrolling parents from intercepting the rest of the gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                // Down moves the thumb to the finger straight away, after onStartTrackingTouch.
                seekTo(event.getX());
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The last position is applied first, so the final onSeeking arrives before
                // onStopTrackingTouch.
                seekTo(event.getX());
                dragging = false;
                invalidate();
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void seekTo(float x) {
        float width = trackRight() - trackLeft();
        // Returns when there is no room for a track, for example before layout when the width is
        // 0.
        if (width <= 0f) {
            return;
        }
        // Example: x 220 on a track from 20 to 420 gives a fraction of 0.5, which is 50 for a
        // 0..100 range. Points off either end clamp to 0 or 1.
        float fraction = Math.max(0f, Math.min(1f, (x - trackLeft()) / width));
        setProgressInternal(min + fraction * (max - min), true);
    }
}
