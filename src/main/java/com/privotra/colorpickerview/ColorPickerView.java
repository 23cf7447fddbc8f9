/*
 * Builds the picker from two child views, added in this order: the palette, stretched to fill the
 * view, and the selector, sized selectorSize square. An optional flag view is added last, so it
 * draws on top. A touch is first pulled onto the palette by PointMapper, then read by colorAt and
 * stored in pureColor, color and selectedPoint; moveSelector and updateFlagView then place the
 * selector and the flag. notifyColorChanged passes the colour through k and then l, and each
 * replaces color with its assembleColor result. An initial colour from the layout waits in
 * initialColor until the view first has a non-zero size, and is then handed to a posted runnable.
 */
package com.privotra.colorpickerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.privotra.ads.loader.DispatchRunnable;
import com.privotra.colorpickerview.flag.FlagView;
import com.privotra.colorpickerview.listeners.ColorChangeListener;
import com.privotra.colorpickerview.sliders.AlphaSlideBar;
import com.privotra.colorpickerview.sliders.BrightnessSlideBar;

import app.colorpicker.ArgbColor;
import app.colorpicker.ColorPickerAttrs;
import app.colorpicker.ColorPickerRunnable;
import app.core.HardnessSeekListener;
import app.listeners.GlobalLayoutDispatcher;

/**
 * A colour palette (the HSV wheel unless the layout gives another drawable) with a selector that
 * follows the touch. The colour under the touch becomes the pure colour; the attached alpha and
 * brightness slide bars turn it into the selected colour (getColor). With a preference name the
 * selection is restored from, and saved to, the colour picker's preferences.
 */
public class ColorPickerView extends FrameLayout {

    /** Indices into ColorPickerAttrs.attrsColorPicker (sorted by attribute id). */
    private static final int ATTR_ACTION_MODE = 0;
    /**
     * Each index must match the attribute's position in ColorPickerAttrs.attrsColorPicker; a wrong
     * index reads another attribute's value or the default.
     */
    private static final int ATTR_FLAG_ALPHA = 2;
    private static final int ATTR_FLAG_FLIPABLE = 3;
    private static final int ATTR_INITIAL_COLOR = 4;
    private static final int ATTR_PALETTE = 5;
    private static final int ATTR_PREFERENCE_NAME = 6;
    private static final int ATTR_SELECTOR = 7;
    private static final int ATTR_SELECTOR_ALPHA = 8;
    private static final int ATTR_SELECTOR_SIZE = 9;
    /** Action mode 1: listeners hear of the colour only when the finger is lifted. */
    private static final int ACTION_MODE_LAST = 1;

