package app.core;

import androidx.collection.LruCache;

import com.google.android.gms.internal.measurement.P0_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The measurement remote-config store: it holds no configs, so nothing is loaded or applied.
 */
public class ConfigStore {
    public final Map configs = new HashMap();
    public final LruCache cache = new LruCache(20);

    public void checkInitialized() {
    }

    public void applyConfig(String appId, P0_2 config) {
    }

    public void loadConfig(String appId) {
    }
}
