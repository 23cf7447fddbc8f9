package N2;

import android.content.Intent;

/**
 * Stand-in for a Firebase Cloud Messaging SDK internal, which cannot be had here.
 * A received message: b is its intent.
 */
public class a_2 {
    public Intent b;
}
