// Stand-in for Google Mobile Ads' internal client-side flags (obfuscated gms.internal.ads.k9):
// static flags whose l() gives their value; all off in the stand-in.
package com.google.android.gms.internal.ads;

public final class k9 {
    public static final Flag a = new Flag(false);
    public static final Flag b = new Flag(false);
    public static final Flag d = new Flag(false);

    private k9() {
    }

    public static final class Flag {
        private final boolean value;

        public Flag(boolean value) {
            this.value = value;
        }

        public Object l() {
            return Boolean.valueOf(value);
        }
    }
}
