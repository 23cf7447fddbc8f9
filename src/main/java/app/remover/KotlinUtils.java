package app.remover;

import android.content.Context;
import android.widget.Toast;

/** Small shared helpers of the remover package. */
public final class KotlinUtils {
    /** Set once random bytes have been drawn from a SeededSecureRandom. */
    public static boolean randomUsed;

    private KotlinUtils() {
    }

    /** Throws NullPointerException when value is null. */
    public static void requireNonNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /** Shows message as a short toast. */
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
