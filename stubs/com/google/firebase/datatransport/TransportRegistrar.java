// Stand-in for Firebase's data transport registrar, which cannot be had here: no event is ever
// sent, so its factories give no transport (null).
package com.google.firebase.datatransport;

public final class TransportRegistrar {
    private TransportRegistrar() {
    }

    public static Object a(j4.c_2 container) {
        return null;
    }

    public static Object b(j4.c_2 container) {
        return null;
    }

    public static Object c(j4.c_2 container) {
        return null;
    }
}
