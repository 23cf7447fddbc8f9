package app.change;

/**
 * Told that one of the selective colour controls (colour range or an ink bar) changed, so the
 * adjustment must be applied again to the captured picture.
 */
public interface ChangeListener {
    void applySelectiveColor();
}
