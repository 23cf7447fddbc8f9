// Stand-in for Google Mobile Ads com.google.android.gms.ads.appopen.AppOpenAd (obfuscated s2.a_2).
package s2;

import android.app.Activity;

public abstract class a_2 {
    /** show(activity). */
    public abstract void b(Activity activity);
}
