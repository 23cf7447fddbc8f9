package Q7;

import java.util.concurrent.Executor;

/**
 * Stand-in for kotlinx.coroutines' CoroutineScope as androidx.datastore's SimpleActor (recovered in
 * app.splash.DualPurposeHolder) launches work in it: a scope that runs work on its executor.
 */
public interface x_2 extends Executor {
}
