package app.photoeditor.callbacks;

import android.view.animation.Animation;

/**
 * Animation listener whose start, repeat and end callbacks do nothing, for callers that must
 * supply a listener but need no reaction.
 */
public final class NoOpAnimationListener implements Animation.AnimationListener {
    @Override
    public final void onAnimationEnd(Animation anim) {
    }

    @Override
    public final void onAnimationRepeat(Animation anim) {
    }

    @Override
    public final void onAnimationStart(Animation anim) {
    }
}
