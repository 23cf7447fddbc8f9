/*
 * Keeps up to three pairs of a transition object and a view list for a FragmentTransitionSupport
 * host. On each resume it passes every pair whose transition object is non-null to the host's
 * replaceTargets, with null as the third argument. On end it detaches itself, so later runs of the
 * same transition no longer reach it.
 */
package app.transition;

import androidx.transition.FragmentTransitionSupport;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

import java.util.ArrayList;

public final class TargetedTransitionSet extends TransitionListenerAdapter {
    public final Object fromTarget;
    public final ArrayList fromViews;
    public final Object toTarget;
    public final ArrayList toViews;
    public final Object sharedTarget;
    public final ArrayList sharedViews;
    public final FragmentTransitionSupport host;

    /**
     * The first object is paired with the first list as the "from" pair and the second object with
     * the second list as the shared pair.
     */
    public TargetedTransitionSet(FragmentTransitionSupport optionAdapter, Object obj, ArrayList arrayList, Object obj2, ArrayList arrayList2) {
        this.host = optionAdapter;
        this.fromTarget = obj;
        this.fromViews = arrayList;
        this.toTarget = null;
        this.toViews = null;
        this.sharedTarget = obj2;
        this.sharedViews = arrayList2;
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        // Removing itself here means a transition reused later will not call replaceTargets again
        // through this listener.
        transition.removeListener(this);
    }

    @Override
    public final void onTransitionResume(Transition transition) {
        FragmentTransitionSupport optionAdapter = this.host;
        Object obj = this.fromTarget;
        if (obj != null) {
            optionAdapter.replaceTargets(obj, this.fromViews, null);
        }
        Object obj2 = this.toTarget;
        if (obj2 != null) {
            optionAdapter.replaceTargets(obj2, this.toViews, null);
        }
        Object obj3 = this.sharedTarget;
        if (obj3 != null) {
            optionAdapter.replaceTargets(obj3, this.sharedViews, null);
        }
    }
}
