/*
 * Interaction phases of the zoomable image view that decide which handler moves its matrix.
 */
package picker.touch;

public enum TouchState {
    NONE,
    DRAG,
    ZOOM,
    FLING,
    ANIMATE_ZOOM
}
