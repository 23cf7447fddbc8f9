package D0;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.privotra.ads.loader.AppOpenAdLoader;
import com.privotra.photoeditor.remover.base.GlobalApplication;

/**
 * Lifecycle observers merged into one class; id picks the role. 1: the application's process
 * observer, which shows the app-open ad over the current activity each time the app comes back to
 * the foreground.
 */
public final class AppLifecycleObserver implements LifecycleEventObserver {
    public final Object owner;
    public final int id;

    public AppLifecycleObserver(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (this.id == 1 && event == Lifecycle.Event.ON_START) {
            Activity activity = ((GlobalApplication) this.owner).currentActivity;
            if (activity != null) {
                AppOpenAdLoader.INSTANCE.showAdIfAvailable(activity);
            }
        }
    }
}
