package com.google.android.gms.internal.ads;

import java.nio.ByteBuffer;

/**
 * Stand-in for a Google Mobile Ads SDK internal, which cannot be had here: a ChaCha20-style key
 * stream. a gives the 64-byte block for a counter and nonce; b is the first counter used for data.
 * The SDK's cipher is not rebuilt; subclasses give the blocks.
 */
public abstract class WC {
    public int b;

    public abstract ByteBuffer a(int counter, byte[] nonce);
}
