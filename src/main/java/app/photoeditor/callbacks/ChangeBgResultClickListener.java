/*
 * Opens a picker limited to one image, with no preview and no camera, on click. The picker gets
 * the "GO_CHANGE_BG_RESULT" tag and is started from the editor activity.
 */
package app.photoeditor.callbacks;

import android.view.View;

import com.privotra.photoeditor.remover.screen.EditorPhotoActivity;

import app.util.BitmapScaler;
import app.picker.PickerController;

public final class ChangeBgResultClickListener implements View.OnClickListener {

    public final EditorPhotoActivity activity;

    public ChangeBgResultClickListener(EditorPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A fresh controller is built on each click, so no setting is shared between clicks.
        PickerController controller = BitmapScaler.createSizedQueue();
        controller.setMaxCount(1);
        controller.disablePreview();
        controller.hideCamera();
        controller.setMainActivity("GO_CHANGE_BG_RESULT");
        controller.launchPickerAndFinish(activity);
    }
}
