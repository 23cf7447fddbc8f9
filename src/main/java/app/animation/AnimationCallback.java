package app.animation;

/**
 * Listener of a StartPointSeekBar: onStart when the finger goes down on it, onUpdate with each
 * new value while it moves, onEnd when the finger is lifted.
 */
public interface AnimationCallback {
    void onStart();

    void onUpdate(long progress);

    void onEnd();
}
