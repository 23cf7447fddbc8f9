/*
 * Holds one animation keyframe: start and end values, the frame where it starts and optionally
 * where it ends, and either one interpolator or separate x and y interpolators. The progress
 * getters turn frames into fractions of the composition's frame range. Each getter computes its
 * value once and caches it in its field, and getEndProgress builds on getStartProgress. A keyframe
 * with no interpolator at all counts as a hold, and one built without a composition reports
 * progress from 0 to 1.
 */
package app.animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.GradientColor;

public class Keyframe {
    public final LottieComposition composition;
    public final Object startValue;
    public Object endValue;
    public final Interpolator interpolator;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;
    public final float startFrame;
    /**
     * Null makes getEndProgress return 1, so the keyframe lasts to the end of the composition.
     */
    public Float endFrame;
    // Float.MIN_VALUE marks a progress that has not been computed yet.
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;

    public PointF pathCp1 = null;
    public PointF pathCp2 = null;

    public float cachedStartValue = -3987645.8f;
    public float cachedEndValue = -3987645.8f;
    public int cachedStartFrame = 784923401;
    public int cachedEndFrame = 784923401;
    public Keyframe(LottieComposition composition, Object startValue, Object endValue,
                    Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;

    }

    /**
     * Sets no shared interpolator and leaves endFrame null, so until endFrame is assigned the end
     * progress is 1.
     */
    public Keyframe(LottieComposition composition, Object startValue, Object endValue,
                    Interpolator xInterpolator, Interpolator yInterpolator, float startFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    public Keyframe(LottieComposition composition, PointF startValue, PointF endValue,
                    Interpolator interpolator, Interpolator xInterpolator,
                    Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Static keyframe: one value at both ends, no interpolator so isHold is true, and no
     * composition so progress runs from 0 to 1 whatever the extreme frame bounds.
     */
    public Keyframe(final Object value) {
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }


    /**
     * Like the single-value constructor but with separate start and end gradients; it is still a
     * hold and has no composition.
     */
    public Keyframe(GradientColor startValue, GradientColor endValue) {
        this.composition = null;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public final float getStartProgress() {
        if (composition == null) {
            return 0f;
        }
        if (startProgress == Float.MIN_VALUE) {
            // If the composition's start and end frames are equal, the float division yields
            // infinity or NaN instead of throwing.
            float compositionStart = composition.getStartFrame();
            // Example: a start frame of 0, an end frame of 100 and startFrame = 25 give 0.25.
            startProgress = (startFrame - compositionStart) / (composition.getEndFrame() - compositionStart);
        }
        return startProgress;
    }


    public final float getEndProgress() {
        if (composition == null) {
            return 1f;
        }
        if (endProgress == Float.MIN_VALUE) {
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                final float startProgress = getStartProgress();
                // Example: composition frames 0 to 100, startFrame 25 and endFrame 50 give 0.25 +
                // 25 / 100 = 0.5.
                endProgress = startProgress + (endFrame - startFrame) / (composition.getEndFrame() - composition.getStartFrame());
            }
        }
        return endProgress;
    }

    /**
     * Any interpolator being set, even only one of x or y, makes the keyframe interpolated rather
     * than a hold.
     */
    public final boolean isHold() {
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }

    @Override
    public final String toString() {
        // Leaves out the x and y interpolators and the composition.
        return "Keyframe{" + "startValue=" + startValue + ", endValue=" + endValue + ", startFrame=" + startFrame + ", endFrame=" + endFrame + ", interpolator=" + interpolator + '}';
    }


}
