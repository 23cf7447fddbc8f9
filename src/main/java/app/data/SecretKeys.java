package app.data;

import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Password-based keys (PBKDF2-style): a 256-bit key stretched from a password and salt.
 */
public final class SecretKeys {
    private static final int KEY_BITS = 256;

    private SecretKeys() {
    }

    /**
     * Derives the key of password and salt with factoryAlgorithm (for example
     * "PBKDF2WithHmacSHA1") over the given number of iterations, as a key for keyAlgorithm (for
     * example "AES").
     */
    public static SecretKey derive(String password, String salt, String factoryAlgorithm, String keyAlgorithm, int iterations)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        SecretKeyFactory factory = SecretKeyFactory.getInstance(factoryAlgorithm);
        PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt.getBytes(StandardCharsets.UTF_8), iterations, KEY_BITS);
        try {
            return new SecretKeySpec(factory.generateSecret(spec).getEncoded(), keyAlgorithm);
        } finally {
            spec.clearPassword();
        }
    }
}
