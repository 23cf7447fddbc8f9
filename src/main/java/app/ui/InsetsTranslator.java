package app.ui;

import n3.a_2;

import O.C0_2;
import O.o0_2;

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
    public final void applyInsets(C0_2 insetsCompat, List list) {
        // Unchecked cast: any element that is not an o0_2 throws ClassCastException.
        for (o0_2 insetsAnimation : (List<o0_2>) list) {
            if ((insetsAnimation.a.c() & 8) == 0) continue;
            int n = this.maxOffset;
            float f = a_2.c(insetsAnimation.a.b(), n, 0);
            this.view.setTranslationY(f);
            // Only the first matching animation moves the view; later ones are ignored.
            break;
        }
    }
}
