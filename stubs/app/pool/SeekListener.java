// Stand-in name for androidx.core's Pools.SynchronizedPool as Glide's pools name it: a thread-safe
// pool of at most the given number of objects.
package app.pool;

import androidx.core.util.Pools;

public class SeekListener extends Pools.SynchronizedPool implements ObjectPool {
    public SeekListener(int maxPoolSize) {
        super(maxPoolSize);
    }
}
