// Stand-in for the measurement SDK's non-serializable memoizing Supplier: asks delegate once, then keeps the answer and drops the delegate.
package app.subscription;

public final class SafeSubscription implements Subscription {
    public volatile Subscription delegate;
    private Object value;

    @Override
    public Object get() {
        Subscription current = delegate;
        if (current != null) {
            synchronized (this) {
                if (delegate != null) {
                    value = delegate.get();
                    delegate = null;
                }
            }
        }
        return value;
    }
}
