package settings;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for a Firebase Crashlytics SDK internal, which cannot be had here.
 * Turns a settings JSON object into settings; timeProvider supplies the current time.
 */
public interface SettingsParser {
    SettingsData parseSettings(Object timeProvider, JSONObject json) throws JSONException;
}
