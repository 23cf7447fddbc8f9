package com.google.android.gms.internal.measurement;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The default-event-parameters message: a time and a list of named parameters.
 */
public class i1_2 {
    public long time;
    public final List params = new ArrayList();

    public static h1_2 E() {
        return new h1_2();
    }

    public static void B(long time, i1_2 message) {
        message.time = time;
    }

    /** The message's bytes: the time, then each parameter's name. */
    public byte[] c() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            out.writeLong(this.time);
            for (Object param : this.params) {
                out.writeUTF(String.valueOf(((l1_2) param).name));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
