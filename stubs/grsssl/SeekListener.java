package grsssl;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Stand-in for Huawei's secure-SSL trust manager (SecureX509TrustManager), which cannot be had
 * here. The given key-store stream is closed unread; certificates are checked by the platform's
 * default trust manager.
 */
public final class SeekListener implements X509TrustManager {
    private final X509TrustManager delegate;

    public SeekListener(InputStream stream) throws IOException, NoSuchAlgorithmException {
        // The stream's certificates are never loaded, so trust rests only on the platform's
        // default CA store, and a server whose chain leads only to a certificate in that stream
        // fails checkServerTrusted.
        stream.close();
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            X509TrustManager found = null;
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    found = (X509TrustManager) manager;
                    break;
                }
            }
            if (found == null) {
                throw new NoSuchAlgorithmException("No X509TrustManager");
            }
            this.delegate = found;
        } catch (KeyStoreException e) {
            throw new NoSuchAlgorithmException(e);
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        this.delegate.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        this.delegate.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return this.delegate.getAcceptedIssuers();
    }
}
