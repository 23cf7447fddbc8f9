// Stand-in for the view animation chain library the intro uses (a ViewAnimator-style builder that no registry here serves): plays the described ObjectAnimators step by step.
package c2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * One step of a chain of view animations: the animations its builders describe play together for
 * b milliseconds; a step added with a(view) plays after this one has ended. c() starts the chain
 * from its first step.
 */
public final class c_2 {
    /** Duration of this step in milliseconds. */
    public long b = 3000L;

    public final List<a_2> builders = new ArrayList<>();
    public c_2 previous;
    public c_2 next;

    /** Starts a new chain whose first step animates view. */
    public static a_2 b(View view) {
        return new c_2().add(view);
    }

    /** Adds a step animating view that plays once this step has ended. */
    public final a_2 a(View view) {
        c_2 step = new c_2();
        step.previous = this;
        this.next = step;
        return step.add(view);
    }

    /** Plays the chain this step belongs to, from its first step on. */
    public final void c() {
        if (previous != null) {
            previous.c();
            return;
        }
        play();
    }

    private a_2 add(View view) {
        a_2 builder = new a_2(this, view);
        builders.add(builder);
        return builder;
    }

    private void play() {
        List<Animator> animators = new ArrayList<>();
        for (a_2 builder : builders) {
            animators.addAll(builder.animators);
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setDuration(b);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (next != null) {
                    next.play();
                }
            }
        });
        set.start();
    }
}
