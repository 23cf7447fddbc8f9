/*
 * Stores the given callback and a new empty map in final fields; the Context parameter is never
 * used.
 */
package app.config;

import android.content.Context;

import java.util.HashMap;

import events.Callback;

public final class ConfigHolder {
    public final Callback settings;
    public final HashMap entries;

    public ConfigHolder(Context context, Callback settings) {
        this.entries = new HashMap<>();
        this.settings = settings;
    }
}
