// Stand-in for Google Mobile Ads' internal client configuration (named app.adconfig.AdClientConfig),
// which cannot be had here: instance.flagValues.a(flag) gives the flag's default value.
package app.adconfig;

import com.google.android.gms.internal.ads.H8;

public final class AdClientConfig {
    public static final AdClientConfig instance = new AdClientConfig();

    public final FlagValues flagValues = new FlagValues();

    private AdClientConfig() {
    }

    public static final class FlagValues {
        public Object a(H8 flag) {
            return flag.b;
        }
    }
}
