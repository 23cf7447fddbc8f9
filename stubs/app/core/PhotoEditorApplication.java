package app.core;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The measurement runtime as its session code sees it: measurement is not enabled here.
 */
public class PhotoEditorApplication {
    public boolean isEnabled() {
        return false;
    }
}
