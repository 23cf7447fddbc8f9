package app.indexing;

/**
 * Supplies the indices an {@link IndexVisitor} collects.
 */
public interface IndexSource {
}
