// Stand-in for the gms Preconditions helper used by Google Mobile Ads (obfuscated V1.c_2).
package V1;

import android.os.Looper;
import android.text.TextUtils;

public final class c_2 {
    private c_2() {
    }

    /** checkNotNull(value, message). */
    public static Object r(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /** checkMainThread(message). */
    public static void m(String message) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(message);
        }
    }

    /** checkNotEmpty(value). */
    public static String n(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
