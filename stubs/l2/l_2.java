package l2;

/**
 * Stand-in for a Google datatransport (event upload) SDK internal, which cannot be had here: the
 * work scheduler. a(context, attempt, force) schedules an upload attempt for a transport context.
 */
public interface l_2 {
    void a(g2.i_2 transportContext, int attempt, boolean force);
}
