package app.picker;

/**
 * A watcher of the device's network connection, registered and unregistered by the
 * connectivity receiver (PickerController built with a Context).
 */
public interface NetworkMonitor {
}
