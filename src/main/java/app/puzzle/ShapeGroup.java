/*
 * Bundles a layout's polygons with attached items and a selected polygon index, which stays -1
 * unless setActiveIndex receives an in-range index.
 */
package app.puzzle;

import java.util.ArrayList;
import java.util.List;

public final class ShapeGroup {

  public final List polygons;
  public final ArrayList items;
  public int activeIndex = -1;

  public ShapeGroup(ArrayList polygons) {
    items = new ArrayList();
    this.polygons = polygons;
  }

  public final void setActiveIndex(int activeIndex) {
    if (activeIndex >= 0 && activeIndex < polygons.size()) {
      this.activeIndex = activeIndex;
    }
  }
}
