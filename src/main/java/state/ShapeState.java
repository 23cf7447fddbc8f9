package state;

import collage.ShapeCell;

/** The cells of the collage on screen and which of them is highlighted (-1 for none). */
public final class ShapeState {
    public final ShapeCell[] cells;
    public int activeIndex = -1;

    public ShapeState(ShapeCell[] cells) {
        this.cells = cells;
    }
}
