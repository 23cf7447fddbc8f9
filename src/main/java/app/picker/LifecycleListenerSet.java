/*
 * Relays start, stop and destroy events from a Glide lifecycle to each registered listener by
 * calling the matching Target method. Listeners are held in a set backed by a WeakHashMap, so an
 * entry that is not strongly referenced elsewhere can drop out without an explicit removal.
 */
package app.picker;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleListenerSet implements LifecycleListener {
    /**
     * Callers add and remove entries directly; weak keys mean this set alone does not keep a
     * listener alive.
     */
    public final Set listeners =
            Collections.newSetFromMap(new WeakHashMap());

    @Override
    public void onStart() {

        // Each callback iterates a snapshot, so listeners may add or remove themselves during
        // dispatch. Every element must be a Target, otherwise ClassCastException is thrown.
        Iterator iterator = Util.getSnapshot(this.listeners).iterator();

        while(iterator.hasNext()) {

            Target target = (Target) iterator.next();

            target.onStart();
        }

    }

    @Override
    public void onStop() {

        Iterator iterator = Util.getSnapshot(this.listeners).iterator();

        while(iterator.hasNext()) {

            Target target = (Target) iterator.next();

            target.onStop();
        }

    }
    @Override
    public void onDestroy() {

        Iterator iterator = Util.getSnapshot(this.listeners).iterator();

        while(iterator.hasNext()) {

            Target target = (Target) iterator.next();

            target.onDestroy();
        }

    }
}
