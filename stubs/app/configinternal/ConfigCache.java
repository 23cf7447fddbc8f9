package app.configinternal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for a Firebase Remote Config SDK internal, which cannot be had here: a
 * cache of one config container, kept in memory here.
 */
public class ConfigCache {
    private ConfigContainer container;

    public synchronized Task put(ConfigContainer container) {
        this.container = container;
        return Tasks.forResult(container);
    }

    public synchronized ConfigContainer get() {
        return container;
    }
}
