package app.indexing;

/**
 * Something whose indices are listed one by one to an {@link IndexVisitor}.
 */
public interface IndexOwner {
}
