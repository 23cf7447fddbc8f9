package display;

/** How a zoomable image view places its image at zoom 1. */
public enum DisplayType {
    /** Scaled to fit inside the view, keeping its aspect ratio, and centred. */
    FIT_TO_SCREEN
}
