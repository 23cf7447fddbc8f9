package m2;

import g2.i_2;

import java.util.Collections;

/**
 * Stand-in for a Google datatransport (event upload) SDK internal, which cannot be had here.
 * A query on the event store for one transport context: id 1 asks whether events are pending,
 * id 0 loads the pending batch. The store holds no events, so the answers are "no" and an empty
 * batch.
 */
public final class f_2 {
    public final k_2 store;
    public final i_2 context;
    public final int id;

    public f_2(k_2 store, i_2 context, int id) {
        this.store = store;
        this.context = context;
        this.id = id;
    }

    public Object apply(Object database) {
        return this.id == 1 ? Boolean.FALSE : Collections.emptyList();
    }
}
