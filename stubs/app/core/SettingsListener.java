package app.core;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * Applies a change of the TCF preferences: none are read here.
 */
public class SettingsListener implements Runnable {
    public final ConsentManager consentManager;
    public final AppComponent app;
    public final int kind;

    public SettingsListener(ConsentManager consentManager, AppComponent app, int kind) {
        this.consentManager = consentManager;
        this.app = app;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
