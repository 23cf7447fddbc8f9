/*
 * Supplies TLS settings. The a() method taking a Context opens a keystore asset whose path is the
 * GrsApp brand prefix followed by "grs_sp.bks", wraps that stream in a SeekListener trust manager
 * and returns a StreamSslSocketFactory built on it. The no-argument a() returns one shared
 * StrictHostnameChecker.
 */
package com.huawei.hms.framework.network.grs.h.g;

import android.content.Context;

import com.huawei.hms.framework.network.grs.GrsApp;

import grsssl.SeekListener;
import grsssl.StreamSslSocketFactory;
import grsverify.StrictHostnameChecker;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

public class a_2 {
    private static final HostnameVerifier a = new StrictHostnameChecker();

    public static SSLSocketFactory a(Context context) {
        try {
            InputStream stream = context.getAssets()
                    .open(new StringBuilder().append(GrsApp.getInstance().getBrand("/")).append("grs_sp.bks").toString());
            SeekListener trustManager = new SeekListener(stream);
            return new StreamSslSocketFactory(trustManager);
        } catch (IOException | NoSuchAlgorithmException | KeyManagementException e) {
            // Any failure to open the asset or to set up the SSL context becomes an
            // AssertionError, so the method never returns null and callers get an unchecked error
            // instead.
            throw new AssertionError(e);
        }
    }

    public static HostnameVerifier a() {
        return a;
    }
}
