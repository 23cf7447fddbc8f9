// Stand-in for Glide's cache Key (com.bumptech.glide.load.Key as the digest cache names it): adds
// its identifying bytes to a digest.
package app.key;

import java.security.MessageDigest;

public interface CacheKey {
    void updateDigest(MessageDigest messageDigest);
}
