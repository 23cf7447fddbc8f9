package patternmodels;

import java.util.ArrayList;
import java.util.List;

import models.PatternGroup;

/**
 * One background pattern of the collage screen's catalogue: the URL of its icon and the URLs of
 * its images, in order. The same catalogue entry as the mosaic tool's PatternGroup, whose images
 * list is this imageUrls.
 */
public final class PatternItem extends PatternGroup {
    public final List<String> imageUrls;

    public PatternItem(String icon, List<String> imageUrls) {
        super(icon, new ArrayList(imageUrls));
        this.imageUrls = this.images;
    }
}
