package app.transition;

import java.util.ArrayList;

/**
 * toTarget and toViews are always null from the constructor, so a resume only re-adds the from and
 * shared targets.
 */
public final class TargetedTransitionSet extends TransitionBase {
    public final Object fromTarget;
    public final ArrayList fromViews;
    public final Object toTarget;
    public final ArrayList toViews;
    public final Object sharedTarget;
    public final ArrayList sharedViews;
    public final OptionAdapter host;

    public TargetedTransitionSet(OptionAdapter optionAdapter, Object obj, ArrayList arrayList, Object obj2, ArrayList arrayList2) {
        this.host = optionAdapter;
        this.fromTarget = obj;
        this.fromViews = arrayList;
        this.toTarget = null;
        this.toViews = null;
        this.sharedTarget = obj2;
        this.sharedViews = arrayList2;
    }

    @Override
    public final void onTransitionEnd(SimpleTypeFactory transition) {
        // Removes itself, so later resumes no longer re-add targets.
        transition.removeListener(this);
    }

    @Override
    public final void onTransitionResume(SimpleTypeFactory transition) {
        // Each non-null target gets its views added back to the transition.
        OptionAdapter optionAdapter = this.host;
        Object obj = this.fromTarget;
        if (obj != null) {
            optionAdapter.addTargets(obj, this.fromViews, null);
        }
        Object obj2 = this.toTarget;
        if (obj2 != null) {
            optionAdapter.addTargets(obj2, this.toViews, null);
        }
        Object obj3 = this.sharedTarget;
        if (obj3 != null) {
            optionAdapter.addTargets(obj3, this.sharedViews, null);
        }
    }
}
