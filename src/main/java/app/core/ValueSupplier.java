/*
 * An interface for objects that produce a value on demand through getValue.
 */
package app.core;

public interface ValueSupplier {
    Object getValue();
}
