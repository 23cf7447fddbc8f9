package app.remover;

import java.security.SecureRandom;

/**
 * A SecureRandom that also sets KotlinUtils.randomUsed, under the KotlinUtils class lock, before
 * each nextBytes.
 */
public final class SeededSecureRandom extends SecureRandom {

    // Records in a shared flag that random bytes have been requested
    @Override
    public synchronized void nextBytes(byte[] bytes){
        synchronized (KotlinUtils.class) {
            if (!KotlinUtils.randomUsed) {
                KotlinUtils.randomUsed = true;
            }
        }
        super.nextBytes(bytes);
    }
}
