package app.photoeditor.callbacks;

import com.privotra.ads.listener.OnUserOperationCallBack;
import com.privotra.photoeditor.remover.screen.PickerPhotoActivity;

public final class PickerAdCloseListener implements OnUserOperationCallBack {
    public final int mode;
    public final PickerPhotoActivity activity;

    public PickerAdCloseListener(PickerPhotoActivity pickerPhotoActivity, int mode) {
        this.mode = mode;
        this.activity = pickerPhotoActivity;
    }

    @Override
    public final void onCloseAds() {
        int mode = this.mode;
        PickerPhotoActivity pickerPhotoActivity = this.activity;
        // Both branches open the same photo, so mode has no effect here. photoPath is read
        // when the ad closes, not when the listener is created.
        switch (mode) {
            case 0:
                PickerPhotoActivity.deliverSelectedPhotos(pickerPhotoActivity, pickerPhotoActivity.photoPath);
                return;
            default:
                PickerPhotoActivity.deliverSelectedPhotos(pickerPhotoActivity, pickerPhotoActivity.photoPath);
                return;
        }
    }
}
