package adclient;

import com.google.android.gms.internal.ads.H8;

/**
 * Stand-in for Google Mobile Ads' internal settings singleton, which cannot be had here. Its flags
 * answer each flag's default value.
 */
public final class AdsSettings {
    public static final AdsSettings instance = new AdsSettings();

    public final Flags flags = new Flags();

    public static final class Flags {
        public Object a(H8 flag) {
            return flag.b;
        }
    }
}
