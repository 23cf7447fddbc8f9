// Stand-in for the native filter engine's image handler (CGE, a GL/native renderer) that can't be
// had here: it renders nothing. The result bitmap is a new copy of the bitmap it was given (callers
// recycle their input, as with the engine's own result), unchanged whatever filter config or
// intensity was set.
package com.privotra.gpuimage.nativePort;

import android.graphics.Bitmap;

public class CGEImageHandler {

    private Bitmap bitmap;
    private String filterConfig = "";
    private float filterIntensity = 1.0f;

    public CGEImageHandler() {
    }

    public boolean initWithBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        return bitmap != null;
    }

    public void setFilterWithConfig(String config) {
        filterConfig = config == null ? "" : config;
    }

    public void setFilterIntensity(float intensity) {
        filterIntensity = intensity;
    }

    /** Would run the configured filters; the stand-in leaves the image as it is. */
    public void processFilters() {
    }

    public Bitmap getResultBitmap() {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        return bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, true);
    }

    /** Would free the engine's native image; the stand-in lets go of the bitmap. */
    public void release() {
        bitmap = null;
    }

}
