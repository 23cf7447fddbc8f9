// Stand-in for the measurement SDK's serializable memoizing Supplier: asks its delegate once, then keeps the answer.
package app.subscription;

import java.io.Serializable;

public final class SerializedSubscription implements Subscription, Serializable {
    private final Subscription delegate;
    private transient volatile boolean initialized;
    private transient Object value;

    public SerializedSubscription(Subscription delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    value = delegate.get();
                    initialized = true;
                }
            }
        }
        return value;
    }
}
