// Stand-in for Google Mobile Ads com.google.android.gms.ads.AdError (obfuscated q2.a_2): code, message, domain.
package q2;

public class a_2 {
    public final int a;
    public final String b;
    public final String c;

    public a_2(int code, String message, String domain) {
        this.a = code;
        this.b = message;
        this.c = domain;
    }

    public int getCode() {
        return a;
    }

    public String getMessage() {
        return b;
    }

    public String getDomain() {
        return c;
    }

    /**
     * The SDK gives JSON text; this stub a short form.
     */
    @Override
    public String toString() {
        return "AdError(" + a + ", " + b + ", " + c + ")";
    }
}
