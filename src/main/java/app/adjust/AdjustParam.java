package app.adjust;

/**
 * One slider of an adjustment: the filter value at the slider's left end (min), at its middle
 * (defaultValue) and at its right end (max), and the slider's range (sliderMin..sliderMax). The
 * value moves linearly from min to defaultValue over the left half and from defaultValue to max
 * over the right half, so the slider's centre leaves the picture unchanged.
 */
public class AdjustParam {
    public final float min;
    public final float defaultValue;
    public final float max;
    public final float sliderMin;
    public final float sliderMax;
    public float progress;
    public float value;

    public AdjustParam(float min, float defaultValue, float max, float sliderMin, float sliderMax) {
        this.min = min;
        this.defaultValue = defaultValue;
        this.max = max;
        this.sliderMin = sliderMin;
        this.sliderMax = sliderMax;
        this.progress = (sliderMin + sliderMax) / 2f;
        this.value = defaultValue;
    }

    /** Moves the slider to progress (in sliderMin..sliderMax) and returns the filter value. */
    public float setProgress(float progress) {
        this.progress = Math.max(sliderMin, Math.min(sliderMax, progress));
        float middle = (sliderMin + sliderMax) / 2f;
        if (this.progress <= middle) {
            float t = middle == sliderMin ? 1f : (this.progress - sliderMin) / (middle - sliderMin);
            value = min + (defaultValue - min) * t;
        } else {
            float t = (this.progress - middle) / (sliderMax - middle);
            value = defaultValue + (max - defaultValue) * t;
        }
        return value;
    }

    public void reset() {
        progress = (sliderMin + sliderMax) / 2f;
        value = defaultValue;
    }
}
