package app.configinternal;

import java.net.HttpURLConnection;

/**
 * Stand-in for a Firebase Remote Config SDK internal, which cannot be had here: the
 * realtime config-update connection. There is no config server here; the connection it
 * describes is never opened.
 */
public class ConfigUpdateConnector {
    /** HTTP codes after which the connection is retried. */
    public static final int[] RETRY_CODES = {408, 429, 502, 503, 504};

    public String url = "";

    /** The stream URL for a project. */
    public String buildUrl(String projectUrl) {
        return projectUrl;
    }

    /** Sets the request properties of a connection for an installation and its auth token. */
    public void configureConnection(HttpURLConnection connection, String installationId, String authToken) {
        connection.setRequestProperty("X-Goog-Firebase-Installations-Auth", authToken);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept", "application/json");
    }
}
