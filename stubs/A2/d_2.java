// Stand-in for Google Mobile Ads' internal client holder (obfuscated A2.d_2): b is the client utility.
package A2;

import com.google.android.gms.internal.ads.Zx;

public final class d_2 {
    public static final Zx b = new Zx();

    private d_2() {
    }
}
