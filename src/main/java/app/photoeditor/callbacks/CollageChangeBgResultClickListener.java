/*
 * On click, sets up a picker for one image with no preview and no camera, tags it with
 * "GO_CHANGE_BG_RESULT", and launches it from the collage screen.
 */
package app.photoeditor.callbacks;

import android.view.View;

import com.privotra.photoeditor.remover.screen.CollageActivity;

import app.util.BitmapScaler;
import app.picker.PickerController;

public final class CollageChangeBgResultClickListener implements View.OnClickListener {
    public final CollageActivity collageActivity;

    public CollageChangeBgResultClickListener(CollageActivity collageActivity) {
        this.collageActivity = collageActivity;
    }

    @Override
    public void onClick(View view) {
        PickerController picker = BitmapScaler.createSizedQueue();
        picker.setMaxCount(1);
        picker.disablePreview();
        picker.hideCamera();
        // This tag string is the only thing that separates this listener from the add-person
        // listener.
        picker.setMainActivity("GO_CHANGE_BG_RESULT");
        picker.launchPickerAndFinish(this.collageActivity);
    }
}
