// Stand-in for Google Mobile Ads' internal client settings (named adsclient.AdsClientSettings):
// instance.flags.a(flag) gives the flag's default value.
package adsclient;

import com.google.android.gms.internal.ads.H8;

public final class AdsClientSettings {
    public static final AdsClientSettings instance = new AdsClientSettings();

    public final Flags flags = new Flags();

    public static final class Flags {
        public Object a(H8 flag) {
            return flag.b;
        }
    }
}
