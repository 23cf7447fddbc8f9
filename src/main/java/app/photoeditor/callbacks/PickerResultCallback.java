/*
 * Handles the return from an activity that PickerPhotoActivity started for a result. The result
 * itself is ignored, and the media permissions are re-checked instead.
 */
package app.photoeditor.callbacks;

import com.privotra.photoeditor.remover.screen.PickerPhotoActivity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.Arrays;

public final class PickerResultCallback implements ActivityResultCallback {
    public final PickerPhotoActivity activity;

    public PickerResultCallback(PickerPhotoActivity pickerPhotoActivity) {
        this.activity = pickerPhotoActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        int flag = PickerPhotoActivity.PICKER_FLAG_NONE;
        PickerPhotoActivity pickerPhotoActivity = this.activity;
        String[] permissions = pickerPhotoActivity.mediaType.getPermissions();
        // Photos and the permission bar refresh only if every media permission is now held;
        // selected-photo access alone does nothing here.
        if (pickerPhotoActivity.hasPermissions((String[]) Arrays.copyOf(permissions, permissions.length))) {
            pickerPhotoActivity.loadPhotos();
            pickerPhotoActivity.updatePermissionBar();
        }
    }
}
