package gestures;

import android.view.MotionEvent;

import sticker.StickerView;

/** What a sticker's corner icon does when it is pressed, dragged and released. */
public interface TouchHandler {
    void onStickerTouch(StickerView stickerView, MotionEvent event);

    void onStickerDrag(StickerView stickerView, MotionEvent event);

    void onStickerRelease(StickerView stickerView, MotionEvent event);
}
