/*
 * Click handler that passes a MagicResultCallable, built for the same fragment with mode 1, to the
 * host activity's requestMediaPermissionsThen.
 */
package app.editor;

import android.graphics.Bitmap;
import android.view.View;

public final class FrameMagicPickPhotoClickListener implements View.OnClickListener {
    public final FrameMagicFragment fragment;

    public FrameMagicPickPhotoClickListener(FrameMagicFragment frameMagicFragment) {
        this.fragment = frameMagicFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Bitmap bitmap = FrameMagicFragment.cachedBitmap;
        FrameMagicFragment frameMagicFragment = this.fragment;
        // The fragment's activity must be non-null here, or the click throws.
        frameMagicFragment.activity.requestMediaPermissionsThen(new MagicResultCallable(frameMagicFragment, 1));
    }
}
