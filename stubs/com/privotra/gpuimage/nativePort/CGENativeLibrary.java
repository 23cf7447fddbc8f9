// Stand-in for the native filter engine (CGE, a GL/native renderer) that can't be had here: it
// renders nothing. Every filter call returns its input bitmap unchanged, whatever the filter
// config says; the image-load callback is only kept.
package com.privotra.gpuimage.nativePort;

import android.graphics.Bitmap;

public final class CGENativeLibrary {

    /** Supplies the images a filter config names (textures, blend images) to the engine. */
    public interface LoadImageCallback {
        Bitmap loadImage(String name, Object arg);

        void loadImageOK(Bitmap bitmap, Object arg);
    }

    static LoadImageCallback loadImageCallback;
    static Object callbackArg;

    private CGENativeLibrary() {
    }

    public static void setLoadImageCallback(LoadImageCallback callback, Object arg) {
        loadImageCallback = callback;
        callbackArg = arg;
    }

    /** Would apply the filter config at the given intensity; returns the input unchanged. */
    public static Bitmap filterImage_MultipleEffects(Bitmap bitmap, String config, float intensity) {
        return bitmap;
    }
}
