package app.core;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * Registers the pending trigger URIs on a new thread: there is no trigger API here.
 */
public class FrameSnapshotTask implements Runnable {
    public final ConsentManager consentManager;
    public final int kind;

    public FrameSnapshotTask(ConsentManager consentManager, int kind) {
        this.consentManager = consentManager;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
