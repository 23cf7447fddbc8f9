// Stand-in for Google Mobile Ads com.google.android.gms.ads.rewarded.RewardedAd (obfuscated J2.c_2).
// load() never has an ad: it reports "no fill" on the main thread.
package J2;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.ads.NoFill;

import q2.g_2;
import rewards.AdFailureListener;

public abstract class c_2 {
    /** load(context, adUnitId, request, callback). */
    public static void a(Context context, String adUnitId, g_2 request, B2.b_2 callback) {
        NoFill.report(callback);
    }

    /** show(activity, onUserEarnedRewardListener). */
    public abstract void b(Activity activity, AdFailureListener listener);
}
