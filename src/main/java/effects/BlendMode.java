package effects;

/** How an overlay picture is blended over the photo (the overlay catalogue names them). */
public enum BlendMode {
    OVERLAY,
    SCREEN,
    LIGHTEN,
    ADD,
    MULTIPLY,
    DARKEN,
    DIFFERENCE,
    HARDLIGHT,
    EXCLUSION,
    DODGE,
    DIVIDE,
    LINEARBURN,
    SOFTLIGHT,
    DISSOLVE,
    BURN,
    COLOR,
    HUE,
    SATURATION
}
