package models;

import java.util.ArrayList;

/** One mosaic pattern of the catalogue: the URL of its icon and the URLs of its images, in order. */
public class PatternGroup {
    public final String icon;
    public final ArrayList images;

    public PatternGroup(String icon, ArrayList images) {
        this.icon = icon;
        this.images = images;
    }
}
