package com.applovin.impl;

/**
 * Captured state of two app callbacks, merged into one class (it only sits in this package): the
 * mosaic tool's pattern list (f the tool, d and c the back-mosaic and original mosaic items, b the
 * pattern list, read by the list's click handler), and the preview's render request (f the render
 * state, d the callback told of the result, c the layer, b the request).
 */
public final class U2_2 {
    public final Object f;
    public final Object d;
    public final Object c;
    public final Object b;

    public U2_2(Object f, Object d, Object c, Object b) {
        this.f = f;
        this.d = d;
        this.c = c;
        this.b = b;
    }
}
