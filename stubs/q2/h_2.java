// Stand-in for Google Mobile Ads com.google.android.gms.ads.AdSize (obfuscated q2.h_2): width/height in dp.
package q2;

public class h_2 {
    /** BANNER, 320x50. */
    public static final h_2 i = new h_2(320, 50);
    /** INVALID size, used when the screen could not be measured. */
    public static final h_2 m = new h_2(0, 0);

    public final int a;
    public final int b;
    /** Set when the size is an adaptive (inline/collapsible) one. */
    public boolean d;

    public h_2(int width, int height) {
        this.a = width;
        this.b = height;
    }

    public int getWidth() {
        return a;
    }

    public int getHeight() {
        return b;
    }
}
