package app.editor;

import android.graphics.Bitmap;
import android.widget.Toast;

import app.remover2.ResultCallback;
import app.tasks.CancelListener;
import com.privotra.photoeditor.remover.R;

/**
 * Callbacks for the frame step of FrameMagicFragment.
 */
public final class BitmapCallback2 implements CancelListener, ResultCallback {
    public final FrameMagicFragment owner;

    public BitmapCallback2(FrameMagicFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(String str) {
        Bitmap sourceBmp = FrameMagicFragment.cachedBitmap;
        owner.fetchFramesFromServer();
    }

    @Override
    public final void onFailure(Exception e) {
        Bitmap sourceBmp = FrameMagicFragment.cachedBitmap;
        FrameMagicFragment frameMagicFragment = this.owner;
        Toast.makeText(frameMagicFragment.activity, R.string.frame_add_error, 0).show();
        frameMagicFragment.setLoading(false);
    }
}
