// Stand-in for Firebase Installations' registrar, which cannot be had here: there is no
// installations service, so its factory gives no component (null).
package com.google.firebase.installations;

public final class FirebaseInstallationsRegistrar {
    private FirebaseInstallationsRegistrar() {
    }

    public static Object a(j4.c_2 container) {
        return null;
    }
}
