package listeners;

import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

/**
 * The base screen's permission callbacks, merged into one class; id picks the role. 27 and 29:
 * error listeners of the Dexter permission requests (notification and media permissions), which
 * only log the error. 28: result of the app-settings page opened for a permanently denied
 * permission; nothing follows from it here, the screens check the permissions again when needed.
 */
public final class ErrorHandler implements PermissionRequestErrorListener, ActivityResultCallback<ActivityResult> {
    public final int id;

    public ErrorHandler(int id) {
        this.id = id;
    }

    @Override
    public void onError(DexterError error) {
        switch (this.id) {
            case 27:
                Log.e("BaseActivity", "Notification permission request failed: " + error);
                return;
            default:
                Log.e("BaseActivity", "Media permission request failed: " + error);
        }
    }

    @Override
    public void onActivityResult(ActivityResult result) {
    }
}
