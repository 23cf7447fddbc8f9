package app.color;

/**
 * Told about taps in a picture list (backgrounds, effects, frames, filter tools): a picked entry
 * with its position and name, or the leading "none" entry.
 */
public interface ColorListener {
    void onItemClicked(int position, String name);

    void onItemClick();
}
