/*
 * On click, sets up a picker for one image with no preview and no camera, tags it with
 * "GO_CHANGE_BG_ADD_PERSON", and launches it from the collage screen.
 */
package app.photoeditor.callbacks;

import android.view.View;

import com.privotra.photoeditor.remover.screen.CollageActivity;

import app.util.BitmapScaler;
import app.picker.PickerController;

public final class CollageChangeBgAddClickListener implements View.OnClickListener {
    public final CollageActivity collageActivity;

    public CollageChangeBgAddClickListener(CollageActivity collageActivity) {
        this.collageActivity = collageActivity;
    }

    @Override
    public void onClick(View view) {
        PickerController picker = BitmapScaler.createSizedQueue();
        picker.setMaxCount(1);
        picker.disablePreview();
        picker.hideCamera();
        // This tag string is the only thing that separates this listener from the
        // change-background result listener.
        picker.setMainActivity("GO_CHANGE_BG_ADD_PERSON");
        picker.launchPickerAndFinish(this.collageActivity);
    }
}
