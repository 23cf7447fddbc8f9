package app.touch;

/** Told of a one-finger touch on a ScaleImage, in picture coordinates: action 0 down, 1 move, 2 up. */
public interface OnTouchInterface {
    void onImageTouch(float x, float y, int action);
}
