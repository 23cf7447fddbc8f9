// Stand-in name for Glide's LruCache as the merged digest cache names it: a size-bounded
// least-recently-used map (here of cache keys to their hex digests).
package app.cache;

import com.bumptech.glide.util.LruCache;

public class ProcessTask extends LruCache {
    public ProcessTask(long maxSize) {
        super(maxSize);
    }
}
