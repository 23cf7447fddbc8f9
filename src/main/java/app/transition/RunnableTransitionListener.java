package app.transition;

import app.dispatch.DispatchTask;

/**
 * Runs the action at every transition end. It never removes itself, so each later end while
 * registered runs the action again.
 */
public final class RunnableTransitionListener implements TransitionListener {
    public final Runnable action;

    public RunnableTransitionListener(DispatchTask dispatchTask) {
        this.action = dispatchTask;
    }

    @Override
    public final void onTransitionStart() {
    }

    @Override
    public final void onTransitionEnd(SimpleTypeFactory transition) {
        this.action.run();
    }

    @Override
    public final void onTransitionCancel(SimpleTypeFactory transition) {
    }

    @Override
    public final void onTransitionPause() {
    }

    @Override
    public final void onTransitionResume(SimpleTypeFactory transition) {
    }
}
