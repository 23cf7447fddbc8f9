package sticker;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import app.sticker.StickerDrawable;
import gestures.TouchHandler;

/**
 * A round button drawn on a corner of the selected sticker. position is the corner (0 left-top,
 * 1 right-top, 2 left-bottom, 3 right-bottom), tag names the action ("REMOVE", "ZOOM", "FLIP"...),
 * iconEvent does it.
 */
public class StickerIcon extends StickerDrawable implements TouchHandler {
    public static final float DEFAULT_RADIUS = 30f;

    public final int position;
    public final String tag;
    public TouchHandler iconEvent;
    public float radius = DEFAULT_RADIUS;
    public float x;
    public float y;

    public StickerIcon(Drawable drawable, int position, String tag) {
        super(drawable);
        this.position = position;
        this.tag = tag;
    }

    public void draw(Canvas canvas, Paint paint) {
        canvas.drawCircle(x, y, radius, paint);
        draw(canvas);
    }

    @Override
    public void onStickerTouch(StickerView stickerView, MotionEvent event) {
        if (iconEvent != null) {
            iconEvent.onStickerTouch(stickerView, event);
        }
    }

    @Override
    public void onStickerDrag(StickerView stickerView, MotionEvent event) {
        if (iconEvent != null) {
            iconEvent.onStickerDrag(stickerView, event);
        }
    }

    @Override
    public void onStickerRelease(StickerView stickerView, MotionEvent event) {
        if (iconEvent != null) {
            iconEvent.onStickerRelease(stickerView, event);
        }
    }
}
