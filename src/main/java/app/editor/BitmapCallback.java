package app.editor;

import android.graphics.Bitmap;

/** Receives a finished bitmap; as an EditorHelper it takes an editor dialog's result the same way. */
public interface BitmapCallback extends app.helper.EditorHelper {
   /**
    * Receives the finished bitmap once processing completes.
    */
   void onBitmapReady(Bitmap finalBitmap);

   @Override
   default void accept(Bitmap bitmap) {
      onBitmapReady(bitmap);
   }
}
