/*
 * Runs a deferred action when a multi-permission request finishes. It sends the user to the app's
 * system settings page when a permission has been permanently denied.
 */
package app.photoeditor.callbacks;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

public final class PermissionsCheckListener implements MultiplePermissionsListener {

    public final BaseActivity activity;
    public final String[] permissions;
    public final Callable callable;

    public PermissionsCheckListener(BaseActivity activity, String[] permissions, Callable callable) {
        this.activity = activity;
        this.permissions = permissions;
        this.callable = callable;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<com.karumi.dexter.listener.PermissionRequest> list, PermissionToken permissionToken) {
        permissionToken.continuePermissionRequest();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        // The action runs if the report grants everything, if the activity already holds the
        // listed permissions (checked on a copy of the array), or if it has partial media access.
        // Any exception from the action is swallowed.
        if (multiplePermissionsReport.areAllPermissionsGranted() || activity.hasPermissions(Arrays.copyOf(permissions, permissions.length)) || activity.hasPartialMediaAccess()) {
            try {
                this.callable.call();
            } catch (Exception ignored) {
            }
        }
        // This check is separate from the one above, so in one call the action can run and the
        // settings page can still open. Partial media access suppresses the redirect.
        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied() && !activity.hasPartialMediaAccess()) {
            // Open the app's system settings page so the user can grant the permissions manually
            ActivityResultLauncher<Intent> launcher = activity.permissionLauncher;
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The URI names this app's package id, so settings opens on its details page. The
            // launch goes through the activity's permissionLauncher.
            intent.setData(Uri.fromParts("package", "com.privotra.photoeditor.remover", null));
            launcher.launch(intent);
        }
    }
}
