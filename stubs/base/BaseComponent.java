package base;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * Base of the measurement components: holds the owning component.
 */
public abstract class BaseComponent {
    public final Object component;

    public BaseComponent(Object component) {
        this.component = component;
    }

    /** Nothing to refresh. */
    public void refresh() {
    }
}
