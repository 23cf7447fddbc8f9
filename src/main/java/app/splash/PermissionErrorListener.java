package app.splash;

import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

/**
 * Callbacks whose outcome needs no further step: an error of a Dexter permission request is only
 * logged, and the result of an activity launched for sharing or "set as" is ignored.
 */
public final class PermissionErrorListener implements PermissionRequestErrorListener, ActivityResultCallback<ActivityResult> {

    @Override
    public void onError(DexterError error) {
        Log.e("PermissionRequest", "Dexter error: " + error);
    }

    @Override
    public void onActivityResult(ActivityResult result) {
    }
}
