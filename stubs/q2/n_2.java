// Stand-in for Google Mobile Ads com.google.android.gms.ads.LoadAdError (obfuscated q2.n_2).
// The stand-in SDK only ever creates "no fill" errors (code 3).
package q2;

public class n_2 extends a_2 {
    public static final int ERROR_CODE_NO_FILL = 3;

    public n_2(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The load error every stand-in ad load reports. */
    public static n_2 noFill() {
        return new n_2(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }
}
