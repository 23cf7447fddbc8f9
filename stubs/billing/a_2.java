// Stand-in for Play Billing's BillingClientImpl (obfuscated billing.a_2). There is no billing service:
// the client never becomes ready, queries find no purchases, a purchase flow ends with "item
// unavailable", and nothing ever reports a purchase to the PurchasesUpdatedListener.
// Fields: a = connection state (0 disconnected, 1 connecting, 2 connected, 3 closed), b = library
// version, e = context, h = service connection, j = acknowledge supported.
package billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class a_2 {
    private static final String TAG = "BillingClient";

    public volatile int a;
    public final String b = "7.0.0";
    public final Context e;
    public i_2 h;
    public boolean j;
    public final f_2 config;
    public final g_2 purchasesUpdatedListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public a_2(f_2 config, Context context, g_2 purchasesUpdatedListener) {
        this.config = config;
        this.e = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /** isReady(). */
    public boolean a() {
        return a == 2 && h != null;
    }

    /** The handler results are posted on. */
    public Handler c() {
        return handler;
    }

    /** The result describing the current connection state. */
    public e_2 d() {
        return (a == 0 || a == 3) ? l_2.i : new e_2(6, "An internal error occurred.");
    }

    /** Runs a request on the billing executor; the timeout runnable is posted if it does not finish. */
    public Future<?> f(Callable<?> request, Runnable onTimeout, Handler timeoutHandler) {
        Future<?> future = executor.submit(request);
        if (onTimeout != null && timeoutHandler != null) {
            timeoutHandler.postDelayed(() -> {
                if (!future.isDone()) {
                    future.cancel(true);
                    onTimeout.run();
                }
            }, 30000L);
        }
        return future;
    }

    /** Logs a failed call. */
    public void g(Object event) {
        Log.d(TAG, String.valueOf(event));
    }

    /** Logs a successful call. */
    public void h(Object event) {
        Log.d(TAG, String.valueOf(event));
    }

    /** launchBillingFlow: nothing can be bought; the listener hears ITEM_UNAVAILABLE with no purchases. */
    public e_2 launchBillingFlow(Activity activity) {
        handler.post(() -> purchasesUpdatedListener.I(l_2.j, null));
        return l_2.j;
    }

    /** endConnection(). */
    public void endConnection() {
        if (h != null) {
            try {
                e.unbindService(h);
            } catch (IllegalArgumentException ignored) {
            }
            h = null;
        }
        a = 3;
    }
}
