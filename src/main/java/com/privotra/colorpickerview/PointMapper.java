package com.privotra.colorpickerview;

import android.graphics.Point;

/** Keeps a picker point on its palette's colours. */
public final class PointMapper {

    private PointMapper() {
    }

    /**
     * The point itself when the palette has a colour there; otherwise, for the HSV wheel, the
     * nearest point on its rim, and for other palettes the point clamped into the view.
     */
    public static Point mapToView(ColorPickerView view, Point point) {
        if (view.colorAt(point.x, point.y) != 0) {
            return point;
        }
        int width = view.getWidth();
        int height = view.getHeight();
        if (view.paletteView.getDrawable() instanceof PaletteDrawable) {
            float cx = width / 2f;
            float cy = height / 2f;
            float radius = Math.min(width, height) / 2f - 1f;
            float dx = point.x - cx;
            float dy = point.y - cy;
            float distance = (float) Math.sqrt(dx * dx + dy * dy);
            if (distance > radius && distance > 0f) {
                return new Point(Math.round(cx + dx * radius / distance), Math.round(cy + dy * radius / distance));
            }
            return point;
        }
        return new Point(Math.max(0, Math.min(width - 1, point.x)), Math.max(0, Math.min(height - 1, point.y)));
    }
}
