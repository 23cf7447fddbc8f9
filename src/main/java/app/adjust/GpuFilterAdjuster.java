/*
 * Turns the current slider values into a GPUImage filter for the adjustment type. getFilter reads
 * each value through getValue by slider index and builds a new filter on every call. For that
 * reason the params list a type was built with must hold its sliders in the order read here.
 */
package app.adjust;

import android.content.Context;
import android.graphics.PointF;

import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVibranceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

/**
 * The filter dialog's adjustments, by type: 0 contrast, 1 sharpen, 2 brightness, 3 highlights and
 * shadows, 4 hue, 5 red/green/blue, 6 saturation, 7 vibrance, 8 exposure, 9 vignette (start, end),
 * 10 white balance (temperature, tint). The slider ranges in the dialog fit these filters.
 */
public class GpuFilterAdjuster extends FilterAdjuster {

    public GpuFilterAdjuster(Context context, int type, ArrayList<AdjustParam> params) {
        super(context, type, params);
    }

    /**
     * A new filter object is returned each time; the caller applies it, and nothing is kept here
     * between calls.
     */
    @Override
    public GPUImageFilter getFilter() {
        // Each case reads fixed slider indices, so a params list shorter than its type needs makes
        // getValue throw IndexOutOfBoundsException.
        switch (type) {
            case 0:
                return new GPUImageContrastFilter(getValue(0));
            case 1: {
                GPUImageSharpenFilter filter = new GPUImageSharpenFilter();
                filter.setSharpness(getValue(0));
                return filter;
            }
            case 2:
                return new GPUImageBrightnessFilter(getValue(0));
            case 3:
                // This constructor takes shadows first and highlights second, so slider 1 sets
                // shadows and slider 0 sets highlights.
                return new GPUImageHighlightShadowFilter(getValue(1), getValue(0));
            case 4:
                return new GPUImageHueFilter(getValue(0));
            case 5:
                // Sliders 0, 1 and 2 give the red, green and blue multipliers, in that order.
                return new GPUImageRGBFilter(getValue(0), getValue(1), getValue(2));
            case 6:
                return new GPUImageSaturationFilter(getValue(0));
            case 7: {
                GPUImageVibranceFilter filter = new GPUImageVibranceFilter();
                filter.setVibrance(getValue(0));
                return filter;
            }
            case 8:
                return new GPUImageExposureFilter(getValue(0));
            case 9:
                // The vignette is black and centred on the picture; slider 0 sets where it starts
                // and slider 1 where it ends.
                return new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0f, 0f, 0f}, getValue(0), getValue(1));
            case 10:
                return new GPUImageWhiteBalanceFilter(getValue(0), getValue(1));
            // An unknown type gets the base filter, which leaves the picture unchanged.
            default:
                return new GPUImageFilter();
        }
    }
}
