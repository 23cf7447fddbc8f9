/*
 * Handles the three buttons of PermissionRationaleDialog, choosing its behaviour from the index
 * given at construction. Index 0 only dismisses, and 1 reruns the picker activity's media
 * permission check. Any other index walks the media type's permissions and either asks again or,
 * for a permanently denied one, opens the app settings screen through the activity's result
 * launcher. Every branch ends by dismissing the owner dialog.
 */
package app.picker.dialog;

import androidx.core.app.ActivityCompat;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.privotra.photoeditor.remover.screen.PickerPhotoActivity;

import java.util.Arrays;

public final class DialogButtonListener implements View.OnClickListener {
    /**
     * The index is fixed per instance, and any value other than 0 or 1 takes the default branch.
     */
    public final int buttonIndex;
    public final PermissionRationaleDialog owner;

    public DialogButtonListener(PermissionRationaleDialog permissionRationaleDialog, int i) {
        this.buttonIndex = i;
        this.owner = permissionRationaleDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.buttonIndex) {
            case 0:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                this.owner.dismiss();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                // The owner's state target is cast to PickerPhotoActivity, so it must be that
                // activity or this line throws ClassCastException.
                PickerPhotoActivity pickerActivity = (PickerPhotoActivity) this.owner.state.target;
                int pickerFlagNone = PickerPhotoActivity.PICKER_FLAG_NONE;
                pickerActivity.checkMediaPermissions();
                this.owner.dismiss();
                break;
            default:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                PickerPhotoActivity pickerActivity2 = (PickerPhotoActivity) this.owner.state.target;
                int pickerFlagNone2 = PickerPhotoActivity.PICKER_FLAG_NONE;
                String[] requested = pickerActivity2.mediaType.getPermissions();
                String[] permissions = Arrays.copyOf(requested, requested.length);
                Intrinsics.checkNotNullParameter(permissions, "permissions");
                int length = permissions.length;
                int i = 0;
                // An empty permission list falls straight through to checkMediaPermissions.
                while (true) {
                    if (i >= length) {
                        // No permission is permanently denied, so ask again
                        pickerActivity2.checkMediaPermissions();
                        break;
                    }
                    String str = permissions[i];
                    // Example: with permissions [A, B], where A is granted and B is denied with no
                    // rationale, A is skipped and B opens settings, so checkMediaPermissions is
                    // never called.
                    boolean needShow = ActivityCompat.shouldShowRequestPermissionRationale(pickerActivity2, str);
                    // A permission is passed over when it is granted or its rationale should be shown.
                    // The first one failing both sends the user to settings, and no request is
                    // made.
                    if (androidx.core.content.ContextCompat.checkSelfPermission(pickerActivity2, str) == 0 || needShow) {
                        i++;
                        continue;
                    }
                    // Permanently denied: open the app's settings page
                    androidx.activity.result.ActivityResultLauncher activityResultLauncher = pickerActivity2.pickPhotoLauncher;
                    Intrinsics.checkNotNullParameter(activityResultLauncher, "launcher");
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // The details screen is picked by a package URI built from a hard-coded
                    // package name rather than one read from the context.
                    intent.setData(Uri.fromParts("package", "com.privotra.photoeditor.remover", null));
                    activityResultLauncher.launch(intent);
                    break;
                }
                // The dialog is dismissed after either outcome of the loop.
                this.owner.dismiss();
                break;
        }
    }
}
