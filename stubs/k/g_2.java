// Stand-in for a Google Mobile Ads internal runnable (obfuscated k.g_2, merged class id 0):
// loads an app-open ad on the background executor; the stand-in reports "no fill".
package k;

import android.content.Context;

import com.google.android.gms.internal.ads.d7_2;


public final class g_2 implements Runnable {
    private final Context context;
    private final String adUnitId;
    private final q2.g_2 request;
    private final B2.b_2 callback;
    private final int orientation;
    private final int id;

    public g_2(Context context, String adUnitId, q2.g_2 request, B2.b_2 callback, int orientation, int id) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.callback = callback;
        this.orientation = orientation;
        this.id = id;
    }

    @Override
    public void run() {
        new d7_2(context, adUnitId, request.a, orientation, callback).a();
    }
}
