package app.textfield;

import com.google.android.material.internal.CollapsingTextHelper;

/**
 * Stand-in for the internals of material's TextInputLayout as app.ui.AnimationUpdateListener reads
 * them: the helper that draws the hint between its expanded and collapsed places. The served
 * TextInputLayout keeps that helper private and nothing in the app builds the listener for it.
 */
public class a_2 {
    public final CollapsingTextHelper x0;

    public a_2(CollapsingTextHelper hintHelper) {
        this.x0 = hintHelper;
    }
}
