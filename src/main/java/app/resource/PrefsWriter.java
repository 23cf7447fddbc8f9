/*
 * Wraps one named SharedPreferences file and a single editor so each save is one call; every save
 * goes through that editor and is applied asynchronously with apply().
 */
package app.resource;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsWriter {
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    public PrefsWriter(Context context, int variant, String str) {
        if (variant != 1) {
            // Mode 0 is Context.MODE_PRIVATE; either value of variant opens the file the same way.
            SharedPreferences sharedPreferences = context.getSharedPreferences(str, 0);
            this.prefs = sharedPreferences;
            SharedPreferences.Editor editor = sharedPreferences.edit();
            this.editor = editor;
            return;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(str, 0);
        this.prefs = sharedPreferences;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        this.editor = editor;
    }

    public final void savePremiumPurchase(boolean bl) {
        // Stored under the fixed key premiumPurchaseDone.
        this.editor.putBoolean("premiumPurchaseDone", bl);
        this.editor.apply();
    }

    public final void saveString(String key, String a) {
        this.editor.putString(key, a);
        this.editor.apply();
    }
}
