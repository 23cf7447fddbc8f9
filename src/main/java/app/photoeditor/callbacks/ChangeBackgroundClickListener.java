/*
 * Click handler that opens the photo picker so the template screen can choose a single image, with
 * preview and camera turned off.
 */
package app.photoeditor.callbacks;

import android.view.View;

import app.util.BitmapScaler;
import app.picker.PickerController;
import com.privotra.photoeditor.remover.screen.TemplateActivity;

public final class ChangeBackgroundClickListener implements View.OnClickListener {
    public final TemplateActivity activity;

    public ChangeBackgroundClickListener(TemplateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // All picker settings must be applied before launchPickerAndFinish, which receives the
        // template activity as its starting point.
        PickerController pickerConfig = BitmapScaler.createSizedQueue();
        pickerConfig.setMaxCount(1);pickerConfig.disablePreview();pickerConfig.hideCamera();
        pickerConfig.setMainActivity("GO_CHANGE_BG_ADD_PERSON");pickerConfig.launchPickerAndFinish(activity);
    }
}
