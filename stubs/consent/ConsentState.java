// Stand-in for the UMP consent SDK's internal request state (named consent.ConsentState), which
// cannot be had here: whether a consent info request is still pending, guarded by lock.
package consent;

public class ConsentState {
    public final Object lock = new Object();
    public boolean requestPending;
}
