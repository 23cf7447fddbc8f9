// Stand-in for Google Mobile Ads com.google.android.gms.ads.AdView (obfuscated q2.j_2).
// An empty view: loading reports "no fill" to the AdListener on the main thread; nothing is shown.
package q2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class j_2 extends FrameLayout {
    private String adUnitId;
    private h_2 adSize;
    private c_2 adListener;

    public j_2(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public h_2 getAdSize() {
        return adSize;
    }

    public void setAdSize(h_2 adSize) {
        this.adSize = adSize;
    }

    public c_2 getAdListener() {
        return adListener;
    }

    public void setAdListener(c_2 adListener) {
        this.adListener = adListener;
    }

    /** loadAd: there is no ad server, so the listener hears "no fill". */
    public void a(g_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            c_2 listener = adListener;
            if (listener != null) {
                listener.onAdFailedToLoad(n_2.noFill());
            }
        });
    }
}
