package app.ui;

import com.google.android.material.animation.AnimationUtils;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import android.view.View;
import android.view.WindowInsets;

import java.util.List;

public final class InsetsTranslator {
    public final int[] location = new int[2];
    public int maxOffset;
    public int minOffset;
    public WindowInsets insets;
    public final View view;

    public InsetsTranslator(View view) {
        this.view = view;
    }

    // Translates the view along with the first animation whose type mask has bit 8 set.
    public final void applyInsets(WindowInsetsCompat insetsCompat, List list) {
        // Unchecked cast: any element that is not a WindowInsetsAnimationCompat throws
        // ClassCastException.
        for (WindowInsetsAnimationCompat insetsAnimation : (List<WindowInsetsAnimationCompat>) list) {
            if ((insetsAnimation.getTypeMask() & 8) == 0) continue;
            int n = this.maxOffset;
            float f = AnimationUtils.lerp(n, 0, insetsAnimation.getInterpolatedFraction());
            this.view.setTranslationY(f);
            // Only the first matching animation moves the view; later ones are ignored.
            break;
        }
    }
}
