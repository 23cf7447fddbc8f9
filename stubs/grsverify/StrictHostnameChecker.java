package grsverify;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Stand-in for Huawei's strict host-name verifier (StrictHostnameVerifier), which cannot be had
 * here: checks host names with the platform's default verifier.
 */
public final class StrictHostnameChecker implements HostnameVerifier {
    @Override
    public boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
