package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads SDK internal, which cannot be had here.
 * Ad SDK flags; f answers its default (off).
 */
public final class e9 {
    public static final Flag f = new Flag(Boolean.FALSE);

    private e9() {
    }

    /** One flag: l() is its value, the default. */
    public static final class Flag {
        private final Object value;

        public Flag(Object value) {
            this.value = value;
        }

        public Object l() {
            return this.value;
        }
    }
}
