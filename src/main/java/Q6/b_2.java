package Q6;

import android.graphics.Bitmap;

/**
 * Receives a picture to add to the editor as a sticker.
 */
public interface b_2 {
    void onStickerBitmap(Bitmap bitmap);
}
