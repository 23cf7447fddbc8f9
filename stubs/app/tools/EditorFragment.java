// Stand-in for Glide's FactoryPools.Resetter (named app.tools.EditorFragment): puts a pooled
// object back into a clean state before it returns to the pool.
package app.tools;

public interface EditorFragment {
    void reset(Object object);
}
