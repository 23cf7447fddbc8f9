/*
 * Builds, for one pixel size, an ordered list of shape groups, each made of two polygons whose
 * corners are fixed fractions of the width and height. The constructor runs a fixed sequence of
 * blocks. Each block puts two PointF arrays into the current list, wraps that list in a ShapeGroup
 * and may call addLayer. It then hands the group and this.shapes to
 * ShapeUtils.AlertHelper.addAndNewList and carries on with the list that call returns. Some groups
 * divide the area along a straight, slanted or zigzag line, some overlap, and some lay a smaller
 * rectangle over the full frame.
 */
package app.puzzle;

import android.graphics.PointF;

import java.util.ArrayList;

/**
 * Fixed set of shape groups. Each group holds two polygons that split a w by h area.
 */
public final class TileShapeSet extends CollageShapeSet {

    /**
     * w and h are converted to float once, so every corner below is a float product. For example,
     * w = 300 and h = 200 give halfWidth 150 and thirdHeight about 66.67; these numbers are reused
     * in the examples that follow. A zero width or height collapses every polygon to a line or a
     * point.
     */
    public TileShapeSet(int w, int h) {
        // The blocks below build 24 ShapeGroup objects, and each of them is passed on together
        // with this list, in the order the blocks appear.
        this.shapes = new ArrayList<>();
        float width = w;
        float height = h;
        ArrayList<PointF[]> points;
        ShapeGroup group;

        /* left-right halves */
        float halfWidth = width * 0.5f;
        // Only the first group uses a list made here. Every later block fills the list returned by
        // the previous addAndNewList call, never the one already given to a ShapeGroup, which is
        // why points is reassigned after each group.
        points = new ArrayList<>();
        // The left polygon runs from x = 0 to halfWidth over the full height. With w = 300 it ends
        // at x = 150, exactly where the right polygon starts, so the two meet without overlapping.
        points.add(new PointF[] {
                new PointF(0, height),
                new PointF(halfWidth, height),
                new PointF(halfWidth, 0),
                new PointF(0, 0),
        });
        points.add(new PointF[] {
                new PointF(halfWidth, 0),
                new PointF(width, 0),
                new PointF(width, height),
                new PointF(halfWidth, height),
        });
        group = new ShapeGroup(points);
        points = ShapeUtils.AlertHelper.addAndNewList(this.shapes, group);

        /* up-down halves */
        float halfHeight = 0.5f * height;
        // Both polygons span the full width and share the edge at halfHeight, which is 100 for h =
        // 200.
        points.add(new PointF[] {
                new PointF(0, height),
                new PointF(0, halfHeight),
                new PointF(width, halfHeight),
                new PointF(width, height),
        });
        points.add(new PointF[] {
                new PointF(0, halfHeight),
                new PointF(0, 0),
                new PointF(width, 0),
                new PointF(width, halfHeight),
        });
        group = new ShapeGroup(points);
        points = ShapeUtils.AlertHelper.addAndNewList(this.shapes, group);

        /* up-down split at a third of the height */
        float thirdHeight = height * 0.33333334f;
        // With h = 200 this polygon runs from y about 66.67 to 200 and the next one from 0 to
        // about 66.67, so the split is unequal, two thirds to one.
        points.add(new PointF[] {
                new PointF(0, height),
                new PointF(0, thirdHeight),
                new PointF(width, thirdHeight),
                new PointF(width, height),
        });
        points.add(new PointF[] {
                new PointF(0, thirdHeight),
                new PointF(0, 0),
                new PointF(width, 0),
                new PointF(width, thirdHeight),
        });
        group = new ShapeGroup(points);
        points = ShapeUtils.AlertHelper.addAndNewList(this.shapes, group);

        /* overlapping left-right parts, each with a layer */
        float sixTenthsWidth = width * 0.6f;
        // The left polygon reaches sixTenthsWidth while the right one starts at fourTenthsWidth.
        // With w = 300 both cover the band from x = 120 to 180, so this pair overlaps instead of
        // dividing the area.
        float fourTenthsWidth = 0.4f * width;
        points.add(new PointF[] {
                new PointF(0, height),
                new PointF(sixTenthsWidth, height),
                new PointF(sixTenthsWidth, 0),
                new PointF(0, 0),
        });
        points.add(new PointF[] {
                new PointF(fourTenthsWidth, 0),
                new PointF(width, 0),
                new PointF(width, height),
                new PointF(fourTenthsWidth, height),
        });
        group = new ShapeGroup(points);
        // Before addLayer runs, items gets a ResourceRef whose first argument is 0 and whose id is
        // the same one addLayer then receives with 1. The inset groups further down skip this add
        // and only call addLayer.
        group.items.add(new ResourceRef(0, 2131231491));
        ShapeUtils.AlertHelper.addLayer(1, 2131231491, group.items, group, 1);
        points = ShapeUtils.AlertHelper.addAndNewList(this.shapes, group);

        // These are the same two overlapping polygons as the previous group; the three overlapping
        // groups differ only in the id given to ResourceRef and addLayer.
        points.add(new PointF[] {
                new PointF(0, height),
                new PointF(sixTenthsWidth, height),
                new PointF(sixTenthsWidth, 0),
                new PointF(0, 0),
        });
        points.add(new PointF[] {
                new PointF(fourTenthsWidth, 0),
                new PointF(width, 0),
                new PointF(width, height),
                new PointF(fourTenthsWidth, height),
        });
        group = new ShapeGroup(points);
        group.items.add(new ResourceRef(0, 2131231486));
        ShapeUtils.AlertHelper.addLayer(1, 2131231486, group.items, group, 1);
        points = ShapeUtils.AlertHelper.addAndNewList(this.shapes, group);

        points.add(new PointF[] {
                new PointF(0, height),
                new PointF(sixTenthsWidth, height),
                new PointF(sixTenthsWidth, 0),
                new PointF(0, 0),
        });
        points.add(new PointF[] {
                new PointF(fourTenthsWidth, 0),
                new PointF(width, 0),
                new PointF(width, height),
                new PointF(fourTenthsWidth, height),
        });
        group = new ShapeGroup(points);
        group.items.add(new ResourceRef(0, 2131231492));
        ShapeUtils.AlertHelper.addLayer(1, 2131231492, group.items, group, 1);
        points = ShapeUtils.AlertHelper.addAndNewList(this.shapes, group);

        /* full frame with an inset rectangle */
        float insetLeft = width * 0.13f;
        // The inset is 13 percent on every side. With w = 300 and h = 200 the inner rectangle
        // spans x = 39 to 261 and y = 26 to 174.
        float insetTop = 0.13f * height;
        float insetBottom = height * 0.87f;
        float insetRight = width * 0.87f;

        // The first polygon covers the whole area, so the inner rectangle lies on top of it rather
        // than beside it.
        points.add(new PointF[] {
                new PointF(0, height),
                new PointF(0, 0),
                new PointF(width, 0),
                new PointF(width, height),
        });
        // The inner rectangle lists its corners in the opposite turning direction from the frame
        // polygon: the frame's shoelace sum is +2wh and this one's is negative. Reordering either
        // set of corners changes that relation.
        points.add(new PointF[] {
                new PointF(insetLeft, insetTop),
                new PointF(insetLeft, insetBottom),
                new PointF(insetRight, insetBottom),
                new PointF(insetRight, insetTop),
        });
        group = new ShapeGroup(points);
        // Inset groups attach nothing to items except through this addLayer call. Eight inset
        // groups in a row reuse identical polygons and differ only in this id; a ninth comes after
        // the zigzag.
        ShapeUtils.AlertHelper.addLayer(1, 2131231491, group.items, group, 1);
        points = ShapeUtils.AlertHelper.addAndNewList(this.shapes, group);

        points.add(new PointF[] {
                new PointF(0, height),
                new PointF(0, 0),
                new PointF(width, 0),
                new PointF(width, height),
        });
        points.add(new PointF[] {
                new PointF(insetLeft, insetTop),
                new PointF(insetLeft, insetBottom),
                new PointF(insetRight, insetBottom),
                new PointF(insetRight, insetTop),
        });
        group = new ShapeGroup(points);
        ShapeUtils.AlertHelper.addLayer(1, 2131231486, group.items, group, 1);
        points = ShapeUtils.AlertHelper.addAndNewList(this.shapes, group);

        points.add(new PointF[] {
                new PointF(0, height),
                new PointF(0, 0),
                new PointF(width, 0),
                new PointF(width, height),
        });
        points.add(new PointF[] {
                new PointF(insetLeft, insetTop),
                new PointF(insetLeft, insetBottom),
                new PointF(insetRight, insetBottom),
                new PointF(insetRight, insetTop),
        });
        group = new ShapeGroup(points);
        ShapeUtils.AlertHelper.addLayer(1, 2131231487, group.items, group, 1);
        points = ShapeUtils.AlertHelper.addAndNewList(this.shapes, group);

        points.add(new PointF[] {
                new PointF(0, height),
                new PointF(0, 0),
                new PointF(width, 0),
                new PointF(width, height),
        });
        points.add(new PointF[] {
                new PointF(insetLeft, insetTop),
                new PointF(insetLeft, insetBottom),
                new PointF(insetRight, insetBottom),
                new PointF(insetRight, insetTop),
        });
        group = new ShapeGroup(points);
        ShapeUtils.AlertHelper.addLayer(1, 2131231507, group.items, group, 1);
        points = ShapeUtils.AlertHelper.addAndNewList(this.shapes, group);

        points.add(new PointF[] {
                new PointF(0, height),
                new PointF(0, 0),
                new PointF(width, 0),
                new PointF(width, height),
        });
        points.add(new PointF[] {
                new PointF(insetLeft, insetTop),
                new PointF(insetLeft, insetBottom),
                new PointF(insetRight, insetBottom),
                new PointF(insetRight, insetTop),
        });
        group = new ShapeGroup(points);
        ShapeUtils.AlertHelper.addLayer(1, 2131231500, group.items, group, 1);
        points = ShapeUtils.AlertHelper.addAndNewList(this.shapes, group);

        points.add(new PointF[] {
                new PointF(0, height),
                new PointF(0, 0),
                new PointF(width, 0),
                new PointF(width, height),
        });
        points.add(new PointF[] {
                new PointF(insetLeft, insetTop),
                new PointF(insetLeft, insetBottom),
                new PointF(insetRight, insetBottom),
                new PointF(insetRight, insetTop),
        });
        group = new ShapeGroup(points);
        ShapeUtils.AlertHelper.addLayer(1, 2131231501, group.items, group, 1);
        points = ShapeUtils.AlertHelper.addAndNewList(this.shapes, group);

        points.add(new PointF[] {
                new PointF(0, height),
                new PointF(0, 0),
                new PointF(width, 0),
                new PointF(width, height),
        });
        points.add(new PointF[] {
                new PointF(insetLeft, insetTop),
                new PointF(insetLeft, insetBottom),
                new PointF(insetRight, insetBottom),
                new PointF(insetRight, insetTop),
        });
        group = new ShapeGroup(points);
        ShapeUtils.AlertHelper.addLayer(1, 2131231502, group.items, group, 1);
        points = ShapeUtils.AlertHelper.addAndNewList(this.shapes, group);

        points.add(new PointF[] {
                new PointF(0, height),
                new PointF(0, 0),
                new PointF(width, 0),
                new PointF(width, height),
        });
        points.add(new PointF[] {
                new PointF(insetLeft, insetTop),
                new PointF(insetLeft, insetBottom),
                new PointF(insetRight, insetBottom),
                new PointF(insetRight, insetTop),
        });
        group = new ShapeGroup(points);
        ShapeUtils.AlertHelper.addLayer(1, 2131231498, group.items, group, 1);
        points = ShapeUtils.AlertHelper.addAndNewList(this.shapes, group);

        /* zigzag up-down split */
        float zigLow = 0.5833f * height;
        // zigLow and zigHigh are about 58.3 and 41.7 percent of the height, roughly 116.66 and
        // 83.33 for h = 200. The edge alternates between them at x = 0, about one sixth, one
        // third, one half, two thirds, five sixths and the full width; zig2X uses the factor
        // 0.333, giving 99.9 for w = 300.
        float zigHigh = height * 0.41667f;
        float zig1X = width * 0.1667f;
        float zig2X = width * 0.333f;
        float zig4X = width * 0.6667f;
        float zig5X = width * 0.8333f;
        // The lower polygon goes up the left side to zigLow, follows the zigzag from left to right
        // and comes back down the right side, 9 vertices in all.
        points.add(new PointF[] {
                new PointF(0, height),
                new PointF(0, zigLow),
                new PointF(zig1X, zigHigh),
                new PointF(zig2X, zigLow),
                new PointF(halfWidth, zigHigh),
                new PointF(zig4X, zigLow),
                new PointF(zig5X, zigHigh),
                new PointF(width, zigLow),
                new PointF(width, height),
        });
        // The upper polygon visits the same zigzag points from right to left. Both polygons
        // therefore share one jagged edge with identical float corners, and neither overlaps the
        // other.
        points.add(new PointF[] {
                new PointF(0, zigLow),
                new PointF(0, 0),
                new PointF(width, 0),
                new PointF(width, zigLow),
                new PointF(zig5X, zigHigh),
                new PointF(zig4X, zigLow),
                new PointF(halfWidth, zigHigh),
                new PointF(zig2X, zigLow),
                new PointF(zig1X, zigHigh),
        });
        group = new ShapeGroup(points);
        points = ShapeUtils.AlertHelper.addAndNewList(this.shapes, group);

        points.add(new PointF[] {
                new PointF(0, height),
                new PointF(0, 0),
                new PointF(width, 0),
                new PointF(width, height),
        });
        points.add(new PointF[] {
                new PointF(insetLeft, insetTop),
                new PointF(insetLeft, insetBottom),
                new PointF(insetRight, insetBottom),
                new PointF(insetRight, insetTop),
        });
        group = new ShapeGroup(points);
        // This is the ninth inset group, with the same frame and inset polygons as the eight
        // before the zigzag.
        ShapeUtils.AlertHelper.addLayer(1, 2131231492, group.items, group, 1);
        points = ShapeUtils.AlertHelper.addAndNewList(this.shapes, group);

        /* slanted up-down splits */
        points.add(new PointF[] {
                new PointF(0, height),
                new PointF(0, halfHeight),
                new PointF(width, thirdHeight),
                new PointF(width, height),
        });
        // Both polygons use the line from (0, halfHeight) to (width, thirdHeight) as their common
        // edge. For h = 200 that edge goes from y = 100 on the left to about 66.67 on the right.
        points.add(new PointF[] {
                new PointF(0, halfHeight),
                new PointF(0, 0),
                new PointF(width, 0),
                new PointF(width, thirdHeight),
        });
        group = new ShapeGroup(points);
        points = ShapeUtils.AlertHelper.addAndNewList(this.shapes, group);

        // twoThirdsHeight is about 133.33 for h = 200. This group's edge is level: both polygons
        // meet at that height on the left and on the right.
        float twoThirdsHeight = height * 0.6666667f;
        points.add(new PointF[] {
                new PointF(0, height),
                new PointF(0, twoThirdsHeight),
                new PointF(width, twoThirdsHeight),
                new PointF(width, height),
        });
        points.add(new PointF[] {
                new PointF(0, twoThirdsHeight),
                new PointF(0, 0),
                new PointF(width, 0),
                new PointF(width, twoThirdsHeight),
        });
        group = new ShapeGroup(points);
        points = ShapeUtils.AlertHelper.addAndNewList(this.shapes, group);

        // The edge slants the other way from the earlier slanted group, running from thirdHeight
        // at x = 0 to twoThirdsHeight at x = width, about 66.67 to 133.33 for h = 200.
        points.add(new PointF[] {
                new PointF(0, height),
                new PointF(0, thirdHeight),
                new PointF(width, twoThirdsHeight),
                new PointF(width, height),
        });
        points.add(new PointF[] {
                new PointF(0, thirdHeight),
                new PointF(0, 0),
                new PointF(width, 0),
                new PointF(width, twoThirdsHeight),
        });
        group = new ShapeGroup(points);
        points = ShapeUtils.AlertHelper.addAndNewList(this.shapes, group);

        /* full frame with a box in the lower right */
        float boxTop = height * 0.6f;
        // With w = 300 and h = 200 the box spans x = 180 (sixTenthsWidth) to 280 and y = 120 to
        // about 186.67, so it sits wholly inside the full-frame polygon.
        float boxBottom = height * 0.9333333f;
        float boxRight = 0.9333333f * width;
        points.add(new PointF[] {
                new PointF(0, height),
                new PointF(0, 0),
                new PointF(width, 0),
                new PointF(width, height),
        });
        points.add(new PointF[] {
                new PointF(sixTenthsWidth, boxTop),
                new PointF(sixTenthsWidth, boxBottom),
                new PointF(boxRight, boxBottom),
                new PointF(boxRight, boxTop),
        });
        group = new ShapeGroup(points);
        // This is the only group given setActiveIndex(1), and it gets no layer.
        group.setActiveIndex(1);
        points = ShapeUtils.AlertHelper.addAndNewList(this.shapes, group);

        /* left-right splits at thirds of the width */
        float thirdWidth = 0.33333334f * width;
        // This is a straight split at thirdWidth, x = 100 for w = 300, so the left polygon holds a
        // third of the area.
        points.add(new PointF[] {
                new PointF(0, height),
                new PointF(0, 0),
                new PointF(thirdWidth, 0),
                new PointF(thirdWidth, height),
        });
        points.add(new PointF[] {
                new PointF(thirdWidth, 0),
                new PointF(width, 0),
                new PointF(width, height),
                new PointF(thirdWidth, height),
        });
        group = new ShapeGroup(points);
        points = ShapeUtils.AlertHelper.addAndNewList(this.shapes, group);

        // Here the edge slants, running from thirdWidth at y = 0 to twoThirdsWidth at y = height,
        // which is x = 100 to 200 for w = 300.
        float twoThirdsWidth = 0.6666667f * width;
        points.add(new PointF[] {
                new PointF(0, height),
                new PointF(0, 0),
                new PointF(thirdWidth, 0),
                new PointF(twoThirdsWidth, height),
        });
        points.add(new PointF[] {
                new PointF(thirdWidth, 0),
                new PointF(width, 0),
                new PointF(width, height),
                new PointF(twoThirdsWidth, height),
        });
        group = new ShapeGroup(points);
        points = ShapeUtils.AlertHelper.addAndNewList(this.shapes, group);

        // This is a straight split at twoThirdsWidth, x = 200 for w = 300, mirroring the straight
        // thirds split above.
        points.add(new PointF[] {
                new PointF(0, height),
                new PointF(0, 0),
                new PointF(twoThirdsWidth, 0),
                new PointF(twoThirdsWidth, height),
        });
        points.add(new PointF[] {
                new PointF(twoThirdsWidth, 0),
                new PointF(width, 0),
                new PointF(width, height),
                new PointF(twoThirdsWidth, height),
        });
        group = new ShapeGroup(points);
        points = ShapeUtils.AlertHelper.addAndNewList(this.shapes, group);

        // This edge goes from twoThirdsWidth at y = 0 to thirdWidth at y = height, reversing the
        // slant of the previous slanted thirds group.
        points.add(new PointF[] {
                new PointF(0, height),
                new PointF(0, 0),
                new PointF(twoThirdsWidth, 0),
                new PointF(thirdWidth, height),
        });
        points.add(new PointF[] {
                new PointF(twoThirdsWidth, 0),
                new PointF(width, 0),
                new PointF(width, height),
                new PointF(thirdWidth, height),
        });
        group = new ShapeGroup(points);
        // The last group is added straight to shapes, because no later block needs a fresh list to
        // fill.
        this.shapes.add(group);
    }

    /**
     * Builds no groups and does not assign shapes.
     */
    public TileShapeSet() {}
}
