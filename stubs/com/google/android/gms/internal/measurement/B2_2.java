package com.google.android.gms.internal.measurement;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The protocol buffer helpers' shared constants: a is the UTF-8 charset.
 */
public final class B2_2 {
    public static final Charset a = StandardCharsets.UTF_8;

    private B2_2() {
    }
}
