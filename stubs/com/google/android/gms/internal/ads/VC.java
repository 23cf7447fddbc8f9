package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads SDK internal, which cannot be had here: the key stream variant
 * c (0: 12-byte nonce, otherwise 24-byte nonce). The SDK's cipher is not rebuilt.
 */
public abstract class VC extends WC {
    public int c;
}
