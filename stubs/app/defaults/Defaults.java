// Stand-in for Glide's FactoryPools empty resetter: pooled objects that need no cleaning.
package app.defaults;

import app.tools.EditorFragment;

public final class Defaults {
    public static final EditorFragment DEFAULT = new EditorFragment() {
        @Override
        public void reset(Object object) {
            // Nothing to clear: the object is reused as it is.
        }
    };

    private Defaults() {
    }
}
