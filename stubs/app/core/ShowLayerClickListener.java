package app.core;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * A delayed measurement task; nothing is ever scheduled here.
 */
public class ShowLayerClickListener {
    public ShowLayerClickListener(ConsentManager owner, AppComponent component, int id) {
    }

    public void schedule(long delayMillis) {
    }
}
