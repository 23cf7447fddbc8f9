package app.layout;

/**
 * Told of the collage screen's layout choices: a layout picked in the layout list (its index in
 * the list of layouts for the photo count), and a cleared selection, after which the collage only
 * needs redrawing.
 */
public interface CollageLayoutListener {
    void onLayoutSelected(int position);

    void onSelectionCleared();
}
