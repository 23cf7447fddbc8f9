/*
 * Carries out a home-screen action, chosen by kind. Kind 0 opens the photo picker for editing, and
 * 1 goes through an interstitial into the GO_EDIT_CHANGE_BG mode. Kind 2 opens the album, 3 opens
 * the magic template screen, and any other value opens the pip template screen. The template
 * screens get position -1.
 */
package app.photoeditor.callbacks;

import android.content.Intent;

import com.privotra.ads.UtilsAds;
import com.privotra.photoeditor.remover.screen.HomeNewActivity;
import com.privotra.photoeditor.remover.screen.YourAlbumActivity;

import app.util.BitmapScaler;
import app.mode.MainActivityMode;
import app.editor.UserOperationHandler;
import app.picker.PickerController;
import app.remover.Logger;

import java.util.concurrent.Callable;

public final class HomeActionCallable implements Callable {

    public final int kind;
    public final HomeNewActivity activity;

    public HomeActionCallable(HomeNewActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object call() {
        switch (kind) {
        case 0:
            // The picker is set to a single photo, with preview and camera turned off, and is
            // tagged "GO_EDIT" before it is launched from the home activity.
            final PickerController controller = BitmapScaler.createSizedQueue();
            controller.setMaxCount(1);
            controller.disablePreview();
            controller.hideCamera();
            controller.setMainActivity("GO_EDIT");
            controller.launchPickerAndFinish(activity);

            break;

        case 1:
            MainActivityMode mainActivityMode = MainActivityMode.GO_EDIT_CHANGE_BG;
            // Case 1 needs a network connection. When offline, the user only gets a message and no
            // screen opens.
            boolean isConnect = UtilsAds.isConnectionAvailable(activity);
            if (isConnect) {
                activity.showInterstitialIfAllowed(
                    new UserOperationHandler(activity, 24, mainActivityMode), 40000);
            } else {
                String message = activity.getResources().getString(2131951783);
                Logger.showMessage(activity, message);
            }

            break;

        case 2:
            Intent intent = new Intent(activity, YourAlbumActivity.class);
            activity.startActivity(intent);

            break;

        case 3:
            activity.openMagicTemplate(-1, true);

            break;

        default:
            activity.openPipTemplate(-1);

            break;

        }
        // The result is always null, so callers run this only for its side effects.
        return null;
    }
}
