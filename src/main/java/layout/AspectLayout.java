package layout;

/**
 * Aspect ratio (width / height) a view keeps, with a rotation in degrees and a scale type (0 fits
 * inside the available space). measure reports whether these changed since the last measure, so
 * the view needs a new layout pass.
 */
public final class AspectLayout {
    public float aspect;
    public int rotation;
    public int scaleType;
    private float measuredAspect;
    private int measuredRotation;
    private int measuredScaleType;
    private boolean measured;

    /** Notes the current values; true when they differ from the last measure. */
    public boolean measure(int width, int height) {
        boolean changed = !measured || measuredAspect != aspect || measuredRotation != rotation
                || measuredScaleType != scaleType;
        measuredAspect = aspect;
        measuredRotation = rotation;
        measuredScaleType = scaleType;
        measured = true;
        return changed;
    }

    /** The largest size of this aspect inside width x height, as {width, height}. */
    public int[] fit(int width, int height) {
        float ratio = rotation % 180 != 0 ? 1.0f / aspect : aspect;
        if (ratio <= 0 || width <= 0 || height <= 0) {
            return new int[]{width, height};
        }
        int fittedHeight = Math.round(width / ratio);
        if (fittedHeight <= height) {
            return new int[]{width, fittedHeight};
        }
        return new int[]{Math.round(height * ratio), height};
    }
}
