package app.layout.state;

import com.privotra.photoeditor.remover.R;

/** The styleable attributes a layout state variant reads. */
final class LayoutStyleable {
    /** constraints, region_heightLessThan, region_heightMoreThan, region_widthLessThan, region_widthMoreThan. */
    static final int[] stateAttrs = R.styleable.Variant;

    private LayoutStyleable() {
    }
}
