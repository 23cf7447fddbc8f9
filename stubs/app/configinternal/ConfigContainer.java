package app.configinternal;

import java.util.Date;

import org.json.JSONObject;

/**
 * Stand-in for a Firebase Remote Config SDK internal, which cannot be had here: a
 * fetched or activated config, its values and the time it was fetched.
 */
public class ConfigContainer {
    public final JSONObject configs;
    public final Date timestamp;

    public ConfigContainer(JSONObject configs, Date timestamp) {
        this.configs = configs;
        this.timestamp = timestamp;
    }
}
