package z2;

import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.ef;

import org.json.JSONObject;

import java.util.Collections;
import java.util.Set;

/**
 * Stand-in for a Google Mobile Ads SDK internal, which cannot be had here.
 * The ad SDK's shared-preferences manager: the fields hold the values loaded from the "admob"
 * preferences, a is their lock.
 */
public class H_2 {
    public final Object a = new Object();
    public SharedPreferences f;
    public SharedPreferences.Editor g;
    public boolean h = true;
    public String i = "";
    public String j = "";
    public boolean k;
    public String l = "";
    public int m = -1;
    public ef n = new ef("", 0L);
    public long o;
    public long p = -1L;
    public int q = -1;
    public int r;
    public Set s = Collections.emptySet();
    public JSONObject t = new JSONObject();
    public boolean u = true;
    public boolean v = true;
    public String w = "";
    public String x = "{}";
    public boolean y;
    public String z = "";
    public String A = "{}";
    public int B = -1;
    public int C = -1;
    public long D;

    /** Notifies the listeners of a change: there are none here. */
    public void q() {
    }
}
