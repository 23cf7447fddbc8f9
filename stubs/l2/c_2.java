package l2;

import android.content.Context;

/**
 * Stand-in for a Google datatransport (event upload) SDK internal, which cannot be had here: the
 * JobScheduler-based work scheduler. There is no upload service here, so no job is scheduled.
 */
public class c_2 implements l_2, app.tasks2.Scheduler {
    public final Context context;
    public final m2.d_2 store;
    public final a_2 config;

    public c_2(Context context, m2.d_2 store, a_2 config) {
        this.context = context;
        this.store = store;
        this.config = config;
    }

    @Override
    public void a(g2.i_2 transportContext, int attempt, boolean force) {
    }

    @Override
    public void schedule(app.events.Destination destination, int attempt, boolean force) {
        a(destination, attempt, force);
    }
}
