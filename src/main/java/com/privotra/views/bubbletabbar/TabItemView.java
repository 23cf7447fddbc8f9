package com.privotra.views.bubbletabbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * One tab of a CreativeTabBar: its icon and title (android:drawableTop, android:text). The
 * selected tab sits in a rounded bubble tinted with its text colour; the others are dimmed.
 */
public class TabItemView extends TextView {

    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bubble = new RectF();
    private final float radius;

    public TabItemView(Context context) {
        this(context, null);
    }

    public TabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 16f * context.getResources().getDisplayMetrics().density;
        setGravity(Gravity.CENTER);
        setClickable(true);
        setAlpha(0.6f);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setAlpha(selected ? 1f : 0.6f);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isSelected()) {
            bubblePaint.setColor((getCurrentTextColor() & 0x00ffffff) | 0x33000000);
            bubble.set(0f, 0f, getWidth(), getHeight());
            canvas.drawRoundRect(bubble, radius, radius, bubblePaint);
        }
        super.onDraw(canvas);
    }
}
