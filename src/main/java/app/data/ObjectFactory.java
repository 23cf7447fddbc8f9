package app.data;

/**
 * Makes a new object on each call.
 */
public interface ObjectFactory {
    Object create();
}
