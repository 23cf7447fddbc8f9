package app.ui;

import G3.f_2;
import G3.g_2;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

/**
 * One class serves two targets. The target must match switching_field, or the cast in
 * onAnimationUpdate throws ClassCastException.
 */
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int switching_field;
    public final Object target;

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
                ((TextInputLayout)object).x0.k(((Float)valueAnimator.getAnimatedValue()).floatValue());
                return;
            }
            case 0: {
                float f = ((Float)valueAnimator.getAnimatedValue()).floatValue();
                g_2 drawable = ((BottomSheetBehavior)object).i;
                if (drawable != null) {
                    f_2 drawableState = drawable.b;
                    // An unchanged value skips the state write, the g flag and the redraw.
                    if (drawableState.j != f) {
                        drawableState.j = f;
                        drawable.g = true;
                        drawable.invalidateSelf();
                    }
                }
                return;
            }
        }
    }
}
