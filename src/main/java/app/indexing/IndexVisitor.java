package app.indexing;

/**
 * Receives the indices of an {@link IndexOwner}, one call per index, in order.
 */
public interface IndexVisitor {

    void visit(IndexOwner owner, int n);
}
