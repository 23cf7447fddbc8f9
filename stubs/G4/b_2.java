// Stand-in for Firebase com.google.firebase.remoteconfig.FirebaseRemoteConfig (obfuscated G4.b_2).
// There is no config server: c(defaults) = setDefaultsAsync registers the defaults, a() =
// fetchAndActivate completes at once (with false: nothing new was activated), and the getters answer
// the registered defaults (static values 0 / false / "" for keys never registered).
// b is the executor the settings tasks run on (Tasks.call(b, ...)).
package G4;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class b_2 {
    public final Executor b = Executors.newSingleThreadExecutor();
    private final Map<String, Object> defaults = new ConcurrentHashMap<>();
    private volatile d0.B_2 settings;

    /** setDefaultsAsync(defaults). */
    public Task<Void> c(Map<String, Object> values) {
        for (Map.Entry<String, Object> e : values.entrySet()) {
            if (e.getKey() != null && e.getValue() != null) {
                defaults.put(e.getKey(), e.getValue());
            }
        }
        return Tasks.forResult(null);
    }

    /** fetchAndActivate(): no server, so nothing new is activated. */
    public Task<Boolean> a() {
        return Tasks.forResult(Boolean.FALSE);
    }

    /** setConfigSettings (run through e1.d_2 on executor b). */
    public void setConfigSettings(d0.B_2 configSettings) {
        this.settings = configSettings;
    }

    public d0.B_2 getConfigSettings() {
        return settings;
    }

    public String getString(String key) {
        Object value = defaults.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public long getLong(String key) {
        Object value = defaults.get(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return value == null ? 0L : Long.parseLong(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public double getDouble(String key) {
        Object value = defaults.get(key);
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        try {
            return value == null ? 0.0 : Double.parseDouble(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    public boolean getBoolean(String key) {
        Object value = defaults.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return value != null && ("true".equalsIgnoreCase(String.valueOf(value)) || "1".equals(String.valueOf(value)));
    }
}
