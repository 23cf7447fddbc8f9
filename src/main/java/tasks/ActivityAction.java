package tasks;

import app.listeners.FolderNameListener;

import com.privotra.photoeditor.remover.screen.DirectIntroActivity;

/**
 * Actions handed to the screens' helpers, merged into one class; id 29 receives the resource
 * folder for the intro screen when none was stored yet: it is saved as key_folder_api and the
 * catalogue lists are fetched with it (ScreenInfo.load has made it the request folder).
 */
public final class ActivityAction implements FolderNameListener {
    public final Object owner;
    public final int id;

    public ActivityAction(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void onNameEntered(String name) {
        switch (this.id) {
            case 29: {
                // An empty name is ignored, as on the home screen.
                if (name.isEmpty()) {
                    return;
                }
                DirectIntroActivity activity = (DirectIntroActivity) this.owner;
                activity.resourceSharedPreferences.saveString("key_folder_api", name);
                activity.fetchApiFolder();
                return;
            }
            default:
        }
    }
}
