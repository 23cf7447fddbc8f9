// Stand-in for androidx.core's Pools.Pool as Glide's pools name it: hands out a pooled object or
// null, and takes one back.
package app.pool;

public interface ObjectPool {
    Object acquire();

    boolean release(Object instance);
}
