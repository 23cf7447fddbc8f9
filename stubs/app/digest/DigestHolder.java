// Stand-in for Glide's pooled SHA-256 digest container (SafeKeyGenerator.PoolableDigestContainer).
package app.digest;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DigestHolder {
    public final MessageDigest messageDigest;

    /**
     * Creates its own SHA-256 digest here, unlike Glide, whose container is handed one.
     */
    public DigestHolder() {
        try {
            this.messageDigest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
