// Stand-in for Google Mobile Ads' internal flag holder (obfuscated w2.s_2): s_2.d.c.a(flag) reads a flag,
// giving the flag's default value.
package w2;

import com.google.android.gms.internal.ads.H8;

public final class s_2 {
    public static final s_2 d = new s_2();

    public final Flags c = new Flags();

    public static final class Flags {
        /** Whether the app settings are ignored: no. */
        public boolean j;

        public Object a(H8 flag) {
            return flag.b;
        }
    }
}
