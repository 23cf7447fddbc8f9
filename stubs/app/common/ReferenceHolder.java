package app.common;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for a User Messaging Platform (UMP consent) SDK internal, which cannot be had here.
 * Holds a reference that a listener fills in.
 */
public class ReferenceHolder {
    public final AtomicReference reference = new AtomicReference();
}
