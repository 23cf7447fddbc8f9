// Stand-in for the androidx.fragment FragmentManager state that its permission-result callback
// reads (named fragment.ColorPickerTouchHost): the queue of requests awaiting a result, oldest
// first, and the store that finds a fragment by its id.
package fragment;

import java.util.ArrayDeque;

public class ColorPickerTouchHost {
    public final ArrayDeque<PendingRequest> pendingRequests = new ArrayDeque<>();
    public final j.g_2 fragmentManager;

    public ColorPickerTouchHost(j.g_2 fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
