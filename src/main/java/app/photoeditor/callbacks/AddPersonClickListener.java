/*
 * Opens a picker limited to one image, with no preview and no camera, when the view is clicked.
 * The "GO_CHANGE_BG_ADD_PERSON" tag is passed to the picker, and the picker is started from the
 * editor activity.
 */
package app.photoeditor.callbacks;

import android.view.View;

import com.privotra.photoeditor.remover.screen.EditorPhotoActivity;

import app.util.BitmapScaler;
import app.picker.PickerController;

public final class AddPersonClickListener implements View.OnClickListener {

    public final EditorPhotoActivity activity;

    public AddPersonClickListener(EditorPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A new controller is built on every click, so picker settings never carry over from an
        // earlier click.
        PickerController controller = BitmapScaler.createSizedQueue();
        controller.setMaxCount(1);
        controller.disablePreview();
        controller.hideCamera();
        controller.setMainActivity("GO_CHANGE_BG_ADD_PERSON");
        controller.launchPickerAndFinish(activity);
    }
}
