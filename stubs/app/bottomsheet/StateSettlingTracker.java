package app.bottomsheet;

/**
 * Stand-in for material BottomSheetBehavior's settle tracker as app.core.DispatchRunnable case 3
 * reads it: the sheet (an app.bottomsheet.a_2), the state it settles into and whether its settle
 * step is posted. Nothing in the app builds one; nothing drives the settle step here.
 */
public class StateSettlingTracker {
    public Object behavior;
    public int targetState;
    public boolean posted;

    // Settling goes on toward the given state.
    public void settleTo(int state) {
        targetState = state;
        posted = true;
    }
}
