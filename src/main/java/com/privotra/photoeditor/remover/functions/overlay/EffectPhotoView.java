/*
 * Each draw stacks up to three bitmaps, each stretched over the whole view: the original, then the
 * filtered picture at the opacity's alpha, then the cut-out person only on the background tab.
 * Every setter except setRatio stores its value and calls invalidate, so the next draw shows the
 * change. onMeasure sizes the view from displayWidth and displayHeight when both are set.
 */
package com.privotra.photoeditor.remover.functions.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Preview of the effect and overlay tools: the original picture, the filtered picture over it at
 * the chosen opacity (0 to 100), and, on the "TAB_FILTER_BACKGROUND" tab, the person cut out of
 * the original on top, so the filter shows on the background only. displayWidth and displayHeight
 * are the size the view takes; ratio is the picture's width over its height.
 */
public class EffectPhotoView extends View {
    /**
     * onDraw only checks for TAB_FILTER_BACKGROUND, so any other tab string draws like this one.
     */
    public static final String TAB_FILTER_ALL = "TAB_FILTER_ALL";
    public static final String TAB_FILTER_BACKGROUND = "TAB_FILTER_BACKGROUND";

    public Bitmap bitmapOrigin;
    public Bitmap filterBitmap;
    public Bitmap bitmapOriginPeople;
    public String tab = TAB_FILTER_ALL;
    public int opacity = 100;
    public float ratio;
    public float displayWidth;
    public float displayHeight;
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint filterPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect bounds = new Rect();

    public EffectPhotoView(Context context) {
        super(context);
    }

    public EffectPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the value; it neither redraws nor remeasures, and onDraw does not read it.
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setBitmapOrigin(Bitmap bitmap) {
        this.bitmapOrigin = bitmap;
        invalidate();
    }

    public void setFilterBitmap(Bitmap bitmap) {
        this.filterBitmap = bitmap;
        invalidate();
    }

    public void setOpacityFilterBitmap(int opacity) {
        // Clamped to 0..100, so 150 becomes 100 and -5 becomes 0.
        this.opacity = Math.max(0, Math.min(100, opacity));
        invalidate();
    }

    public void setBitmapOriginPeople(Bitmap bitmap) {
        this.bitmapOriginPeople = bitmap;
        invalidate();
    }

    public String getTab() {
        return this.tab;
    }

    public void setTab(String tab) {
        this.tab = tab;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both sizes must be positive. The measure specs are then ignored and the floats are
        // truncated, so 320.7 becomes 320. Otherwise View's default measuring applies.
        if (this.displayWidth > 0 && this.displayHeight > 0) {
            setMeasuredDimension((int) this.displayWidth, (int) this.displayHeight);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A null source rect scales the whole bitmap into these bounds, so a picture whose shape
        // differs from the view's is stretched.
        this.bounds.set(0, 0, getWidth(), getHeight());
        // Recycled bitmaps are skipped, because Canvas throws when asked to draw one.
        if (this.bitmapOrigin != null && !this.bitmapOrigin.isRecycled()) {
            canvas.drawBitmap(this.bitmapOrigin, null, this.bounds, this.bitmapPaint);
        }
        if (this.filterBitmap != null && !this.filterBitmap.isRecycled()) {
            // Maps percent to alpha with integer division: opacity 50 gives 12750 / 100 = 127.
            this.filterPaint.setAlpha(this.opacity * 255 / 100);
            canvas.drawBitmap(this.filterBitmap, null, this.bounds, this.filterPaint);
        }
        // Drawn last at full alpha, so the original person covers the filtered layer and the
        // filter shows only around them.
        if (TAB_FILTER_BACKGROUND.equals(this.tab) && this.bitmapOriginPeople != null
                && !this.bitmapOriginPeople.isRecycled()) {
            canvas.drawBitmap(this.bitmapOriginPeople, null, this.bounds, this.bitmapPaint);
        }
    }
}
