// Stand-in for androidx.fragment's SpecialEffectsController.Operation (package-private in the
// library): a fragment view's pending state change, completed once all its effect signals are done.
package operations;

import android.view.View;

import java.util.HashSet;
import java.util.Set;

public final class Operation {
    /** The fragment whose view changes state. */
    public static final class Target {
        public View view;
    }

    public final Target target;
    /** The state the view ends in, numbered as yq.d numbers view states. */
    public final int finalState;
    public final Set signals = new HashSet();
    public boolean completed;

    public Operation(Target target, int finalState) {
        this.target = target;
        this.finalState = finalState;
    }

    public void complete() {
        completed = true;
    }
}
