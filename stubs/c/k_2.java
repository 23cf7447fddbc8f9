package c;

import com.google.android.ump.ConsentInformation;

/**
 * Stand-in for a User Messaging Platform (UMP consent) SDK internal, which cannot be had here.
 * Calls a consent-info success listener (kind 29).
 */
public class k_2 implements Runnable {
    public final Object listener;
    public final int kind;

    public k_2(Object listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((ConsentInformation.OnConsentInfoUpdateSuccessListener) this.listener).onConsentInfoUpdateSuccess();
    }
}
