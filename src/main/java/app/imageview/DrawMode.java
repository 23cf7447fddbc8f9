package app.imageview;

/** What touches on an ImgViewTouchAndDraw do. */
public enum DrawMode {
    /** Touches are left to the view's touch listener, which draws. */
    DRAW,
    /** Touches pan and zoom the image. */
    IMAGE
}
