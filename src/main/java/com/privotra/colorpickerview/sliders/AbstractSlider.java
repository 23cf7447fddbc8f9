package com.privotra.colorpickerview.sliders;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.privotra.colorpickerview.ColorPickerView;

/**
 * A horizontal bar under a selector the user drags. The selector's place along the bar (0 at the
 * left, 1 at the right) sets one property of the ColorPickerView's colour; the bar shows that
 * property's range for the picker's current pure colour. Attributes (in the styleable the
 * subclass passes): border colour, border size, selector drawable.
 */
public abstract class AbstractSlider extends FrameLayout {

    public ColorPickerView b;
    public ImageView selector;
    /** Where the selector is along the bar, 0..1. */
    protected float selectorPosition = 1f;
    protected final int selectorSize;
    protected final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final RectF bar = new RectF();
    private String preferenceName;

    protected AbstractSlider(Context context, AttributeSet attrs, int defStyleAttr, int[] styleable) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        float density = context.getResources().getDisplayMetrics().density;
        int borderColor = Color.LTGRAY;
        float borderSize = 2f * density;
        Drawable selectorDrawable = null;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, styleable);
            borderColor = a.getColor(0, borderColor);
            borderSize = a.getDimension(1, borderSize);
            selectorDrawable = a.getDrawable(2);
            a.recycle();
        }
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderSize);
        selectorSize = Math.round(20f * density);
        if (selectorDrawable == null) {
            GradientDrawable knob = new GradientDrawable();
            knob.setShape(GradientDrawable.OVAL);
            knob.setColor(Color.WHITE);
            knob.setStroke(Math.max(1, Math.round(density)), Color.GRAY);
            selectorDrawable = knob;
        }
        selector = new ImageView(context);
        selector.setImageDrawable(selectorDrawable);
        addView(selector, new LayoutParams(selectorSize, selectorSize, Gravity.CENTER_VERTICAL));
    }

    public String getPreferenceName() {
        return preferenceName;
    }

    public void setPreferenceName(String preferenceName) {
        this.preferenceName = preferenceName;
    }

    public int getSelectorSize() {
        return selectorSize;
    }

    /** The selector's left edge in this view, as saved in the preferences. */
    public int getSelectorX() {
        return Math.round(selector.getX());
    }

    /** Redraws the bar for the picker's current pure colour. */
    public void d() {
        if (getWidth() > 0) {
            updatePaint(barPaint);
        }
        invalidate();
    }

    /** The picker's colour with this bar's property set from the selector's place. */
    public abstract int assembleColor();

    /** Sets the bar's shader for the picker's current pure colour over the bar rectangle. */
    protected abstract void updatePaint(Paint paint);

    /**
     * Centres the selector on x, kept within the bar, and passes the resulting colour to the
     * picker.
     */
    public void updateSelectorX(int x) {
        float left = selectorSize / 2f;
        float right = getWidth() - left;
        float clamped = Math.max(left, Math.min(right, x));
        selectorPosition = right > left ? (clamped - left) / (right - left) : 1f;
        selector.setX(clamped - left);
        if (b != null) {
            b.notifyColorChanged(assembleColor(), true);
        }
    }

    /** Moves the selector to a place along the bar (0..1) without notifying the picker. */
    public void setSelectorPosition(float position) {
        selectorPosition = Math.max(0f, Math.min(1f, position));
        placeSelector();
    }

    private void placeSelector() {
        float range = getWidth() - selectorSize;
        if (range > 0f) {
            selector.setX(range * selectorPosition);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = selectorSize + getPaddingTop() + getPaddingBottom();
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(resolveSize(wanted, heightMeasureSpec), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float half = selectorSize / 2f;
        float barHeight = selectorSize / 2f;
        bar.set(half, (h - barHeight) / 2f, w - half, (h + barHeight) / 2f);
        updatePaint(barPaint);
        placeSelector();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = bar.height() / 2f;
        canvas.drawRoundRect(bar, radius, radius, barPaint);
        canvas.drawRoundRect(bar, radius, radius, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                selector.setPressed(true);
                updateSelectorX((int) event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                updateSelectorX((int) event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selector.setPressed(false);
                updateSelectorX((int) event.getX());
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** The pure colour of the attached picker, white before one is attached. */
    protected int pureColor() {
        return b != null ? b.pureColor | 0xff000000 : Color.WHITE;
    }
}
