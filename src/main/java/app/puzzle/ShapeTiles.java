/*
 * Builds eighteen tiling layouts for a width x height area, each one a ShapeGroup of four polygons
 * whose corners are fixed fractions of the width and height. The constructor does all the work and
 * fills the inherited shapes list. Each finished tile list is wrapped in a ShapeGroup and passed
 * with that list to ShapeUtils.AlertHelper.addGroup. The list that call returns collects the next
 * group's polygons, so the groups have to be built in this exact sequence. The final group is
 * appended directly.
 */
package app.puzzle;

import android.graphics.PointF;

import java.util.ArrayList;

/**
 * Has no fields or methods of its own. The only state it touches is the inherited shapes list,
 * which is fully built once the constructor returns.
 */
public final class ShapeTiles extends CollageShapeSet {

    // Each group splits the width x height area into a set of polygon tiles.
    public ShapeTiles(int width, int height) {
        // Starts from a new empty list before any group is built, because every addGroup call
        // below receives this same list.
        this.shapes = new ArrayList<>();
        ArrayList<PointF[]> tiles1 = new ArrayList<>();
        // Every corner below is a fraction of w or h. A zero width therefore puts every x at 0 and
        // collapses all polygons to vertical lines; a zero height does the same with every y.
        float h = (float) height;
        float w = (float) width;
        // 0.33333334f and 0.6666667f are the nearest floats to one third and two thirds. For a
        // height of 900, hThird comes out at about 300, not exactly 300.
        float hThird = h * 0.33333334f;
        float wHalf = w * 0.5f;
        float hHalf = 0.5f * h;
        float wThird = 0.33333334f * w;
        // Group one is a pinwheel. All four quadrilaterals share the centre (wHalf, hHalf), and
        // each meets the border at a third-point: the left edge at hThird, the y = h edge at
        // wThird, the right edge at hTwoThirds, and the top edge at wTwoThirds.
        tiles1.add(new PointF[]{new PointF(0.0f, h), new PointF(0.0f, hThird), new PointF(wHalf, hHalf), new PointF(wThird, h)});
        // hTwoThirds and wTwoThirds are also reused by many later groups, so changing either value
        // moves cuts in several layouts.
        float hTwoThirds = h * 0.6666667f;
        tiles1.add(new PointF[]{new PointF(wThird, h), new PointF(w, h), new PointF(w, hTwoThirds), new PointF(wHalf, hHalf)});
        float wTwoThirds = 0.6666667f * w;
        tiles1.add(new PointF[]{new PointF(wHalf, hHalf), new PointF(wTwoThirds, 0.0f), new PointF(0.0f, 0.0f), new PointF(0.0f, hThird)});
        tiles1.add(new PointF[]{new PointF(wTwoThirds, 0.0f), new PointF(w, 0.0f), new PointF(w, hTwoThirds), new PointF(wHalf, hHalf)});
        // The finished list is handed to addGroup together with shapes, and the returned list is
        // where group two's tiles go.
        ShapeGroup shapeGroup = new ShapeGroup(tiles1);
        ArrayList<PointF[]> tiles2 = ShapeUtils.AlertHelper.addGroup(this.shapes, shapeGroup);
        // Both bend points lie on the diagonal from (wThird, 0) to (wTwoThirds, h). At y =
        // 0.53333h that diagonal has run 0.53333 of its length, so x = w/3 + 0.53333 * w/3, which
        // is about 0.51111w. That gives bendX1, and bendX2 follows the same way at 0.46667h.
        // Because of this, the left and right tiles share the diagonal with no gap.
        float bendX1 = 0.51110834f * w;
        float bendY1 = 0.53333336f * h;
        // The two tiles left of the diagonal are separated by a cut from (0, hTwoThirds) to
        // bendX1/bendY1.
        tiles2.add(new PointF[]{new PointF(0.0f, h), new PointF(0.0f, hTwoThirds), new PointF(bendX1, bendY1), new PointF(wTwoThirds, h)});
        tiles2.add(new PointF[]{new PointF(bendX1, bendY1), new PointF(wThird, 0.0f), new PointF(0.0f, 0.0f), new PointF(0.0f, hTwoThirds)});
        float bendX2 = 0.4888892f * w;
        float bendY2 = 0.46666667f * h;
        // The two tiles right of the diagonal are separated by a cut from (w, hThird) to
        // bendX2/bendY2, which is offset from the left-hand cut.
        tiles2.add(new PointF[]{new PointF(wTwoThirds, h), new PointF(w, h), new PointF(w, hThird), new PointF(bendX2, bendY2)});
        tiles2.add(new PointF[]{new PointF(w, 0.0f), new PointF(wThird, 0.0f), new PointF(bendX2, bendY2), new PointF(w, hThird)});
        ShapeGroup shapeGroup2 = new ShapeGroup(tiles2);
        ArrayList<PointF[]> tiles3 = ShapeUtils.AlertHelper.addGroup(this.shapes, shapeGroup2);
        // Group three keeps the same diagonal. One tile takes the whole area to its left, and the
        // area to its right is cut into three bands.
        tiles3.add(new PointF[]{new PointF(0.0f, h), new PointF(0.0f, 0.0f), new PointF(wThird, 0.0f), new PointF(wTwoThirds, h)});
        // stepX1 and stepX2 are where the diagonal crosses y = 2h/3 and y = h/3: w/3 + (2/3)(w/3)
        // = 5w/9, about 0.5556w, and w/3 + (1/3)(w/3) = 4w/9, about 0.4444w. Using them keeps the
        // band corners on the diagonal.
        float stepX1 = 0.5555558f * w;
        // The three right-hand bands run from y = h up to hTwoThirds, from hTwoThirds to hThird,
        // and from hThird up to 0.
        tiles3.add(new PointF[]{new PointF(wTwoThirds, h), new PointF(w, h), new PointF(w, hTwoThirds), new PointF(stepX1, hTwoThirds)});
        float stepX2 = 0.44444168f * w;
        tiles3.add(new PointF[]{new PointF(w, hTwoThirds), new PointF(w, hThird), new PointF(stepX2, hThird), new PointF(stepX1, hTwoThirds)});
        tiles3.add(new PointF[]{new PointF(w, 0.0f), new PointF(wThird, 0.0f), new PointF(stepX2, hThird), new PointF(w, hThird)});
        ShapeGroup shapeGroup3 = new ShapeGroup(tiles3);
        ArrayList<PointF[]> tiles4 = ShapeUtils.AlertHelper.addGroup(this.shapes, shapeGroup3);
        // Group four uses 3/8 and 5/8 cut points. With a width of 800, wThreeEighths is 300 and
        // wFiveEighths is 500.
        float hFiveEighths = h * 0.625f;
        float wThreeEighths = w * 0.375f;
        // Two rectangles sit in opposite corners: one at the left edge / y = h corner, and one at
        // the right edge / y = 0 corner.
        tiles4.add(new PointF[]{new PointF(0.0f, h), new PointF(0.0f, hFiveEighths), new PointF(wThreeEighths, hFiveEighths), new PointF(wThreeEighths, h)});
        float wFiveEighths = 0.625f * w;
        float hThreeEighths = h * 0.375f;
        tiles4.add(new PointF[]{new PointF(w, 0.0f), new PointF(wFiveEighths, 0.0f), new PointF(wFiveEighths, hThreeEighths), new PointF(w, hThreeEighths)});
        // The other two tiles are pentagons with five points each, so a PointF[] here is not
        // always four corners long. They share the slanted edge from (wThreeEighths, hFiveEighths)
        // to (wFiveEighths, hThreeEighths).
        tiles4.add(new PointF[]{new PointF(0.0f, 0.0f), new PointF(0.0f, hFiveEighths), new PointF(wThreeEighths, hFiveEighths), new PointF(wFiveEighths, hThreeEighths), new PointF(wFiveEighths, 0.0f)});
        tiles4.add(new PointF[]{new PointF(w, hThreeEighths), new PointF(wFiveEighths, hThreeEighths), new PointF(wThreeEighths, hFiveEighths), new PointF(wThreeEighths, h), new PointF(w, h)});
        ShapeGroup shapeGroup4 = new ShapeGroup(tiles4);
        ArrayList<PointF[]> tiles5 = ShapeUtils.AlertHelper.addGroup(this.shapes, shapeGroup4);
        // Group five mirrors group four. Its rectangles take the other two corners, and the shared
        // pentagon edge runs from (wThreeEighths, hThreeEighths) to (wFiveEighths, hFiveEighths).
        tiles5.add(new PointF[]{new PointF(0.0f, hThreeEighths), new PointF(0.0f, 0.0f), new PointF(wThreeEighths, 0.0f), new PointF(wThreeEighths, hThreeEighths)});
        tiles5.add(new PointF[]{new PointF(w, h), new PointF(wFiveEighths, h), new PointF(wFiveEighths, hFiveEighths), new PointF(w, hFiveEighths)});
        tiles5.add(new PointF[]{new PointF(0.0f, h), new PointF(0.0f, hThreeEighths), new PointF(wThreeEighths, hThreeEighths), new PointF(wFiveEighths, hFiveEighths), new PointF(wFiveEighths, h)});
        tiles5.add(new PointF[]{new PointF(w, 0.0f), new PointF(w, hFiveEighths), new PointF(wFiveEighths, hFiveEighths), new PointF(wThreeEighths, hThreeEighths), new PointF(wThreeEighths, 0.0f)});
        ShapeGroup shapeGroup5 = new ShapeGroup(tiles5);
        ArrayList<PointF[]> tiles6 = ShapeUtils.AlertHelper.addGroup(this.shapes, shapeGroup5);
        // Group six splits the area into two columns at wHalf. The left column is cut at hThird
        // and the right column at hTwoThirds, so the horizontal cuts are staggered.
        tiles6.add(new PointF[]{new PointF(0.0f, hThird), new PointF(wHalf, hThird), new PointF(wHalf, 0.0f), new PointF(0.0f, 0.0f)});
        tiles6.add(new PointF[]{new PointF(0.0f, h), new PointF(wHalf, h), new PointF(wHalf, hThird), new PointF(0.0f, hThird)});
        tiles6.add(new PointF[]{new PointF(wHalf, h), new PointF(w, h), new PointF(w, hTwoThirds), new PointF(wHalf, hTwoThirds)});
        tiles6.add(new PointF[]{new PointF(w, hTwoThirds), new PointF(w, 0.0f), new PointF(wHalf, 0.0f), new PointF(wHalf, hTwoThirds)});
        ShapeGroup shapeGroup6 = new ShapeGroup(tiles6);
        ArrayList<PointF[]> tiles7 = ShapeUtils.AlertHelper.addGroup(this.shapes, shapeGroup6);
        // Group seven cuts horizontally at 11/24 of the height. The lower half splits at 13/24 of
        // the width and the upper half at wFiveTwelfths (10/24). With a width of 2400, that puts
        // the lower split at about 1300 and the upper split at about 1000.
        float wThirteen24ths = 0.5416667f * w;
        float hEleven24ths = 0.45833334f * h;
        tiles7.add(new PointF[]{new PointF(0.0f, h), new PointF(wThirteen24ths, h), new PointF(wThirteen24ths, hEleven24ths), new PointF(0.0f, hEleven24ths)});
        tiles7.add(new PointF[]{new PointF(wThirteen24ths, h), new PointF(w, h), new PointF(w, hEleven24ths), new PointF(wThirteen24ths, hEleven24ths)});
        float wFiveTwelfths = w * 0.41666666f;
        // wFiveTwelfths is declared here and reused by group thirteen.
        tiles7.add(new PointF[]{new PointF(0.0f, hEleven24ths), new PointF(0.0f, 0.0f), new PointF(wFiveTwelfths, 0.0f), new PointF(wFiveTwelfths, hEleven24ths)});
        tiles7.add(new PointF[]{new PointF(w, hEleven24ths), new PointF(w, 0.0f), new PointF(wFiveTwelfths, 0.0f), new PointF(wFiveTwelfths, hEleven24ths)});
        ShapeGroup shapeGroup7 = new ShapeGroup(tiles7);
        ArrayList<PointF[]> tiles8 = ShapeUtils.AlertHelper.addGroup(this.shapes, shapeGroup7);
        // Group eight has one full-width tile from y = 0 down to 7/12 of the height. Below it, the
        // strip is divided into three equal columns at wThird and wTwoThirds.
        float hSevenTwelfths = h * 0.5833333f;
        tiles8.add(new PointF[]{new PointF(0.0f, hSevenTwelfths), new PointF(0.0f, 0.0f), new PointF(w, 0.0f), new PointF(w, hSevenTwelfths)});
        tiles8.add(new PointF[]{new PointF(0.0f, h), new PointF(0.0f, hSevenTwelfths), new PointF(wThird, hSevenTwelfths), new PointF(wThird, h)});
        tiles8.add(new PointF[]{new PointF(wThird, h), new PointF(wTwoThirds, h), new PointF(wTwoThirds, hSevenTwelfths), new PointF(wThird, hSevenTwelfths)});
        tiles8.add(new PointF[]{new PointF(wTwoThirds, h), new PointF(w, h), new PointF(w, hSevenTwelfths), new PointF(wTwoThirds, hSevenTwelfths)});
        ShapeGroup shapeGroup8 = new ShapeGroup(tiles8);
        ArrayList<PointF[]> tiles9 = ShapeUtils.AlertHelper.addGroup(this.shapes, shapeGroup8);
        // Group nine is a plain 2x2 grid cut at wHalf and hHalf.
        tiles9.add(new PointF[]{new PointF(0.0f, hHalf), new PointF(wHalf, hHalf), new PointF(wHalf, 0.0f), new PointF(0.0f, 0.0f)});
        tiles9.add(new PointF[]{new PointF(0.0f, h), new PointF(wHalf, h), new PointF(wHalf, hHalf), new PointF(0.0f, hHalf)});
        tiles9.add(new PointF[]{new PointF(wHalf, hHalf), new PointF(w, hHalf), new PointF(w, 0.0f), new PointF(wHalf, 0.0f)});
        tiles9.add(new PointF[]{new PointF(wHalf, h), new PointF(wHalf, hHalf), new PointF(w, hHalf), new PointF(w, h)});
        ShapeGroup shapeGroup9 = new ShapeGroup(tiles9);
        ArrayList<PointF[]> tiles10 = ShapeUtils.AlertHelper.addGroup(this.shapes, shapeGroup9);
        // Group ten is four full-height vertical strips, each a quarter of the width. With a width
        // of 1000, the cuts fall at 250, 500 and 750.
        float wQuarter = w * 0.25f;
        tiles10.add(new PointF[]{new PointF(0.0f, h), new PointF(wQuarter, h), new PointF(wQuarter, 0.0f), new PointF(0.0f, 0.0f)});
        tiles10.add(new PointF[]{new PointF(wQuarter, h), new PointF(wHalf, h), new PointF(wHalf, 0.0f), new PointF(wQuarter, 0.0f)});
        float wThreeQuarters = w * 0.75f;
        tiles10.add(new PointF[]{new PointF(wHalf, h), new PointF(wThreeQuarters, h), new PointF(wThreeQuarters, 0.0f), new PointF(wHalf, 0.0f)});
        tiles10.add(new PointF[]{new PointF(wThreeQuarters, h), new PointF(w, h), new PointF(w, 0.0f), new PointF(wThreeQuarters, 0.0f)});
        ShapeGroup shapeGroup10 = new ShapeGroup(tiles10);
        ArrayList<PointF[]> tiles11 = ShapeUtils.AlertHelper.addGroup(this.shapes, shapeGroup10);
        // Group eleven has a band from y = 0 to 5/12 of the height, split into three equal
        // columns, with a single full-width tile below it.
        float hFiveTwelfths = h * 0.41666666f;
        tiles11.add(new PointF[]{new PointF(0.0f, hFiveTwelfths), new PointF(wThird, hFiveTwelfths), new PointF(wThird, 0.0f), new PointF(0.0f, 0.0f)});
        tiles11.add(new PointF[]{new PointF(wThird, hFiveTwelfths), new PointF(wTwoThirds, hFiveTwelfths), new PointF(wTwoThirds, 0.0f), new PointF(wThird, 0.0f)});
        tiles11.add(new PointF[]{new PointF(wTwoThirds, hFiveTwelfths), new PointF(w, hFiveTwelfths), new PointF(w, 0.0f), new PointF(wTwoThirds, 0.0f)});
        tiles11.add(new PointF[]{new PointF(0.0f, h), new PointF(0.0f, hFiveTwelfths), new PointF(w, hFiveTwelfths), new PointF(w, h)});
        ShapeGroup shapeGroup11 = new ShapeGroup(tiles11);
        ArrayList<PointF[]> tiles12 = ShapeUtils.AlertHelper.addGroup(this.shapes, shapeGroup11);
        // Group twelve has a full-height tile from x = 0 to 7/12 of the width. The right-hand
        // column is split into three rows at hThird and hTwoThirds.
        float wSevenTwelfths = 0.5833333f * w;
        tiles12.add(new PointF[]{new PointF(0.0f, h), new PointF(wSevenTwelfths, h), new PointF(wSevenTwelfths, 0.0f), new PointF(0.0f, 0.0f)});
        tiles12.add(new PointF[]{new PointF(w, hThird), new PointF(w, 0.0f), new PointF(wSevenTwelfths, 0.0f), new PointF(wSevenTwelfths, hThird)});
        tiles12.add(new PointF[]{new PointF(w, hThird), new PointF(wSevenTwelfths, hThird), new PointF(wSevenTwelfths, hTwoThirds), new PointF(w, hTwoThirds)});
        tiles12.add(new PointF[]{new PointF(wSevenTwelfths, h), new PointF(w, h), new PointF(w, hTwoThirds), new PointF(wSevenTwelfths, hTwoThirds)});
        ShapeGroup shapeGroup12 = new ShapeGroup(tiles12);
        ArrayList<PointF[]> tiles13 = ShapeUtils.AlertHelper.addGroup(this.shapes, shapeGroup12);
        // Group thirteen mirrors group twelve. Its full-height tile starts at wFiveTwelfths, and
        // the left-hand column is cut into three rows.
        tiles13.add(new PointF[]{new PointF(wFiveTwelfths, 0.0f), new PointF(wFiveTwelfths, h), new PointF(w, h), new PointF(w, 0.0f)});
        tiles13.add(new PointF[]{new PointF(0.0f, h), new PointF(wFiveTwelfths, h), new PointF(wFiveTwelfths, hTwoThirds), new PointF(0.0f, hTwoThirds)});
        tiles13.add(new PointF[]{new PointF(wFiveTwelfths, hTwoThirds), new PointF(wFiveTwelfths, hThird), new PointF(0.0f, hThird), new PointF(0.0f, hTwoThirds)});
        tiles13.add(new PointF[]{new PointF(wFiveTwelfths, hThird), new PointF(wFiveTwelfths, 0.0f), new PointF(0.0f, 0.0f), new PointF(0.0f, hThird)});
        ShapeGroup shapeGroup13 = new ShapeGroup(tiles13);
        ArrayList<PointF[]> tiles14 = ShapeUtils.AlertHelper.addGroup(this.shapes, shapeGroup13);
        // Group fourteen is a 2x2 grid of unequal cells, cut at x = wTwoThirds and y = hThird.
        tiles14.add(new PointF[]{new PointF(wTwoThirds, hThird), new PointF(wTwoThirds, 0.0f), new PointF(0.0f, 0.0f), new PointF(0.0f, hThird)});
        tiles14.add(new PointF[]{new PointF(0.0f, h), new PointF(wTwoThirds, h), new PointF(wTwoThirds, hThird), new PointF(0.0f, hThird)});
        tiles14.add(new PointF[]{new PointF(wTwoThirds, h), new PointF(w, h), new PointF(w, hThird), new PointF(wTwoThirds, hThird)});
        tiles14.add(new PointF[]{new PointF(wTwoThirds, 0.0f), new PointF(w, 0.0f), new PointF(w, hThird), new PointF(wTwoThirds, hThird)});
        ShapeGroup shapeGroup14 = new ShapeGroup(tiles14);
        ArrayList<PointF[]> tiles15 = ShapeUtils.AlertHelper.addGroup(this.shapes, shapeGroup14);
        // Group fifteen is also an unequal 2x2 grid, cut at x = wThird and y = hTwoThirds.
        tiles15.add(new PointF[]{new PointF(wThird, hTwoThirds), new PointF(wThird, 0.0f), new PointF(0.0f, 0.0f), new PointF(0.0f, hTwoThirds)});
        tiles15.add(new PointF[]{new PointF(0.0f, h), new PointF(wThird, h), new PointF(wThird, hTwoThirds), new PointF(0.0f, hTwoThirds)});
        tiles15.add(new PointF[]{new PointF(wThird, h), new PointF(w, h), new PointF(w, hTwoThirds), new PointF(wThird, hTwoThirds)});
        tiles15.add(new PointF[]{new PointF(wThird, 0.0f), new PointF(w, 0.0f), new PointF(w, hTwoThirds), new PointF(wThird, hTwoThirds)});
        ShapeGroup shapeGroup15 = new ShapeGroup(tiles15);
        ArrayList<PointF[]> tiles16 = ShapeUtils.AlertHelper.addGroup(this.shapes, shapeGroup15);
        // Group sixteen has a full-width strip from y = 0 to hThird. Below it there is a block up
        // to wTwoThirds, and a right-hand column split at hTwoThirds.
        tiles16.add(new PointF[]{new PointF(0.0f, hThird), new PointF(0.0f, 0.0f), new PointF(w, 0.0f), new PointF(w, hThird)});
        tiles16.add(new PointF[]{new PointF(0.0f, h), new PointF(wTwoThirds, h), new PointF(wTwoThirds, hThird), new PointF(0.0f, hThird)});
        tiles16.add(new PointF[]{new PointF(wTwoThirds, h), new PointF(w, h), new PointF(w, hTwoThirds), new PointF(wTwoThirds, hTwoThirds)});
        tiles16.add(new PointF[]{new PointF(wTwoThirds, hTwoThirds), new PointF(wTwoThirds, hThird), new PointF(w, hThird), new PointF(w, hTwoThirds)});
        ShapeGroup shapeGroup16 = new ShapeGroup(tiles16);
        ArrayList<PointF[]> tiles17 = ShapeUtils.AlertHelper.addGroup(this.shapes, shapeGroup16);
        // Group seventeen has a full-width strip from hTwoThirds to h. Above it there is a block
        // from wThird to the right edge, and a left-hand column split at hThird.
        tiles17.add(new PointF[]{new PointF(0.0f, h), new PointF(0.0f, hTwoThirds), new PointF(w, hTwoThirds), new PointF(w, h)});
        tiles17.add(new PointF[]{new PointF(w, hTwoThirds), new PointF(w, 0.0f), new PointF(wThird, 0.0f), new PointF(wThird, hTwoThirds)});
        tiles17.add(new PointF[]{new PointF(0.0f, hTwoThirds), new PointF(wThird, hTwoThirds), new PointF(wThird, hThird), new PointF(0.0f, hThird)});
        tiles17.add(new PointF[]{new PointF(0.0f, 0.0f), new PointF(wThird, 0.0f), new PointF(wThird, hThird), new PointF(0.0f, hThird)});
        ShapeGroup shapeGroup17 = new ShapeGroup(tiles17);
        ArrayList<PointF[]> tiles18 = ShapeUtils.AlertHelper.addGroup(this.shapes, shapeGroup17);
        // Group eighteen has quarter-height strips at top and bottom, and the middle half-height
        // band is split at wHalf.
        float hThreeQuarters = 0.75f * h;
        tiles18.add(new PointF[]{new PointF(0.0f, h), new PointF(0.0f, hThreeQuarters), new PointF(w, hThreeQuarters), new PointF(w, h)});
        float hQuarter = h * 0.25f;
        tiles18.add(new PointF[]{new PointF(0.0f, hQuarter), new PointF(0.0f, 0.0f), new PointF(w, 0.0f), new PointF(w, hQuarter)});
        tiles18.add(new PointF[]{new PointF(0.0f, hThreeQuarters), new PointF(0.0f, hQuarter), new PointF(wHalf, hQuarter), new PointF(wHalf, hThreeQuarters)});
        tiles18.add(new PointF[]{new PointF(wHalf, hThreeQuarters), new PointF(wHalf, hQuarter), new PointF(w, hQuarter), new PointF(w, hThreeQuarters)});
        // No tile list is needed after this last group, so it goes straight into shapes with add
        // instead of addGroup.
        this.shapes.add(new ShapeGroup(tiles18));
    }
}
