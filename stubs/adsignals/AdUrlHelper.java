package adsignals;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import adclient.AdRequestInfo;

import com.google.android.gms.internal.ads.D5_2;
import com.google.android.gms.internal.ads.z5_2;

import java.util.List;

/**
 * Stand-in for a Google Mobile Ads SDK internal (the helper that adds spam signals to ad URLs),
 * which cannot be had here. No signal source is set, so no signals are added; no request is built.
 */
public class AdUrlHelper {
    public Context context;
    public final SignalSource signalSource = new SignalSource();
    public SignalSource clickSignalSource;
    public List<String> googleHosts;
    public List<String> googlePaths;

    public static boolean isGoogleUrl(Uri uri, List<String> hosts, List<String> paths) {
        String host = uri.getHost();
        String path = uri.getPath();
        if (host == null || path == null || hosts == null || paths == null) {
            return false;
        }
        for (String h : hosts) {
            if (host.endsWith(h)) {
                for (String p : paths) {
                    if (path.contains(p)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static Uri appendQueryParameter(Uri uri, String name, String value) {
        return uri.buildUpon().appendQueryParameter(name, value).build();
    }

    public Object buildRequest(Context context, String adUnit, String format, String requestId, AdRequestInfo info, Bundle extras) {
        return null;
    }

    /** The source of view and click signals: b, the signal provider, is not set here. */
    public static class SignalSource {
        public z5_2 b;

        public Uri a(Uri uri, Context context, View view, android.app.Activity activity) throws D5_2 {
            if (b == null) {
                throw new D5_2("No signal provider");
            }
            return b.a(uri, context, view, activity);
        }
    }
}
