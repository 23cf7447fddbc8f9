package wrapper;

/**
 * Stand-in for Google Play services' IObjectWrapper (a wrapped object passed to an SDK), which
 * cannot be had here.
 */
public interface ViewWrapper {
}
