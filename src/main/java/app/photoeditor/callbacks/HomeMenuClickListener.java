/*
 * Handles clicks on the home screen's menu and section buttons. Kind 0 dispatches on the clicked
 * view's id, either to a HomeActionCallable action or to the settings screen. Kind 1 requests
 * media permission and then opens the pip template, and any other kind does the same for the magic
 * template.
 */
package app.photoeditor.callbacks;

import android.content.Intent;
import android.view.View;

import com.privotra.photoeditor.remover.screen.HomeNewActivity;
import com.privotra.photoeditor.remover.screen.SettingsActivity;

public final class HomeMenuClickListener implements View.OnClickListener {

    public final HomeNewActivity activity;
    public final int kind;

    public HomeMenuClickListener(HomeNewActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
        case 0:
            // Taps that isRapidClick flags are dropped before any animation or navigation happens.
            if (activity.isRapidClick()) {
                return;
            }
            v.startAnimation(activity.animation);
            int idItem = v.getId();
            if (idItem == 2131363087) {
                // This id requests the activity's mediaPermissions through the general method and
                // then runs action 1. An id that matches none of the four branches only plays the
                // animation.
                activity.requestPermissionsThen(new HomeActionCallable(activity, 1), activity.mediaPermissions);
            } else if (idItem == 2131363090) {
                activity.requestMediaPermissionsThen(new HomeActionCallable(activity, 2));
            } else if (idItem == 2131363089) {
                Intent intent = new Intent(activity, SettingsActivity.class);
                activity.startActivity(intent);
            } else if (idItem == 2131363092) {
                activity.requestMediaPermissionsThen(new HomeActionCallable(activity, 0));
            }
            break;

        case 1:
            activity.requestMediaPermissionsThen(new HomeActionCallable(activity, 4));
            break;

        default:
            activity.requestMediaPermissionsThen(new HomeActionCallable(activity, 3));
            break;

        }
    }

}
