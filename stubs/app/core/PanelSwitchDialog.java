package app.core;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * A runnable the measurement worker runs after a delay. Nothing is scheduled here, so there is
 * nothing to cancel.
 */
public abstract class PanelSwitchDialog {
    public final PageListener pageListener;

    public PanelSwitchDialog(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    /** The delayed work. */
    public abstract void runDelayed();

    public void cancel() {
    }
}
