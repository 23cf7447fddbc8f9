/*
 * Callable run by ToolbarClickListener through requestMediaPermissionsThen. It opens a
 * single-photo picker with no preview and no camera, tagged "GO_FRAME_MAGIC_RESULT", and launched
 * from the owning fragment so the fragment receives the result.
 */
package app.editor;

import app.util.BitmapScaler;
import app.picker.PickerController;

import java.util.concurrent.Callable;

public final class MagicResultCallable implements Callable {
    public final int action;
    public final FrameMagicFragment owner;

    public MagicResultCallable(FrameMagicFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final Object call() {
        final BaseDialogFragment fragment;
        // Both branches build the same picker, so action 0 and any other value behave alike.
        switch (action) {
            case 0:
                fragment = owner;
                PickerController pick = BitmapScaler.createSizedQueue();
                pick.setMaxCount(1);
                pick.disablePreview();
                pick.hideCamera();
                pick.setMainActivity("GO_FRAME_MAGIC_RESULT");
                pick.launchPicker(fragment.activity, fragment);
                break;
            default:
                fragment = owner;
                PickerController pickerMagic = BitmapScaler.createSizedQueue();
                pickerMagic.setMaxCount(1);
                pickerMagic.disablePreview();
                pickerMagic.hideCamera();
                pickerMagic.setMainActivity("GO_FRAME_MAGIC_RESULT");
                pickerMagic.launchPicker(fragment.activity, fragment);
                break;
        }

        // The result has no value, and only the picker's side effect counts.
        return null;
    }
}
