/*
 * Adapts a Runnable to a transition listener: the stored action runs on every onTransitionEnd
 * callback this listener receives, and the other four callbacks do nothing. The listener never
 * removes itself, so if the transition ends again while it is attached, the action runs again.
 */
package app.transition;

import androidx.transition.Transition;

import app.dispatch.DispatchTask;

public final class RunnableTransitionListener implements Transition.TransitionListener {
    public final Runnable action;

    public RunnableTransitionListener(DispatchTask dispatchTask) {
        this.action = dispatchTask;
    }

    @Override
    public final void onTransitionStart(Transition transition) {
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        this.action.run();
    }

    @Override
    public final void onTransitionCancel(Transition transition) {
    }

    @Override
    public final void onTransitionPause(Transition transition) {
    }

    @Override
    public final void onTransitionResume(Transition transition) {
    }
}
