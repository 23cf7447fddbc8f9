/*
 * Lazily creates one ServiceClient, built with the value 2, and shares it through the static
 * INSTANCE holder; getService locks on INSTANCE so concurrent first callers create it only once.
 */
package app.holder;

import app.service.ServiceClient;

import android.content.Context;

public final class ServiceHolder {

    public ServiceClient service;
    public static final ServiceHolder INSTANCE = new ServiceHolder();

    public ServiceHolder() {
        this.service = null;
    }

    public static ServiceClient getService(Context ctx) {
        ServiceHolder holder = ServiceHolder.INSTANCE;
        synchronized (holder) {
            if (holder.service == null) {
                Context context;
                // Prefers the application context, falling back to ctx itself when
                // getApplicationContext returns null.
                if (ctx.getApplicationContext() != null) {
                    context = ctx.getApplicationContext();
                } else {
                    context = ctx;
                }

                holder.service = new ServiceClient(context, 2);
            }

            return holder.service;
        }
    }
}
