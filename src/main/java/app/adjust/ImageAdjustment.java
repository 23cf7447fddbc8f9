package app.adjust;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The edit settings of one collage photo: the chosen filter and the adjustment values (0 is
 * neutral; intensity is the filter strength in percent). id is unique in the process, taken from
 * idCounter.
 */
public final class ImageAdjustment {
    /** Source of the ids, shared by all adjustments. */
    public static final AtomicInteger idCounter = new AtomicInteger();

    public int id;
    public int filterIndex;
    public int brightness;
    public int contrast;
    public int saturation;
    public int intensity;
    public int hue;
    public int warmth;
    public int vignette;
    public int highlights;
    public int shadows;
    public int rotation;
    public int blur;
    public int sharpness;
    public int fade;
}