    /** The selected colour: the pure colour as the slide bars change it. */
    public int color;
    /** The palette's colour under the selector. */
    public int pureColor;
    /**
     * Last selected point in this view's coordinates, set by a touch and by e.
     */
    public Point selectedPoint = new Point();
    public ImageView paletteView;
    public ImageView selector;
    public FlagView flagView;
    public AlphaSlideBar k;
    public BrightnessSlideBar l;
    public ColorChangeListener colorListener;
    public HardnessSeekListener preferenceManager;
    private String preferenceName;
    /**
     * 0 unless the layout sets it; only ACTION_MODE_LAST changes behaviour, in onTouchEvent.
     */
    private int actionMode;
    private float flagAlpha = 1f;
    private boolean flagFlipAble = true;
    /**
     * Selector width and height in pixels; half of it offsets both the selector's position and the
     * flag's vertical position.
     */
    private int selectorSize;
    private int initialColor;
    /**
     * True only when the layout gives an initial colour; the first onSizeChanged with both sides
     * positive clears it, so the colour is applied once.
     */
    private boolean initialColorPending;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // Default selector size is 24dp, e.g. 72 px at density 3; the selector-size attribute may
        // override it below.
        selectorSize = Math.round(24f * density);
        Drawable palette = null;
        Drawable selectorDrawable = null;
        float selectorAlpha = 1f;
        // Without attributes (the one- and two-argument constructors with null) every setting
        // keeps its field default, and the palette and selector fall back to the built-in
        // drawables.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, ColorPickerAttrs.attrsColorPicker);
            actionMode = a.getInt(ATTR_ACTION_MODE, 0);
            flagAlpha = a.getFloat(ATTR_FLAG_ALPHA, 1f);
            flagFlipAble = a.getBoolean(ATTR_FLAG_FLIPABLE, true);
            // hasValue is checked so that an initial colour of 0 set in the layout still counts,
            // while a missing attribute means no initial selection.
            if (a.hasValue(ATTR_INITIAL_COLOR)) {
                initialColor = a.getColor(ATTR_INITIAL_COLOR, 0);
                initialColorPending = true;
            }
            palette = a.getDrawable(ATTR_PALETTE);
            preferenceName = a.getString(ATTR_PREFERENCE_NAME);
            selectorDrawable = a.getDrawable(ATTR_SELECTOR);
            selectorAlpha = a.getFloat(ATTR_SELECTOR_ALPHA, 1f);
            selectorSize = a.getDimensionPixelSize(ATTR_SELECTOR_SIZE, selectorSize);
            // Recycled only after every attribute has been read, because a recycled TypedArray
            // must not be read again.
            a.recycle();
        }
        paletteView = new ImageView(context);
        paletteView.setImageDrawable(palette != null ? palette : new PaletteDrawable());
        // Added before the selector, so the selector draws over the palette.
        addView(paletteView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        selector = new ImageView(context);
        if (selectorDrawable == null) {
            // Default selector: a transparent oval with a white 3dp stroke of at least 1 px, e.g.
            // a 3 px stroke at density 1.
            GradientDrawable ring = new GradientDrawable();
            ring.setShape(GradientDrawable.OVAL);
            ring.setColor(Color.TRANSPARENT);
            ring.setStroke(Math.max(1, Math.round(3f * density)), Color.WHITE);
            selectorDrawable = ring;
        }
        selector.setImageDrawable(selectorDrawable);
        selector.setAlpha(selectorAlpha);
        // The selector is positioned by setX and setY in moveSelector, not by its layout gravity.
        addView(selector, new LayoutParams(selectorSize, selectorSize));
        preferenceManager = HardnessSeekListener.getInstance(context);
        // The view tree observer calls this listener on every global layout pass, not just the
        // first.
        getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutDispatcher(this, 4));
    }

    public String getPreferenceName() {
        return preferenceName;
    }

    /**
     * Also pushes the name into whichever slide bars are already attached; bars attached
     * afterwards do not get it from here.
     */
    public void setPreferenceName(String preferenceName) {
        this.preferenceName = preferenceName;
        if (k != null) {
            k.setPreferenceName(preferenceName);
        }
        if (l != null) {
            l.setPreferenceName(preferenceName);
        }
    }

    public void setColorListener(ColorChangeListener listener) {
        colorListener = listener;
    }

    public int getColor() {
        return color;
    }

    public void setPureColor(int pureColor) {
        this.pureColor = pureColor;
    }

    public ArgbColor getColorEnvelope() {
        return new ArgbColor(getColor());
    }

    public AlphaSlideBar getAlphaSlideBar() {
        return k;
    }

    public BrightnessSlideBar getBrightnessSlider() {
        return l;
    }

    public void setFlagView(FlagView flagView) {
        // The old flag is removed first, so there is at most one flag child; passing null only
        // removes it.
        if (this.flagView != null) {
            removeView(this.flagView);
        }
        this.flagView = flagView;
        if (flagView != null) {
            // The flip and alpha settings from the layout are copied onto the flag when it is
            // attached.
            flagView.flipAble = flagFlipAble;
            flagView.setAlpha(flagAlpha);
            addView(flagView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /** The palette's colour at a point of this view; 0 (transparent) where the palette has none. */
    public int colorAt(int x, int y) {
        Drawable drawable = paletteView.getDrawable();
        if (drawable == null) {
            return 0;
        }
        // Moves the view point into the palette's content area by removing the palette's position
        // and padding, e.g. a touch at (110, 60) with the palette at left 10 and no padding gives
        // (100, 60).
        float[] point = {x - paletteView.getLeft() - paletteView.getPaddingLeft(),
                y - paletteView.getTop() - paletteView.getPaddingTop()};
        Matrix inverse = new Matrix();
        // Undoing the image matrix (the scale type's scaling and translation) gives drawable
        // coordinates; when the matrix cannot be inverted, the point is used unscaled.
        if (paletteView.getImageMatrix().invert(inverse)) {
            inverse.mapPoints(point);
        }
        if (drawable instanceof PaletteDrawable) {
            return ((PaletteDrawable) drawable).colorAt(point[0], point[1]);
        }
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            Rect bounds = drawable.getBounds();
            if (bitmap == null || bounds.width() <= 0 || bounds.height() <= 0) {
                return 0;
            }
            // Scales a drawable-space point to bitmap pixels, e.g. x 50 within bounds 0..200 on a
            // 400 px wide bitmap gives pixel 100.
            int px = (int) ((point[0] - bounds.left) * bitmap.getWidth() / bounds.width());
            int py = (int) ((point[1] - bounds.top) * bitmap.getHeight() / bounds.height());
            // Points outside the bitmap return 0, the same value as a transparent pixel, so
            // callers treat both as having no colour.
            if (px < 0 || py < 0 || px >= bitmap.getWidth() || py >= bitmap.getHeight()) {
                return 0;
            }
            return bitmap.getPixel(px, py);
        }
        // Drawables of any other type have no colour lookup and always report 0.
        return 0;
    }

    /** Centres the selector on the point. */
    public void moveSelector(int x, int y) {
        // Subtracting half the size puts the selector's centre, not its top-left corner, on the
        // point; e.g. size 72 at (200, 100) gives setX 164 and setY 64.
        selector.setX(x - selectorSize / 2f);
        selector.setY(y - selectorSize / 2f);
    }

    public void updateSelector(Point point) {
        moveSelector(point.x, point.y);
        updateFlagView(point);
    }

    /**
     * Takes a new colour and lets the slide bars turn it into the selected colour: the alpha bar
     * sets its alpha, then the brightness bar its value. The flag shows the result.
     */
    public void notifyColorChanged(int color, boolean fromUser) {
        // color starts as the given colour and is then replaced by k's and then l's assembleColor
        // result, so l has the last word; with both bars null, the selected colour is the argument
        // itself.
        this.color = color;
        if (k != null) {
            // Each bar's d() runs just before its assembleColor is read.
            k.d();
            this.color = k.assembleColor();
        }
        if (l != null) {
            l.d();
            this.color = l.assembleColor();
        }
        if (flagView != null) {
            flagView.onRefresh(getColorEnvelope());
        }
    }

    /** Places the flag over the selector point (under it when there is no room above). */
    public void updateFlagView(Point point) {
        if (flagView == null) {
            return;
        }
        // The flag's content is refreshed before it is placed; width and height fall back to the
        // measured size before the flag's first layout, when getWidth returns 0.
        flagView.onRefresh(getColorEnvelope());
        int width = flagView.getWidth() > 0 ? flagView.getWidth() : flagView.getMeasuredWidth();
        int height = flagView.getHeight() > 0 ? flagView.getHeight() : flagView.getMeasuredHeight();
        // Puts the flag's bottom half a selector above the point, e.g. point y 100, flag height
        // 108 and selector 72 give y -44.
        float y = point.y - height - selectorSize / 2f;
        // The flag flips below the point only when it would leave the top of this view and it is
        // flipable; in the example above, -44 becomes 136.
        if (y < 0f && flagView.flipAble) {
            y = point.y + selectorSize / 2f;
        }
        // Centres the flag on the point, clamped to the range 0..(view width - flag width), e.g.
        // view 600, flag 336 and point x 50 give 0; a flag wider than the view ends at 0.
        float x = Math.max(0f, Math.min(getWidth() - width, point.x - width / 2f));
        flagView.setX(x);
        flagView.setY(y);
        flagView.setVisibility(VISIBLE);
    }

    /**
     * Selects a colour by its hue and saturation on the HSV wheel; the slide bars take its alpha
     * and value. Other palettes have no such mapping.
     */
    public void e(int color) throws IllegalAccessException {
        Drawable drawable = paletteView.getDrawable();
        // Only the built-in wheel can map a colour back to a point, so a palette drawable set in
        // the layout makes this throw.
        if (!(drawable instanceof PaletteDrawable)) {
            throw new IllegalAccessException("A colour can be selected by its HSV values only on the HSV palette.");
        }
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Hue and saturation fix the point on the wheel; the value (brightness) is left to l.
        Point inPalette = ((PaletteDrawable) drawable).pointOf(hsv[0], hsv[1]);
        // Moves the palette-content point back into this view's coordinates, reversing colorAt's
        // offset; the image matrix is not applied here.
        Point point = new Point(inPalette.x + paletteView.getLeft() + paletteView.getPaddingLeft(),
                inPalette.y + paletteView.getTop() + paletteView.getPaddingTop());
        // pureColor keeps the hue and saturation at full value, e.g. dark red 0xFF800000 gives
        // 0xFFFF0000.
        pureColor = Color.HSVToColor(new float[]{hsv[0], hsv[1], 1f});
        selectedPoint = point;
        if (k != null) {
            // Alpha is given as a fraction, e.g. alpha 128 gives about 0.5; l gets the HSV value.
            k.setSelectorPosition(Color.alpha(color) / 255f);
        }
        if (l != null) {
            l.setSelectorPosition(hsv[2]);
        }
        moveSelector(point.x, point.y);
        // Runs after both bars are positioned; notifyColorChanged then reads color back through
        // them.
        notifyColorChanged(color, false);
        updateFlagView(point);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Waits for positive width and height so the posted selection has real bounds to work
        // with; clearing the flag keeps later resizes from resetting the user's choice.
        if (initialColorPending && w > 0 && h > 0) {
            initialColorPending = false;
            // Posted, not called directly, so it runs on a later turn of the UI thread, after this
            // callback returns.
            post(new ColorPickerRunnable(this, initialColor, 0));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled picker returns false, so the touch can go to other views.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Stops parents such as scroll containers from taking over the gesture while the
                // finger drags over the palette.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                selector.setPressed(true);
                // PointMapper pulls a point that has no colour back onto the wheel's rim or into
                // the view, so dragging past the edge keeps selecting.
                Point point = PointMapper.mapToView(this, new Point((int) event.getX(), (int) event.getY()));
                int touched = colorAt(point.x, point.y);
                // If even the mapped point has no colour (e.g. a transparent bitmap pixel), the
                // event is consumed and the selection stays unchanged.
                if (touched == 0) {
                    return true;
                }
                // Both fields take the raw colour at once; notifyColorChanged may then recompute
                // color through the slide bars.
                pureColor = touched;
                color = touched;
                selectedPoint = point;
                moveSelector(point.x, point.y);
                // In action mode 1 the colour is not passed through the slide bars while dragging,
                // so color, and with it the flag, shows the raw palette colour.
                if (actionMode != ACTION_MODE_LAST) {
                    notifyColorChanged(touched, true);
                }
                updateFlagView(point);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selector.setPressed(false);
                // The lift is handled by a posted runnable, which runs after this event has been
                // processed.
                post(new DispatchRunnable(this, 1));
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
