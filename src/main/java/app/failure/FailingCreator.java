package app.failure;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

/**
 * Stands in for a type that cannot be built; building it reports why.
 */
public final class FailingCreator implements ObjectConstructor {

    /** Why instances of the type cannot be created. */
    public String message;

    @Override
    public Object construct() {
        throw new JsonIOException(message);
    }
}
