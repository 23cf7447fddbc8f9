/*
 * Receives Dexter's multi-permission result for a BaseActivity and runs the stored action when
 * access is enough: when all permissions are granted, or when the user allowed selected photos
 * only. The action's exceptions are dropped. When a permission is permanently denied and no
 * partial access exists, the activity's permissionLauncher opens the system app details page for a
 * fixed package name so the user can grant access there.
 */
package app.photoeditor.callbacks;

import android.content.Intent;
import android.net.Uri;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import actions.ActionRunnable;
import androidx.activity.result.ActivityResultLauncher;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.concurrent.Callable;

public final class PermissionResultListener implements MultiplePermissionsListener {
    public final Callable action;
    public final BaseActivity activity;

    public PermissionResultListener(ActionRunnable actionRunnable, BaseActivity baseActivity) {
        this.action = actionRunnable;
        this.activity = baseActivity;
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public final void onPermissionRationaleShouldBeShown(List list, PermissionToken permissionToken) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(permissionToken, "permissionToken");
        // Goes straight on to the system prompt without showing any rationale to the user.
        permissionToken.continuePermissionRequest();
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        Intrinsics.checkNotNullParameter(multiplePermissionsReport, "multiplePermissionsReport");
        boolean areAllPermissionsGranted = multiplePermissionsReport.areAllPermissionsGranted();
        Callable callable = this.action;
        BaseActivity baseActivity = this.activity;
        if (areAllPermissionsGranted) {
            try {
                callable.call();
            } catch (Exception unused) {
            }
        } else if (baseActivity.hasPartialMediaAccess()) {
            try {
                callable.call();
            } catch (Exception unused2) {
            }
        }
        // The settings page opens only on a permanent denial without partial access; a request
        // that was simply declined ends here with no further action.
        if (!multiplePermissionsReport.isAnyPermissionPermanentlyDenied() || baseActivity.hasPartialMediaAccess()) {
            return;
        }
        // Permanently denied: send the user to the app's system settings page
        ActivityResultLauncher activityResultLauncher = baseActivity.permissionLauncher;
        Intrinsics.checkNotNullParameter(activityResultLauncher, "launcher");
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", "com.privotra.photoeditor.remover", null));
        activityResultLauncher.launch(intent);
    }
}
