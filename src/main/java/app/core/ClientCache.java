/*
 * Fills cache misses from a ConfigStore. create only produces a value when the key has a config in
 * owner.configs whose r() is nonzero. In that case the config is applied or loaded, and the key's
 * entry is then read from the store's own cache. Any other miss returns null, which LruCache does
 * not store, so the key is tried again on the next get.
 */
package app.core;

import android.text.TextUtils;

import java.util.LinkedHashMap;

import androidx.collection.LruCache;

import app.remover.Logger;

public final class ClientCache extends LruCache {
    public final ConfigStore owner;

    public ClientCache(ConfigStore owner) {
        // Capacity is 20 and sizeOf is not overridden here, so each entry counts as one.
        super(20);
        this.owner = owner;
    }

    @Override
    public final Object create(Object obj) {
        String str = (String) obj;
        Logger.checkNotEmpty(str);
        ConfigStore owner = this.owner;
        owner.checkInitialized();
        Logger.checkNotEmpty(str);
        boolean empty = TextUtils.isEmpty(str);
        com.google.android.gms.internal.measurement.w_2 result = null;
        int hasConfig = 0;
        if (!empty) {
            com.google.android.gms.internal.measurement.P0_2 config = (com.google.android.gms.internal.measurement.P0_2) owner.configs.getOrDefault(str,
                    null);
            if (config != null && config.r() != 0) {
                hasConfig = 1;
            }
        }
        if (hasConfig != 0) {
            if (owner.configs.containsKey(str) && owner.configs.getOrDefault(str, null) != null) {
                owner.applyConfig(str, (com.google.android.gms.internal.measurement.P0_2) owner.configs.getOrDefault(str, null));
            } else {
                owner.loadConfig(str);
            }
            LruCache lock;
            LruCache cache = lock = owner.cache;
            LinkedHashMap snapshot;
            // The store's cache is copied while its monitor is held, so the lookup below reads a
            // stable copy instead of the live map.
            synchronized (lock) {
                snapshot = new LinkedHashMap<>(cache.snapshot());
            }
            result = (com.google.android.gms.internal.measurement.w_2) snapshot.get(str);
        }
        return result;
    }
}
