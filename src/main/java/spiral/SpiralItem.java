package spiral;

import app.splash.DualPurposeHolder;

/**
 * One cell of the wings/spiral list: name and folder are the catalogue folder it comes from,
 * holder its display name and its thumbnail, back and front picture URLs; first marks the first
 * picture of a folder, enabled whether a tap is taken, selected whether it is the picked cell.
 */
public final class SpiralItem {
    public String name;
    public DualPurposeHolder holder;
    public boolean enabled;
    public boolean first;
    public String folder;
    public boolean selected;
}
