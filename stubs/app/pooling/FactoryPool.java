// Stand-in for Glide's FactoryPools.FactoryPool (private in Glide): a pool that makes a new object
// with its factory when empty and resets objects as they come back.
package app.pooling;

import app.gesture.GestureWrapper;
import app.pool.ObjectPool;
import app.tools.EditorFragment;

public final class FactoryPool implements ObjectPool {
    public final ObjectPool pool;
    public final GestureWrapper factory;
    public final EditorFragment resetter;
    public final int id;

    public FactoryPool(ObjectPool pool, GestureWrapper factory, EditorFragment resetter, int id) {
        this.pool = pool;
        this.factory = factory;
        this.resetter = resetter;
        this.id = id;
    }

    @Override
    public Object acquire() {
        Object result = pool.acquire();
        if (result == null) {
            result = factory.create();
        }
        return result;
    }

    @Override
    public boolean release(Object instance) {
        resetter.reset(instance);
        return pool.release(instance);
    }
}
