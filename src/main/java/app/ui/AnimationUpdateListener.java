/*
 * Passes each animation frame's Float value to one of two targets, chosen by the integer given at
 * construction; a non-Float animated value throws ClassCastException.
 */
package app.ui;

import app.bottomsheet.a_2;

import android.animation.ValueAnimator;

import com.google.android.material.shape.MaterialShapeDrawable;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int switching_field;
    public final Object target;

    /**
     * The object must match n: app.bottomsheet.a_2 for 0 and app.textfield.a_2 for any other
     * value; a mismatch throws ClassCastException on the first update.
     */
    public AnimationUpdateListener(Object object, int n) {
        this.switching_field = n;
        this.target = object;
    }

    // Case 0 updates the bottom sheet's background drawable, any other case a TextInputLayout.
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int n = this.switching_field;
        Object object = this.target;
        switch (n) {
            default: {
                ((app.textfield.a_2)object).x0.setExpansionFraction(((Float)valueAnimator.getAnimatedValue()).floatValue());
                return;
            }
            case 0: {
                float f = ((Float)valueAnimator.getAnimatedValue()).floatValue();
                MaterialShapeDrawable drawable = ((a_2)object).i;
                // A null drawable makes the frame a no-op.
                if (drawable != null) {
                    // An unchanged value skips the write and the redraw.
                    drawable.setInterpolation(f);
                }
                return;
            }
        }
    }
}
