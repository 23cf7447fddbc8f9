/*
 * Builds a GPUImage two-input filter whose fragment shader is one of seventeen blend shaders,
 * picked by an int id. The shader source comes from the single-mode GPUImage blend filter classes.
 * The constructor turns the id into shader source before the superclass is built, so the shader is
 * fixed for the life of the filter, and the id field only records which mode was picked.
 */
package filters;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageAddBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorDodgeBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDarkenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDifferenceBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDivideBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExclusionBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHardLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLightenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLinearBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMultiplyBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOverlayBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageScreenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSoftLightBlendFilter;

/**
 * The two-input blend filters, merged into one class: id picks the blend mode's fragment shader
 * (GPUImage's own): 0 multiply, 1 add, 2 color, 3 color burn, 4 color dodge, 5 darken,
 * 6 difference, 7 divide, 8 exclusion, 9 hard light, 10 hue, 11 lighten, 12 linear burn,
 * 13 overlay, 14 saturation, 15 screen, 16 soft light.
 */
public final class PorterDuffBlendFilter extends jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter {
    /**
     * The blend mode passed in, kept so callers can tell which shader this filter runs; it does
     * not change after construction.
     */
    public final int id;

    /**
     * Any id outside 0 to 16 throws IllegalArgumentException here, so no filter is ever made for
     * an unknown mode; for example, new PorterDuffBlendFilter(13) runs the overlay shader.
     */
    public PorterDuffBlendFilter(int id) {
        // The shader is looked up by a static method because the superclass constructor needs it
        // before any field of this instance is set.
        super(fragmentShader(id));
        this.id = id;
    }

    /**
     * Maps each id to the shader string constant of the matching GPUImage blend filter; only the
     * source text is reused, and none of those filter classes is created.
     */
    private static String fragmentShader(int id) {
        switch (id) {
            case 0:
                return GPUImageMultiplyBlendFilter.MULTIPLY_BLEND_FRAGMENT_SHADER;
            case 1:
                return GPUImageAddBlendFilter.ADD_BLEND_FRAGMENT_SHADER;
            case 2:
                return GPUImageColorBlendFilter.COLOR_BLEND_FRAGMENT_SHADER;
            case 3:
                return GPUImageColorBurnBlendFilter.COLOR_BURN_BLEND_FRAGMENT_SHADER;
            case 4:
                return GPUImageColorDodgeBlendFilter.COLOR_DODGE_BLEND_FRAGMENT_SHADER;
            case 5:
                return GPUImageDarkenBlendFilter.DARKEN_BLEND_FRAGMENT_SHADER;
            case 6:
                return GPUImageDifferenceBlendFilter.DIFFERENCE_BLEND_FRAGMENT_SHADER;
            case 7:
                return GPUImageDivideBlendFilter.DIVIDE_BLEND_FRAGMENT_SHADER;
            case 8:
                return GPUImageExclusionBlendFilter.EXCLUSION_BLEND_FRAGMENT_SHADER;
            case 9:
                return GPUImageHardLightBlendFilter.HARD_LIGHT_BLEND_FRAGMENT_SHADER;
            case 10:
                return GPUImageHueBlendFilter.HUE_BLEND_FRAGMENT_SHADER;
            case 11:
                return GPUImageLightenBlendFilter.LIGHTEN_BLEND_FRAGMENT_SHADER;
            case 12:
                return GPUImageLinearBurnBlendFilter.LINEAR_BURN_BLEND_FRAGMENT_SHADER;
            case 13:
                return GPUImageOverlayBlendFilter.OVERLAY_BLEND_FRAGMENT_SHADER;
            case 14:
                return GPUImageSaturationBlendFilter.SATURATION_BLEND_FRAGMENT_SHADER;
            case 15:
                return GPUImageScreenBlendFilter.SCREEN_BLEND_FRAGMENT_SHADER;
            case 16:
                return GPUImageSoftLightBlendFilter.SOFT_LIGHT_BLEND_FRAGMENT_SHADER;
            // Negative ids and ids of 17 and up reach this line.
            default:
                throw new IllegalArgumentException("Unknown blend mode " + id);
        }
    }
}
