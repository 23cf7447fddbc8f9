/*
 * Reacts to a transition by swapping visibility: when it ends, the single view is set to GONE and
 * every view in the list to VISIBLE, and the listener then detaches itself so the swap happens
 * once. Start, cancel and pause do nothing.
 */
package app.transition;

import androidx.transition.Transition;

import android.view.View;

import java.util.ArrayList;

public final class ViewHidingListener implements Transition.TransitionListener {
    public final View view;
    public final ArrayList views;

    public ViewHidingListener(View view, ArrayList arrayList) {
        this.view = view;
        this.views = arrayList;
    }

    @Override
    public final void onTransitionStart(Transition transition) {
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        transition.removeListener(this);
        View view = this.view;
        // 8 is View.GONE and 0 below is View.VISIBLE.
        view.setVisibility(8);
        ArrayList arrayList = this.views;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ((View) arrayList.get(i)).setVisibility(0);
        }
    }

    @Override
    public final void onTransitionCancel(Transition transition) {
    }

    @Override
    public final void onTransitionPause(Transition transition) {
    }

    @Override
    public final void onTransitionResume(Transition transition) {
        // Removing before adding keeps a single registration, so onTransitionEnd does not run the
        // swap twice.
        transition.removeListener(this);
        transition.addListener(this);
    }
}
