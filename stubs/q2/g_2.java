// Stand-in for Google Mobile Ads com.google.android.gms.ads.AdRequest (obfuscated q2.g_2).
// Field a is the request's internal parcel, which the stand-in keeps as the builder's extras.
package q2;

import android.os.Bundle;

public class g_2 {
    public final Bundle a;

    public g_2(f_2 builder) {
        this.a = new Bundle(builder.a);
    }
}
