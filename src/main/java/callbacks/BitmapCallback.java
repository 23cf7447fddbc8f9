package callbacks;

import android.graphics.Bitmap;

/** Told the outcome of a bitmap load (BitmapTarget modes 2 to 4). */
public interface BitmapCallback {
    void onSuccess(Bitmap bitmap);

    void onFailure();
}
