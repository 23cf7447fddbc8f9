// Stand-in for Firebase A/B Testing's component registrar, which cannot be had here: there is no
// A/B testing service, so its factory gives no component (null).
package com.google.firebase.abt.component;

public final class AbtRegistrar {
    private AbtRegistrar() {
    }

    public static Object a(j4.c_2 container) {
        return null;
    }
}
