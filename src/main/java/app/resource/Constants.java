/*
 * Static holder of a shared empty string, declared abstract so it cannot be instantiated directly.
 */
package app.resource;

public abstract class Constants {
    public static String EMPTY = "";
}
