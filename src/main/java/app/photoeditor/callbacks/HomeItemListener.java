/*
 * Serves home-screen lists in two roles. An item click animates the view and, once media
 * permission is settled, opens the pip template (kind 1) or the magic template (any other kind) at
 * that index. An entered folder name is stored and triggers a category reload.
 */
package app.photoeditor.callbacks;

import android.view.View;

import app.frame.ItemClickListener;
import app.listeners.FolderNameListener;

import com.privotra.photoeditor.remover.screen.HomeNewActivity;

public final class HomeItemListener implements FolderNameListener, ItemClickListener {

    public final int kind;
    public final HomeNewActivity activity;

    public HomeItemListener(HomeNewActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onItemClick(int index, View view) {
        switch (kind) {
        case 1:
            view.startAnimation(activity.animation);

            activity.requestMediaPermissionsThen(new HomeDeferredCallable(activity, index, 1));

            break;

        default:
            view.startAnimation(activity.animation);
            activity.requestMediaPermissionsThen(new HomeDeferredCallable(activity, index, 0));

            break;

        }
    }

    @Override
    public void onNameEntered(String name) {
        // An empty name is ignored and the saved folder is kept. A null name would throw here.
        if (!name.isEmpty()) {
            activity.prefs.saveString("key_folder_api", name);
            activity.loadCategories();
        }
    }
}
