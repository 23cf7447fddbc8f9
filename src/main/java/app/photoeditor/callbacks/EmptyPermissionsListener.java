/*
 * Lets a multi-permission request go ahead without showing any explanation, and ignores whatever
 * the outcome is.
 */
package app.photoeditor.callbacks;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public final class EmptyPermissionsListener implements MultiplePermissionsListener {

    @Override
    public void onPermissionRationaleShouldBeShown(List<com.karumi.dexter.listener.PermissionRequest> list, PermissionToken permissionToken) {
        // Continuing the token lets the request proceed at once instead of pausing for a
        // rationale.
        permissionToken.continuePermissionRequest();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
    }

}
