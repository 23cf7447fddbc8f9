package app.wakelock;

/**
 * Stand-in for a Google Play services SDK internal (its wake lock wrapper), which cannot be had
 * here. No wake lock is taken by the stand-in SDKs, so it is never held.
 */
public class WakeLockWrapper {
    public final Object lock = new Object();
    public String name;
    public int refCount;

    public boolean isHeld() {
        return false;
    }

    public void forceRelease() {
    }

    public void release() {
        if (this.refCount > 0) {
            this.refCount--;
        }
    }
}
