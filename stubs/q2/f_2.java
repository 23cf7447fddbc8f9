// Stand-in for Google Mobile Ads com.google.android.gms.ads.AdRequest.Builder (obfuscated q2.f_2).
package q2;

import android.os.Bundle;

public class f_2 {
    public final Bundle a = new Bundle();

    public f_2() {
    }

    /** addNetworkExtrasBundle: keeps the extras for the request (the stand-in sends nothing). */
    public f_2 f(Bundle extras) {
        if (extras != null) {
            a.putAll(extras);
        }
        return this;
    }
}
