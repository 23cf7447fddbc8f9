// Stand-in for the view animation chain library the intro uses (a ViewAnimator-style builder that no registry here serves): plays the described ObjectAnimators step by step.
package c2;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The animations of one view within a step (field a) of an animation chain.
 */
public final class a_2 {
    public final c_2 a;
    public final View view;
    public final List<Animator> animators = new ArrayList<>();

    public a_2(c_2 step, View view) {
        this.a = step;
        this.view = view;
    }

    /** Animates the view property name through values. */
    public final a_2 a(String name, float... values) {
        animators.add(ObjectAnimator.ofFloat(view, name, values));
        return this;
    }

    /** Scales the view on both axes through values. */
    public final a_2 b(float... values) {
        a("scaleX", values);
        a("scaleY", values);
        return this;
    }
}
