package app.picker;

import app.target.LoadRequest;
import app.util.CollectionUtil;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleListenerSet implements LifecycleListener {
    /**
     * Weak keys let listeners vanish once nothing else references them.
     */
    public final Set listeners =
            Collections.newSetFromMap(new WeakHashMap());

    @Override
    public void onStart() {

        // Each callback iterates a snapshot, so listeners may add or remove themselves during
        // dispatch. Every element must be a LoadRequest, otherwise ClassCastException is thrown.
        Iterator iterator = CollectionUtil.snapshot(this.listeners).iterator();

        while(iterator.hasNext()) {

            LoadRequest target = (LoadRequest) iterator.next();

            target.onStart();
        }

    }

    @Override
    public void onStop() {

        Iterator iterator = CollectionUtil.snapshot(this.listeners).iterator();

        while(iterator.hasNext()) {

            LoadRequest target = (LoadRequest) iterator.next();

            target.onStop();
        }

    }
    @Override
    public void onDestroy() {

        Iterator iterator = CollectionUtil.snapshot(this.listeners).iterator();

        while(iterator.hasNext()) {

            LoadRequest target = (LoadRequest) iterator.next();

            target.onDestroy();
        }

    }
}
