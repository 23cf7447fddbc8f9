package app.measurement.tasks;

/**
 * Stand-in for a Google Play services SDK internal (the app set id), which cannot be had here.
 * A failure to store the app set id.
 */
public class AppSetIdException extends Exception {
    public AppSetIdException(String message) {
        super(message);
    }
}
