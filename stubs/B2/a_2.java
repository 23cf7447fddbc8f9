// Stand-in for Google Mobile Ads com.google.android.gms.ads.interstitial.InterstitialAd (obfuscated B2.a_2).
// load() never has an ad: it reports "no fill" on the main thread.
package B2;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.ads.NoFill;

import q2.g_2;
import q2.m_2;

public abstract class a_2 {
    /** load(context, adUnitId, request, callback). */
    public static void a(Context context, String adUnitId, g_2 request, b_2 callback) {
        NoFill.report(callback);
    }

    /** setFullScreenContentCallback. */
    public abstract void b(m_2 callback);

    /** show(activity). */
    public abstract void c(Activity activity);
}
