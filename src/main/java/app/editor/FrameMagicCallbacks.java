package app.editor;

import android.graphics.Bitmap;
import android.widget.Toast;

import app.listeners.FolderNameListener;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.privotra.photoeditor.remover.R;

/**
 * Callbacks for the frame step of FrameMagicFragment.
 */
public final class FrameMagicCallbacks implements OnFailureListener, FolderNameListener, OnSuccessListener {
    public final FrameMagicFragment owner;

    public FrameMagicCallbacks(FrameMagicFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onNameEntered(String str) {
        Bitmap sourceBmp = FrameMagicFragment.cachedBitmap;
        owner.fetchFramesFromServer();
    }

    /** The person was cut out of the picture: their mask goes on the frame. */
    @Override
    public final void onSuccess(Object result) {
        FrameMagicFragment frameMagicFragment = this.owner;
        frameMagicFragment.setLoading(false);
        Bitmap foreground = result == null ? null : ((com.huawei.hms.mlsdk.imgseg.MLImageSegmentation) result).getForeground();
        if (foreground == null) {
            Toast.makeText(frameMagicFragment.activity, R.string.frame_add_error, 0).show();
            return;
        }
        frameMagicFragment.applyPeopleMask(foreground);
        // With the person in place the frames are loaded (cache, else the server), as the start
        // without a picture does at once.
        frameMagicFragment.loadFrames();
    }

    @Override
    public final void onFailure(Exception e) {
        Bitmap sourceBmp = FrameMagicFragment.cachedBitmap;
        FrameMagicFragment frameMagicFragment = this.owner;
        Toast.makeText(frameMagicFragment.activity, R.string.frame_add_error, 0).show();
        frameMagicFragment.setLoading(false);
    }
}
