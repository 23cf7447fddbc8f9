package wrapper;

/**
 * Stand-in for Google Play services' ObjectWrapper: wraps an object as a ViewWrapper and gives it
 * back.
 */
public final class ObjectWrapper implements ViewWrapper {
    private final Object wrapped;

    private ObjectWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }

    public static ViewWrapper wrap(Object object) {
        return new ObjectWrapper(object);
    }

    public static Object unwrap(ViewWrapper wrapper) {
        return wrapper instanceof ObjectWrapper ? ((ObjectWrapper) wrapper).wrapped : null;
    }
}
