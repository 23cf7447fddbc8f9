// Stand-in for Google Mobile Ads' internal configuration (named flags.AdConfig), which cannot be had
// here: instance.flags.get(flag) gives the flag's default value.
package flags;

import com.google.android.gms.internal.ads.H8;

public final class AdConfig {
    public static final AdConfig instance = new AdConfig();

    public final Flags flags = new Flags();

    private AdConfig() {
    }

    public static final class Flags {
        public Object get(H8 flag) {
            return flag.b;
        }
    }
}
