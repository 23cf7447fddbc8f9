package app.editor;

import android.graphics.Bitmap;

/** Receives a finished bitmap. */
public interface BitmapCallback {
   /**
    * Receives the finished bitmap once processing completes.
    */
   void onBitmapReady(Bitmap finalBitmap);
}
