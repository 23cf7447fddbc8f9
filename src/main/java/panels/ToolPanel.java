package panels;

/**
 * A panel with display modes that a RoutingClickListener (any mode past 1) switches to mode 1
 * after running the click it wraps. offsets are the panel's two layout offsets, x then y.
 */
public interface ToolPanel {
    int[] offsets = new int[2];

    void setMode(int mode);
}
