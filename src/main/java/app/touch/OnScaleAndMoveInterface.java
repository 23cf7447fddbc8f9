package app.touch;

/**
 * Marks the owner of a ScaleImage that lets the picture be zoomed and moved with two fingers
 * (set with setOnScaleAndMoveInterface); the image redraws itself, the owner is not called.
 */
public interface OnScaleAndMoveInterface {
}
