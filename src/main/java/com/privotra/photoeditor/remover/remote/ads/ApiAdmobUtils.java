/*
 * Holds the base URL and the relative file path used to fetch the ad control configuration.
 */
package com.privotra.photoeditor.remover.remote.ads;

public final class ApiAdmobUtils {
    public static final ApiAdmobUtils INSTANCE = new ApiAdmobUtils();

    public static final String URL_BASE = "https://storage.example/PhotoEditor/";
    public static final String API_ADMOB_CONTROL = "admob_control.json";

    private ApiAdmobUtils() {

    }
}
