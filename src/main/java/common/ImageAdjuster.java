package common;

import android.app.Activity;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVibranceFilter;

/**
 * The "restore" tools of the image adjust dialog: applies tool 1 contrast, 2 highlights, 3
 * sharpness or 4 vibrance to bitmap at a strength from 0 to 100; tool 0 (none) or strength 0
 * gives the bitmap back unchanged. activity and bitmap are set before the first call.
 */
public final class ImageAdjuster {
    public Activity activity;
    public Bitmap bitmap;

    public Bitmap apply(int tool, int strength) {
        float amount = Math.max(0, Math.min(100, strength)) / 100f;
        GPUImageFilter filter;
        switch (tool) {
            case 1:
                // Contrast 1.0 is neutral; full strength raises it to 1.6.
                filter = new GPUImageContrastFilter(1.0f + 0.6f * amount);
                break;
            case 2:
                // Highlights 1.0 is neutral; lower values bring bright areas back.
                filter = new GPUImageHighlightShadowFilter(0.0f, 1.0f - 0.6f * amount);
                break;
            case 3:
                filter = new GPUImageSharpenFilter(2.0f * amount);
                break;
            case 4:
                filter = new GPUImageVibranceFilter(1.2f * amount);
                break;
            default:
                return this.bitmap;
        }
        if (amount == 0f) {
            return this.bitmap;
        }
        GPUImage gpuImage = new GPUImage(this.activity);
        gpuImage.setImage(this.bitmap);
        gpuImage.setFilter(filter);
        return gpuImage.getBitmapWithFilterApplied();
    }
}
