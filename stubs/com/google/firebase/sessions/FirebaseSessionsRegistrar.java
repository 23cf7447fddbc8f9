// Stand-in for Firebase Sessions' registrar, which cannot be had here: sessions are not tracked,
// so its factories give no component (null).
package com.google.firebase.sessions;

public final class FirebaseSessionsRegistrar {
    private FirebaseSessionsRegistrar() {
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

    public static Object d(j4.c_2 container) {
        return null;
    }

    public static Object e(j4.c_2 container) {
        return null;
    }

    public static Object f(j4.c_2 container) {
        return null;
    }
}
