/*
 * Builds a fixed list of collage layouts for one canvas size. Each layout is a ShapeGroup of three
 * four-point polygons, with pixel coordinates scaled from fractions of the width and height. The
 * constructor does all the work: it fills a piece list, wraps it in a ShapeGroup, and may attach
 * ResourceRef entries or call setActiveIndex. It then passes the group and the shapes list to
 * ShapeUtils.appendGroup, whose returned list holds the next group's pieces. Twenty-eight groups
 * are built in a fixed sequence, and the last is added with shapes.add because nothing follows it.
 */
package app.puzzle;

import android.graphics.PointF;

import app.puzzle.ShapeUtils;

import java.util.ArrayList;

/**
 * The only state set here is the inherited shapes list, and it depends entirely on the width and
 * height given to the constructor, so a different canvas size needs a new instance.
 */
public final class ShapeSet extends CollageShapeSet {
    // Builds the preset layouts; each group splits a width x height area into three quadrilateral pieces.
    public ShapeSet(int width, int height) {
        // The inherited shapes field is replaced with a fresh raw list, so every group built below
        // lands in a list owned by this instance.
        this.shapes = new ArrayList();
        // Only the first group gets a locally created list; every later group fills the list
        // returned by the previous appendGroup call.
        ArrayList initialPieces = new ArrayList();
        // The int sizes become floats once so that the fractional multipliers below give sub-pixel
        // coordinates instead of truncated integers; a width or height of zero collapses every
        // piece to a line or a point.
        float w = (float)width;
        float h = (float)height;
        initialPieces.add(new PointF[]{new PointF(0.0F, 0.0F), new PointF(0.0F, h * 0.5F), new PointF(w, h * 0.5F), new PointF(w, 0.0F)});
        initialPieces.add(new PointF[]{new PointF(0.0F, h * 0.5F), new PointF(0.0F, h), new PointF(w, h), new PointF(w, h * 0.5F)});
        // The third piece is an inset rectangle that overlaps both halves rather than tiling with
        // them; for a 1000 x 600 canvas it spans x 200 to 800 and y 120 to 480.
        initialPieces.add(new PointF[]{new PointF(w * 0.2F, h * 0.2F), new PointF(w * 0.2F, h * 0.8F), new PointF(w * 0.8F, h * 0.8F), new PointF(w * 0.8F, h * 0.2F)});
        ShapeGroup group = new ShapeGroup(initialPieces);
        // The arguments 2, the id, the group's items list and the group itself are handed to the
        // helper unchanged; the literal id is passed through as given.
        ShapeUtils.addResourceRefs(2, 2131231486, group.items, group, 2);
        // The group is handed to appendGroup together with shapes, and the list that comes back is
        // the one the next three add calls fill.
        ArrayList pieces = ShapeUtils.appendGroup(this.shapes, group);
        pieces.add(new PointF[]{new PointF(0.0F, 0.0F), new PointF(0.0F, h * 0.5F), new PointF(w, h * 0.5F), new PointF(w, 0.0F)});
        pieces.add(new PointF[]{new PointF(0.0F, h * 0.5F), new PointF(0.0F, h), new PointF(w, h), new PointF(w, h * 0.5F)});
        pieces.add(new PointF[]{new PointF(w * 0.2F, h * 0.2F), new PointF(w * 0.2F, h * 0.8F), new PointF(w * 0.8F, h * 0.8F), new PointF(w * 0.8F, h * 0.2F)});
        group = new ShapeGroup(pieces);
        // This group repeats the first group's geometry and differs only in the id given to
        // addResourceRefs.
        ShapeUtils.addResourceRefs(2, 2131231495, group.items, group, 2);
        pieces = ShapeUtils.appendGroup(this.shapes, group);
        pieces.add(new PointF[]{new PointF(0.0F, 0.0F), new PointF(0.0F, h * 0.5F), new PointF(w, h * 0.5F), new PointF(w, 0.0F)});
        pieces.add(new PointF[]{new PointF(0.0F, h * 0.5F), new PointF(0.0F, h), new PointF(w, h), new PointF(w, h * 0.5F)});
        pieces.add(new PointF[]{new PointF(w * 0.2F, h * 0.2F), new PointF(w * 0.2F, h * 0.8F), new PointF(w * 0.8F, h * 0.8F), new PointF(w * 0.8F, h * 0.2F)});
        group = new ShapeGroup(pieces);
        ShapeUtils.addResourceRefs(2, 2131231489, group.items, group, 2);
        pieces = ShapeUtils.appendGroup(this.shapes, group);
        // From here the two left pieces reach 0.58 of the width while the right piece starts at
        // 0.42, so they overlap; with width 1000 the left pieces end at x 580 and the right one
        // starts at x 420, giving a 160-pixel shared band.
        pieces.add(new PointF[]{new PointF(0.0F, 0.0F), new PointF(0.0F, h * 0.5F), new PointF(w * 0.58F, h * 0.5F), new PointF(w * 0.58F, 0.0F)});
        pieces.add(new PointF[]{new PointF(0.0F, h * 0.5F), new PointF(0.0F, h), new PointF(w * 0.58F, h), new PointF(w * 0.58F, h * 0.5F)});
        pieces.add(new PointF[]{new PointF(w * 0.42F, h * 0.25F), new PointF(w * 0.42F, h * 0.75F), new PointF(w, h * 0.75F), new PointF(w, h * 0.25F)});
        group = new ShapeGroup(pieces);
        // Instead of the helper, three ResourceRef entries are added by hand with first arguments
        // 0, 1 and 2, one per piece, all carrying the same id.
        group.items.add(new ResourceRef(0, 2131231492));
        group.items.add(new ResourceRef(1, 2131231492));
        group.items.add(new ResourceRef(2, 2131231492));
        pieces = ShapeUtils.appendGroup(this.shapes, group);
        pieces.add(new PointF[]{new PointF(0.0F, 0.0F), new PointF(0.0F, h * 0.5F), new PointF(w * 0.58F, h * 0.5F), new PointF(w * 0.58F, 0.0F)});
        pieces.add(new PointF[]{new PointF(0.0F, h * 0.5F), new PointF(0.0F, h), new PointF(w * 0.58F, h), new PointF(w * 0.58F, h * 0.5F)});
        pieces.add(new PointF[]{new PointF(w * 0.42F, h * 0.25F), new PointF(w * 0.42F, h * 0.75F), new PointF(w, h * 0.75F), new PointF(w, h * 0.25F)});
        group = new ShapeGroup(pieces);
        // Same overlapping geometry as the previous group, with another id on all three entries.
        group.items.add(new ResourceRef(0, 2131231486));
        group.items.add(new ResourceRef(1, 2131231486));
        group.items.add(new ResourceRef(2, 2131231486));
        pieces = ShapeUtils.appendGroup(this.shapes, group);
        pieces.add(new PointF[]{new PointF(0.0F, 0.0F), new PointF(0.0F, h * 0.5F), new PointF(w * 0.58F, h * 0.5F), new PointF(w * 0.58F, 0.0F)});
        pieces.add(new PointF[]{new PointF(0.0F, h * 0.5F), new PointF(0.0F, h), new PointF(w * 0.58F, h), new PointF(w * 0.58F, h * 0.5F)});
        pieces.add(new PointF[]{new PointF(w * 0.42F, h * 0.25F), new PointF(w * 0.42F, h * 0.75F), new PointF(w, h * 0.75F), new PointF(w, h * 0.25F)});
        group = new ShapeGroup(pieces);
        group.items.add(new ResourceRef(0, 2131231491));
        group.items.add(new ResourceRef(1, 2131231491));
        group.items.add(new ResourceRef(2, 2131231491));
        pieces = ShapeUtils.appendGroup(this.shapes, group);
        pieces.add(new PointF[]{new PointF(0.0F, 0.0F), new PointF(0.0F, h * 0.5F), new PointF(w * 0.58F, h * 0.5F), new PointF(w * 0.58F, 0.0F)});
        pieces.add(new PointF[]{new PointF(0.0F, h * 0.5F), new PointF(0.0F, h), new PointF(w * 0.58F, h), new PointF(w * 0.58F, h * 0.5F)});
        pieces.add(new PointF[]{new PointF(w * 0.42F, h * 0.25F), new PointF(w * 0.42F, h * 0.75F), new PointF(w, h * 0.75F), new PointF(w, h * 0.25F)});
        group = new ShapeGroup(pieces);
        // The four groups that use this geometry differ only in the id repeated on their three
        // ResourceRef entries.
        group.items.add(new ResourceRef(0, 2131231507));
        group.items.add(new ResourceRef(1, 2131231507));
        group.items.add(new ResourceRef(2, 2131231507));
        pieces = ShapeUtils.appendGroup(this.shapes, group);
        pieces.add(new PointF[]{new PointF(0.0F, 0.0F), new PointF(0.0F, h * 0.5F), new PointF(w * 0.58F, h * 0.5F), new PointF(w * 0.58F, 0.0F)});
        pieces.add(new PointF[]{new PointF(0.0F, h * 0.5F), new PointF(0.0F, h), new PointF(w * 0.58F, h), new PointF(w * 0.58F, h * 0.5F)});
        pieces.add(new PointF[]{new PointF(w * 0.42F, h * 0.25F), new PointF(w * 0.42F, h * 0.75F), new PointF(w, h * 0.75F), new PointF(w, h * 0.25F)});
        group = new ShapeGroup(pieces);
        group.items.add(new ResourceRef(0, 2131231498));
        group.items.add(new ResourceRef(1, 2131231498));
        group.items.add(new ResourceRef(2, 2131231498));
        pieces = ShapeUtils.appendGroup(this.shapes, group);
        // Vertical halves with a diamond in the middle; for 1000 x 600 the diamond's corners are
        // (250,300), (500,450), (750,300) and (500,150), so it straddles the split line.
        pieces.add(new PointF[]{new PointF(0.0F, 0.0F), new PointF(0.0F, h), new PointF(w * 0.5F, h), new PointF(w * 0.5F, 0.0F)});
        pieces.add(new PointF[]{new PointF(w * 0.5F, 0.0F), new PointF(w * 0.5F, h), new PointF(w, h), new PointF(w, 0.0F)});
        pieces.add(new PointF[]{new PointF(w * 0.25F, h * 0.5F), new PointF(w * 0.5F, h * 0.75F), new PointF(w * 0.75F, h * 0.5F), new PointF(w * 0.5F, h * 0.25F)});
        group = new ShapeGroup(pieces);
        // Index 2 is the diamond, the one piece that overlaps the others; this group gets no
        // ResourceRef entries.
        group.setActiveIndex(2);
        pieces = ShapeUtils.appendGroup(this.shapes, group);
        pieces.add(new PointF[]{new PointF(0.0F, 0.0F), new PointF(0.0F, h * 0.5F), new PointF(w, h * 0.5F), new PointF(w, 0.0F)});
        pieces.add(new PointF[]{new PointF(0.0F, h * 0.5F), new PointF(0.0F, h), new PointF(w, h), new PointF(w, h * 0.5F)});
        pieces.add(new PointF[]{new PointF(w * 0.2F, h * 0.2F), new PointF(w * 0.2F, h * 0.8F), new PointF(w * 0.8F, h * 0.8F), new PointF(w * 0.8F, h * 0.2F)});
        group = new ShapeGroup(pieces);
        // Same geometry as the first group, with the id used earlier for the overlapping layouts.
        ShapeUtils.addResourceRefs(2, 2131231491, group.items, group, 2);
        pieces = ShapeUtils.appendGroup(this.shapes, group);
        // The vertex order changes here: each piece starts at a bottom or side corner instead of
        // the top-left, so code reading these arrays cannot rely on a fixed starting corner.
        pieces.add(new PointF[]{new PointF(w * 0.5F, h), new PointF(w, h), new PointF(w, 0.0F), new PointF(w * 0.5F, 0.0F)});
        pieces.add(new PointF[]{new PointF(0.0F, h), new PointF(w * 0.5F, h), new PointF(w * 0.5F, h * 0.5F), new PointF(0.0F, h * 0.5F)});
        pieces.add(new PointF[]{new PointF(0.0F, h * 0.5F), new PointF(0.0F, 0.0F), new PointF(w * 0.5F, 0.0F), new PointF(w * 0.5F, h * 0.5F)});
        group = new ShapeGroup(pieces);
        pieces = ShapeUtils.appendGroup(this.shapes, group);
        // Vertical halves plus the same inset rectangle as before, so the third piece overlaps
        // both columns.
        pieces.add(new PointF[]{new PointF(0.0F, 0.0F), new PointF(0.0F, h), new PointF(w * 0.5F, h), new PointF(w * 0.5F, 0.0F)});
        pieces.add(new PointF[]{new PointF(w * 0.5F, 0.0F), new PointF(w * 0.5F, h), new PointF(w, h), new PointF(w, 0.0F)});
        pieces.add(new PointF[]{new PointF(w * 0.2F, h * 0.2F), new PointF(w * 0.2F, h * 0.8F), new PointF(w * 0.8F, h * 0.8F), new PointF(w * 0.8F, h * 0.2F)});
        group = new ShapeGroup(pieces);
        ShapeUtils.addResourceRefs(2, 2131231492, group.items, group, 2);
        pieces = ShapeUtils.appendGroup(this.shapes, group);
        // The split moves to one third of the width; 0.33333334F is the float nearest to 1/3, so
        // with width 900 the edge lands at about x 300.
        pieces.add(new PointF[]{new PointF(w * 0.33333334F, h), new PointF(w, h), new PointF(w, 0.0F), new PointF(w * 0.33333334F, 0.0F)});
        pieces.add(new PointF[]{new PointF(0.0F, h), new PointF(w * 0.33333334F, h), new PointF(w * 0.33333334F, h * 0.5F), new PointF(0.0F, h * 0.5F)});
        pieces.add(new PointF[]{new PointF(0.0F, h * 0.5F), new PointF(0.0F, 0.0F), new PointF(w * 0.33333334F, 0.0F), new PointF(w * 0.33333334F, h * 0.5F)});
        group = new ShapeGroup(pieces);
        pieces = ShapeUtils.appendGroup(this.shapes, group);
        pieces.add(new PointF[]{new PointF(0.0F, 0.0F), new PointF(0.0F, h), new PointF(w * 0.5F, h), new PointF(w * 0.5F, 0.0F)});
        pieces.add(new PointF[]{new PointF(w * 0.5F, 0.0F), new PointF(w * 0.5F, h), new PointF(w, h), new PointF(w, 0.0F)});
        pieces.add(new PointF[]{new PointF(w * 0.2F, h * 0.2F), new PointF(w * 0.2F, h * 0.8F), new PointF(w * 0.8F, h * 0.8F), new PointF(w * 0.8F, h * 0.2F)});
        group = new ShapeGroup(pieces);
        ShapeUtils.addResourceRefs(2, 2131231486, group.items, group, 2);
        pieces = ShapeUtils.appendGroup(this.shapes, group);
        // Three equal vertical strips; the middle one is listed first, so piece order does not
        // follow left-to-right position.
        pieces.add(new PointF[]{new PointF(w * 0.33333334F, h), new PointF(w * 0.33333334F, 0.0F), new PointF(w * 0.6666667F, 0.0F), new PointF(w * 0.6666667F, h)});
        pieces.add(new PointF[]{new PointF(0.0F, h), new PointF(w * 0.33333334F, h), new PointF(w * 0.33333334F, 0.0F), new PointF(0.0F, 0.0F)});
        pieces.add(new PointF[]{new PointF(w * 0.6666667F, h), new PointF(w, h), new PointF(w, 0.0F), new PointF(w * 0.6666667F, 0.0F)});
        group = new ShapeGroup(pieces);
        pieces = ShapeUtils.appendGroup(this.shapes, group);
        // The left column is split at two thirds of the height instead of the middle, giving a
        // taller lower cell; with height 600 the cut sits at about y 400.
        pieces.add(new PointF[]{new PointF(w * 0.5F, h), new PointF(w, h), new PointF(w, 0.0F), new PointF(w * 0.5F, 0.0F)});
        pieces.add(new PointF[]{new PointF(0.0F, h), new PointF(w * 0.5F, h), new PointF(w * 0.5F, h * 0.6666667F), new PointF(0.0F, h * 0.6666667F)});
        pieces.add(new PointF[]{new PointF(0.0F, h * 0.6666667F), new PointF(0.0F, 0.0F), new PointF(w * 0.5F, 0.0F), new PointF(w * 0.5F, h * 0.6666667F)});
        group = new ShapeGroup(pieces);
        pieces = ShapeUtils.appendGroup(this.shapes, group);
        pieces.add(new PointF[]{new PointF(0.0F, 0.0F), new PointF(0.0F, h * 0.5F), new PointF(w, h * 0.5F), new PointF(w, 0.0F)});
        pieces.add(new PointF[]{new PointF(0.0F, h * 0.5F), new PointF(0.0F, h), new PointF(w, h), new PointF(w, h * 0.5F)});
        // The inset now spans 0.25 to 0.75 of the height instead of 0.2 to 0.8, so it is shorter
        // than the earlier overlapping rectangle while keeping the same width.
        pieces.add(new PointF[]{new PointF(w * 0.2F, h * 0.25F), new PointF(w * 0.2F, h * 0.75F), new PointF(w * 0.8F, h * 0.75F), new PointF(w * 0.8F, h * 0.25F)});
        group = new ShapeGroup(pieces);
        // As with the diamond group, index 2 is the piece laid over the two halves.
        group.setActiveIndex(2);
        pieces = ShapeUtils.appendGroup(this.shapes, group);
        // Mirror of the one-third layout: the full-height column now starts at two thirds of the
        // width and the two stacked cells take the left two thirds.
        pieces.add(new PointF[]{new PointF(w * 0.6666667F, h), new PointF(w, h), new PointF(w, 0.0F), new PointF(w * 0.6666667F, 0.0F)});
        pieces.add(new PointF[]{new PointF(0.0F, h), new PointF(w * 0.6666667F, h), new PointF(w * 0.6666667F, h * 0.5F), new PointF(0.0F, h * 0.5F)});
        pieces.add(new PointF[]{new PointF(0.0F, h * 0.5F), new PointF(0.0F, 0.0F), new PointF(w * 0.6666667F, 0.0F), new PointF(w * 0.6666667F, h * 0.5F)});
        group = new ShapeGroup(pieces);
        pieces = ShapeUtils.appendGroup(this.shapes, group);
        // Full-height left half, with the right half cut into top and bottom quarters of the
        // canvas.
        pieces.add(new PointF[]{new PointF(0.0F, h), new PointF(w * 0.5F, h), new PointF(w * 0.5F, 0.0F), new PointF(0.0F, 0.0F)});
        pieces.add(new PointF[]{new PointF(w * 0.5F, 0.0F), new PointF(w * 0.5F, h * 0.5F), new PointF(w, h * 0.5F), new PointF(w, 0.0F)});
        pieces.add(new PointF[]{new PointF(w * 0.5F, h * 0.5F), new PointF(w * 0.5F, h), new PointF(w, h), new PointF(w, h * 0.5F)});
        group = new ShapeGroup(pieces);
        pieces = ShapeUtils.appendGroup(this.shapes, group);
        pieces.add(new PointF[]{new PointF(0.0F, 0.0F), new PointF(0.0F, h), new PointF(w * 0.5F, h), new PointF(w * 0.5F, 0.0F)});
        pieces.add(new PointF[]{new PointF(w * 0.5F, 0.0F), new PointF(w * 0.5F, h), new PointF(w, h), new PointF(w, 0.0F)});
        pieces.add(new PointF[]{new PointF(w * 0.2F, h * 0.25F), new PointF(w * 0.2F, h * 0.75F), new PointF(w * 0.8F, h * 0.75F), new PointF(w * 0.8F, h * 0.25F)});
        group = new ShapeGroup(pieces);
        // The same active-index call is made for the vertical-halves variant, where index 2 is
        // again the overlapping inset.
        group.setActiveIndex(2);
        pieces = ShapeUtils.appendGroup(this.shapes, group);
        // The full-height column narrows to one third and the two stacked cells fill the remaining
        // two thirds.
        pieces.add(new PointF[]{new PointF(0.0F, h), new PointF(w * 0.33333334F, h), new PointF(w * 0.33333334F, 0.0F), new PointF(0.0F, 0.0F)});
        pieces.add(new PointF[]{new PointF(w * 0.33333334F, 0.0F), new PointF(w * 0.33333334F, h * 0.5F), new PointF(w, h * 0.5F), new PointF(w, 0.0F)});
        pieces.add(new PointF[]{new PointF(w * 0.33333334F, h * 0.5F), new PointF(w * 0.33333334F, h), new PointF(w, h), new PointF(w, h * 0.5F)});
        group = new ShapeGroup(pieces);
        pieces = ShapeUtils.appendGroup(this.shapes, group);
        // Here the full-height column is the wider two thirds on the left and the stacked cells
        // share the right third.
        pieces.add(new PointF[]{new PointF(0.0F, h), new PointF(w * 0.6666667F, h), new PointF(w * 0.6666667F, 0.0F), new PointF(0.0F, 0.0F)});
        pieces.add(new PointF[]{new PointF(w * 0.6666667F, 0.0F), new PointF(w * 0.6666667F, h * 0.5F), new PointF(w, h * 0.5F), new PointF(w, 0.0F)});
        pieces.add(new PointF[]{new PointF(w * 0.6666667F, h * 0.5F), new PointF(w * 0.6666667F, h), new PointF(w, h), new PointF(w, h * 0.5F)});
        group = new ShapeGroup(pieces);
        pieces = ShapeUtils.appendGroup(this.shapes, group);
        // Three equal horizontal bands, top band first, with bottom-left as the starting corner of
        // the middle and bottom bands.
        pieces.add(new PointF[]{new PointF(0.0F, h * 0.33333334F), new PointF(w, h * 0.33333334F), new PointF(w, 0.0F), new PointF(0.0F, 0.0F)});
        pieces.add(new PointF[]{new PointF(0.0F, h * 0.6666667F), new PointF(0.0F, h * 0.33333334F), new PointF(w, h * 0.33333334F), new PointF(w, h * 0.6666667F)});
        pieces.add(new PointF[]{new PointF(0.0F, h), new PointF(0.0F, h * 0.6666667F), new PointF(w, h * 0.6666667F), new PointF(w, h)});
        group = new ShapeGroup(pieces);
        pieces = ShapeUtils.appendGroup(this.shapes, group);
        // A full-width top third over two side-by-side cells that share the lower two thirds.
        pieces.add(new PointF[]{new PointF(0.0F, h * 0.33333334F), new PointF(w, h * 0.33333334F), new PointF(w, 0.0F), new PointF(0.0F, 0.0F)});
        pieces.add(new PointF[]{new PointF(0.0F, h), new PointF(w * 0.5F, h), new PointF(w * 0.5F, h * 0.33333334F), new PointF(0.0F, h * 0.33333334F)});
        pieces.add(new PointF[]{new PointF(w * 0.5F, h), new PointF(w, h), new PointF(w, h * 0.33333334F), new PointF(w * 0.5F, h * 0.33333334F)});
        group = new ShapeGroup(pieces);
        pieces = ShapeUtils.appendGroup(this.shapes, group);
        // The bottom half is one piece and the top half is split into left and right quarters, the
        // opposite of the earlier top-heavy layouts.
        pieces.add(new PointF[]{new PointF(0.0F, h), new PointF(w, h), new PointF(w, h * 0.5F), new PointF(0.0F, h * 0.5F)});
        pieces.add(new PointF[]{new PointF(0.0F, h * 0.5F), new PointF(0.0F, 0.0F), new PointF(w * 0.5F, 0.0F), new PointF(w * 0.5F, h * 0.5F)});
        pieces.add(new PointF[]{new PointF(w * 0.5F, 0.0F), new PointF(w, 0.0F), new PointF(w, h * 0.5F), new PointF(w * 0.5F, h * 0.5F)});
        group = new ShapeGroup(pieces);
        pieces = ShapeUtils.appendGroup(this.shapes, group);
        // Horizontal bands of unequal height: a quarter, a half, then a quarter; with height 600
        // the cuts fall at y 150 and 450.
        pieces.add(new PointF[]{new PointF(0.0F, h * 0.25F), new PointF(w, h * 0.25F), new PointF(w, 0.0F), new PointF(0.0F, 0.0F)});
        pieces.add(new PointF[]{new PointF(0.0F, h * 0.75F), new PointF(0.0F, h * 0.25F), new PointF(w, h * 0.25F), new PointF(w, h * 0.75F)});
        pieces.add(new PointF[]{new PointF(0.0F, h), new PointF(0.0F, h * 0.75F), new PointF(w, h * 0.75F), new PointF(w, h)});
        group = new ShapeGroup(pieces);
        pieces = ShapeUtils.appendGroup(this.shapes, group);
        // Like the half-and-half layout, but the single full-width piece covers only the bottom
        // third and the two upper cells take two thirds of the height.
        pieces.add(new PointF[]{new PointF(0.0F, h), new PointF(w, h), new PointF(w, h * 0.6666667F), new PointF(0.0F, h * 0.6666667F)});
        pieces.add(new PointF[]{new PointF(0.0F, h * 0.6666667F), new PointF(0.0F, 0.0F), new PointF(w * 0.5F, 0.0F), new PointF(w * 0.5F, h * 0.6666667F)});
        pieces.add(new PointF[]{new PointF(w * 0.5F, 0.0F), new PointF(w, 0.0F), new PointF(w, h * 0.6666667F), new PointF(w * 0.5F, h * 0.6666667F)});
        group = new ShapeGroup(pieces);
        pieces = ShapeUtils.appendGroup(this.shapes, group);
        // The full-width piece now covers the bottom two thirds, leaving the upper third for the
        // two side-by-side cells.
        pieces.add(new PointF[]{new PointF(0.0F, h), new PointF(w, h), new PointF(w, h * 0.33333334F), new PointF(0.0F, h * 0.33333334F)});
        pieces.add(new PointF[]{new PointF(0.0F, h * 0.33333334F), new PointF(0.0F, 0.0F), new PointF(w * 0.5F, 0.0F), new PointF(w * 0.5F, h * 0.33333334F)});
        pieces.add(new PointF[]{new PointF(w * 0.5F, 0.0F), new PointF(w, 0.0F), new PointF(w, h * 0.33333334F), new PointF(w * 0.5F, h * 0.33333334F)});
        group = new ShapeGroup(pieces);
        // The last group has no successor that needs a fresh piece list, so it is appended
        // straight to shapes instead of going through appendGroup.
        this.shapes.add(group);
    }
}
