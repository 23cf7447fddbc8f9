package Q7;

/**
 * Stand-in for kotlinx.coroutines' launch as androidx.datastore's SimpleActor (recovered in
 * app.splash.DualPurposeHolder) calls it: h(scope, block) starts the block in the scope.
 */
public final class y_2 {
    private y_2() {
    }

    public static void h(x_2 scope, Runnable block) {
        scope.execute(block);
    }
}
