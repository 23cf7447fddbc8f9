// Stand-in for the measurement SDK's shaded Supplier: hands out a value on request.
package app.subscription;

public interface Subscription {
    Object get();
}
