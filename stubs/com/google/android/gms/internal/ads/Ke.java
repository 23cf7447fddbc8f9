package com.google.android.gms.internal.ads;

import app.events.EventRecord;
import app.events.PayloadRecord;

import java.util.Map;

/**
 * Stand-in for a Google datatransport (event upload) SDK internal, which cannot be had here (R8 put
 * it under this package): the builder of a stored event. b = transport name, c = code, f = event
 * time, g = uptime, h = metadata, i = product id, j = pseudonymous id, k/l = experiment ids (clear,
 * encrypted); c(payload) sets the payload and b() builds the event.
 */
public class Ke {
    public String b;
    public Integer c;
    public long f;
    public long g;
    public Map h;
    public Integer i;
    public String j;
    public byte[] k;
    public byte[] l;
    private PayloadRecord payload;

    public Ke c(PayloadRecord payload) {
        if (payload == null) {
            throw new NullPointerException("Null encodedPayload");
        }
        this.payload = payload;
        return this;
    }

    public EventRecord b() {
        if (b == null || payload == null || h == null) {
            throw new IllegalStateException("Missing required properties of the event");
        }
        return new EventRecord(b, c, payload, f, g, h, i, j, k, l);
    }
}
