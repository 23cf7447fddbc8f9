package com.google.android.gms.internal.ads;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.Executor;

/**
 * Stand-in for a Google Mobile Ads SDK internal, which cannot be had here: its static helpers.
 * T2 adds a callback to a future, l0 is the Poly1305 one-time authenticator (RFC 8439), c0 XORs
 * data with a key stream block.
 */
public final class Cv {
    private static final BigInteger P = BigInteger.ONE.shiftLeft(130).subtract(BigInteger.valueOf(5));
    private static final BigInteger CLAMP = new BigInteger("0ffffffc0ffffffc0ffffffc0fffffff", 16);

    private Cv() {
    }

    /** Tells callback the outcome of future on executor. */
    public static void T2(qf future, nB callback, Executor executor) {
        future.addCallback(callback, executor);
    }

    /** The 16-byte Poly1305 tag of data under the 32-byte one-time key. */
    public static byte[] l0(byte[] key, byte[] data) {
        BigInteger r = littleEndian(Arrays.copyOfRange(key, 0, 16)).and(CLAMP);
        BigInteger s = littleEndian(Arrays.copyOfRange(key, 16, 32));
        BigInteger acc = BigInteger.ZERO;
        for (int i = 0; i < data.length; i += 16) {
            int end = Math.min(i + 16, data.length);
            byte[] block = Arrays.copyOf(Arrays.copyOfRange(data, i, end), end - i + 1);
            block[end - i] = 1;
            acc = acc.add(littleEndian(block)).multiply(r).mod(P);
        }
        acc = acc.add(s);
        byte[] tag = new byte[16];
        byte[] big = acc.toByteArray();
        for (int i = 0; i < 16 && i < big.length; i++) {
            tag[i] = big[big.length - 1 - i];
        }
        return tag;
    }

    /** Writes length bytes of input XOR keyStream into output, advancing all three. */
    public static void c0(ByteBuffer output, ByteBuffer input, ByteBuffer keyStream, int length) {
        for (int i = 0; i < length; i++) {
            output.put((byte) (input.get() ^ keyStream.get()));
        }
    }

    private static BigInteger littleEndian(byte[] bytes) {
        byte[] big = new byte[bytes.length + 1];
        for (int i = 0; i < bytes.length; i++) {
            big[bytes.length - i] = bytes[i];
        }
        return new BigInteger(big);
    }
}
