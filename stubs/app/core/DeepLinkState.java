package app.core;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * Whether the deferred deep link is handled: not here.
 */
public class DeepLinkState {
    public final Object app;

    public DeepLinkState(Object app) {
        this.app = app;
    }

    public boolean isEnabled() {
        return false;
    }

    public boolean isApplicable() {
        return false;
    }
}
