/*
 * Builds nine fixed collage layouts. Each one splits a width-by-height rectangle into nine
 * axis-aligned rectangular tiles that leave no gaps and do not overlap. The constructor holds all
 * the code. It writes four PointF corners per tile into an accumulator list, wraps the full list
 * in a ShapeGroup, and passes it to ShapeUtils.AlertHelper.addGroupAndNewList; the list that call
 * returns collects the next layout's tiles. Every coordinate is a fixed fraction of width or
 * height, so the layouts scale to any size. The groups enter shapes in the order of the blocks
 * below.
 */
package app.puzzle;

import android.graphics.PointF;

import java.util.ArrayList;

/**
 * Declares no fields or methods of its own. It only fills the shapes list it inherits from
 * CollageShapeSet, so everything it provides exists once the constructor returns.
 */
public final class MosaicTileLayout extends  CollageShapeSet {

	/**
	 * Replaces shapes with a new list, so any groups already in it are dropped. The sizes are not
	 * checked. With width or height of zero, every tile collapses to zero size along that axis but
	 * is still added. Tile corners come out as floats because each int is multiplied by a float
	 * literal.
	 */
	public MosaicTileLayout(int width, int height) {

		// Tiled pattern;
		this.shapes = new ArrayList<ShapeGroup>();

		// Collects the tiles of the first layout only; each later layout gets its own list from
		// the helper call after the previous group.
		ArrayList<PointF[]> trys1 = new ArrayList<PointF[]>();

		// Reused as a variable, but each tile assigns it a fresh array before adding it. Filling
		// one shared array would make every list entry alias the same four corners.
		PointF[] b;
		//Shape 0
		b = new PointF[4];
		// First layout: a central tile half the width and half the height, ringed by eight tiles
		// of equal area. With width 800 and height 600, this tile spans (0,0) to (200,225), area
		// 45000. The centre spans (200,150) to (600,450), area 120000. Eight times 45000 plus
		// 120000 gives 480000, the whole 800×600 area.
		b[0] = new PointF(0, height * 0.375f);
		b[1] = new PointF(0, 0);
		b[2] = new PointF(width * 0.25f, 0);
		b[3] = new PointF(width * 0.25f, height * 0.375f);
		trys1.add(b);
		//Shape 1
		b = new PointF[4];
		// Starts at the 0.375 height where shape 0 ends, so the two tiles share an edge exactly.
		// Every neighbouring pair below likewise repeats the same expression for its common edge.
		b[0] = new PointF(0, height * 0.75f);
		b[1] = new PointF(0, height * 0.375f);
		b[2] = new PointF(width * 0.25f, height * 0.375f);
		b[3] = new PointF(width * 0.25f, height * 0.75f);
		trys1.add(b);
		//Shape 2
		b = new PointF[4];
		b[0] = new PointF(0, height);
		b[1] = new PointF(0, height * 0.75f);
		b[2] = new PointF(width * 0.375f, height * 0.75f);
		b[3] = new PointF(width * 0.375f, height);
		trys1.add(b);

		//Shape 3
		b = new PointF[4];
		// Corners run bottom-left, bottom-right, top-right, top-left here, while shape 0 starts at
		// its bottom-left and goes up. The starting corner and direction vary from tile to tile,
		// and only the four corners as a set are consistent.
		b[0] = new PointF(width * 0.25f, height * 0.25f);
		b[1] = new PointF(width * 0.625f, height * 0.25f);
		b[2] = new PointF(width * 0.625f, 0);
		b[3] = new PointF(width * 0.25f, 0);
		trys1.add(b);


		//Shape 4
		b = new PointF[4];
		b[0] = new PointF(width * 0.625f, height * 0.25f);
		b[1] = new PointF(width, height * 0.25f);
		b[2] = new PointF(width, 0);
		b[3] = new PointF(width * 0.625f, 0);
		trys1.add(b);

		//Shape 5
		b = new PointF[4];
		b[0] = new PointF(width * 0.375f, height * 0.75f);
		b[1] = new PointF(width * 0.75f, height * 0.75f);
		b[2] = new PointF(width * 0.75f, height);
		b[3] = new PointF(width * 0.375f, height);
		trys1.add(b);

		//Shape 6
		b = new PointF[4];
		// The central tile of the first layout, spanning 0.25 to 0.75 on both axes; the other
		// eight tiles each touch at least one of its sides.
		b[0] = new PointF(width * 0.25f, height * 0.75f);
		b[1] = new PointF(width * 0.25f, height * 0.25f);
		b[2] = new PointF(width * 0.75f, height * 0.25f);
		b[3] = new PointF(width * 0.75f, height * 0.75f);
		trys1.add(b);

		//Shape 7

		b = new PointF[4];
		// Runs from 0.25 to 0.625 of the height, matching shape 4's bottom at 0.25 and meeting
		// shape 8's top at 0.625 on the right edge.
		b[0] = new PointF(width, height * 0.25f);
		b[1] = new PointF(width * 0.75f, height * 0.25f);
		b[2] = new PointF(width * 0.75f, height * 0.625f);
		b[3] = new PointF(width, height * 0.625f);

		trys1.add(b);

		//Shape 8
		b = new PointF[4];
		b[0] = new PointF(width * 0.75f, height);
		b[1] = new PointF(width, height);
		b[2] = new PointF(width, height * 0.625f);
		b[3] = new PointF(width * 0.75f, height * 0.625f);

		trys1.add(b);

		// Adds the finished group to the shape list and returns a fresh list for the next one
		ShapeGroup g1 = new ShapeGroup(trys1);
		// Hands over the nine finished tiles; from here on, only trys2 receives new corners.
		ArrayList<PointF[]> trys2 = ShapeUtils.AlertHelper.addGroupAndNewList(this.shapes, g1);

		//Shape 9
		b = new PointF[4];
		// Second layout: a full-width top strip a third tall, split at a third of the width. Below
		// it, a quarter-width column fills the left two thirds of the height. A three-by-two block
		// of quarter-by-third tiles fills the rest.
		b[0] = new PointF(0, height);
		b[1] = new PointF(0, height * 0.33333334f);
		b[2] = new PointF(width * 0.25f, height * 0.33333334f);
		b[3] = new PointF(width * 0.25f, height);
		trys2.add(b);

		//Shape 10
		b = new PointF[4];
		b[0] = new PointF(0, height * 0.33333334f);
		b[1] = new PointF(0, 0);
		b[2] = new PointF(width * 0.33333334f, 0);
		b[3] = new PointF(width * 0.33333334f, height * 0.33333334f);
		trys2.add(b);

		//Shape 11
		b = new PointF[4];
		b[0] = new PointF(width * 0.33333334f, height * 0.33333334f);
		// width * 1.0f gives the same value as width, so this edge meets tiles written either way.
		b[1] = new PointF(width * 1.0f, height * 0.33333334f);
		b[2] = new PointF(width * 1.0f, 0);
		b[3] = new PointF(width * 0.33333334f, 0);
		trys2.add(b);

		//Shape 12
		b = new PointF[4];
		b[0] = new PointF(width * 0.25f, height * 0.33333334f);
		b[1] = new PointF(width * 0.50f, height * 0.33333334f);
		b[2] = new PointF(width * 0.50f, height * 0.6666667f);
		b[3] = new PointF(width * 0.25f, height * 0.6666667f);
		trys2.add(b);

		//Shape 13
		b = new PointF[4];
		b[0] = new PointF(width * 0.50f, height * 0.6666667f);
		b[1] = new PointF(width * 0.50f, height * 0.33333334f);
		b[2] = new PointF(width * 0.75f, height * 0.33333334f);
		b[3] = new PointF(width * 0.75f, height * 0.6666667f);
		trys2.add(b);


		//Shape 14
		b = new PointF[4];
		b[0] = new PointF(width * 0.75f, height * 0.6666667f);
		b[1] = new PointF(width * 0.75f, height * 0.33333334f);
		b[2] = new PointF(width * 1.0f, height * 0.33333334f);
		b[3] = new PointF(width * 1.0f, height * 0.6666667f);
		trys2.add(b);

		//Shape 15
		b = new PointF[4];
		b[0] = new PointF(width * 0.25f, height * 1.0f);
		b[1] = new PointF(width * 0.50f, height * 1.0f);
		b[2] = new PointF(width * 0.50f, height * 0.6666667f);
		b[3] = new PointF(width * 0.25f, height * 0.6666667f);
		trys2.add(b);

		//Shape 16
		b = new PointF[4];
		b[0] = new PointF(width * 0.50f, height * 1.0f);
		b[1] = new PointF(width * 0.75f, height * 1.0f);
		b[2] = new PointF(width * 0.75f, height * 0.6666667f);
		b[3] = new PointF(width * 0.50f, height * 0.6666667f);
		trys2.add(b);

		//Shape 17
		b = new PointF[4];
		b[0] = new PointF(width * 0.75f, height * 1.0f);
		b[1] = new PointF(width * 1.0f, height * 1.0f);
		b[2] = new PointF(width * 1.0f, height * 0.6666667f);
		b[3] = new PointF(width * 0.75f, height * 0.6666667f);
		trys2.add(b);


		// Closes the second layout, whose nine tiles cover the rectangle exactly.
		ShapeGroup g3 = new ShapeGroup(trys2);
		ArrayList<PointF[]> trys3 = ShapeUtils.AlertHelper.addGroupAndNewList(this.shapes, g3);

		//Shape 18
		b = new PointF[4];
		// Third layout: two rows of three tiles, each a third wide and a quarter tall, across the
		// top half. The bottom half holds a wide block on the left and two stacked tiles on the
		// right.
		b[0] = new PointF(0, height * 0.25f);
		b[1] = new PointF(0, 0);
		b[2] = new PointF(width * 0.33333334f, 0);
		b[3] = new PointF(width * 0.33333334f, height * 0.25f);
		trys3.add(b);


		//Shape 19
		b = new PointF[4];
		b[0] = new PointF(width* 0.33333334f, 0);
		b[1] = new PointF(width * 0.6666667f, 0);
		b[2] = new PointF(width * 0.6666667f, height * 0.25f);
		b[3] = new PointF(width * 0.33333334f, height * 0.25f);
		trys3.add(b);


		//Shape 20
		b = new PointF[4];
		b[0] = new PointF(width* 0.6666667f, height * 0.25f);
		b[1] = new PointF(width * 0.6666667f, 0);
		b[2] = new PointF(width * 1.0f, 0);
		b[3] = new PointF(width * 1.0f, height * 0.25f);
		trys3.add(b);


		//Shape 21
		b = new PointF[4];
		b[0] = new PointF(0, height * 0.5f);
		b[1] = new PointF(0, height * 0.25f);
		b[2] = new PointF(width * 0.33333334f, height * 0.25f);
		b[3] = new PointF(width * 0.33333334f, height * 0.5f);
		trys3.add(b);
		//Shape 22
		b = new PointF[4];
		b[0] = new PointF(width * 0.33333334f, height * 0.5f);
		b[1] = new PointF(width * 0.6666667f, height * 0.5f);
		b[2] = new PointF(width * 0.6666667f, height * 0.25f);
		b[3] = new PointF(width * 0.33333334f, height * 0.25f);
		trys3.add(b);
		//Shape 23
		b = new PointF[4];
		b[0] = new PointF(width * 0.6666667f, height * 0.5f);
		b[1] = new PointF(width * 1.0f, height * 0.5f);
		b[2] = new PointF(width * 1.0f, height * 0.25f);
		b[3] = new PointF(width * 0.6666667f, height * 0.25f);
		trys3.add(b);
		//Shape 24
		b = new PointF[4];
		// Spans two thirds of the width and the whole bottom half, so at 900×600 it covers
		// 600×300, half of the lower area.
		b[0] = new PointF(0, height * 1.0f);
		b[1] = new PointF(0, height * 0.5f);
		b[2] = new PointF(width * 0.6666667f, height * 0.5f);
		b[3] = new PointF(width * 0.6666667f, height * 1.0f);
		trys3.add(b);
		//Shape 25
		b = new PointF[4];
		// Together with shape 26, splits the bottom-right third of the width at three quarters of
		// the height.
		b[0] = new PointF(width* 1.0f, height * 0.5f);
		b[1] = new PointF(width * 0.6666667f, height * 0.5f);
		b[2] = new PointF(width * 0.6666667f, height * 0.75f);
		b[3] = new PointF(width * 1.0f, height * 0.75f);
		trys3.add(b);
		//Shape 26
		b = new PointF[4];
		b[0] = new PointF(width * 0.6666667f, height * 1.0f);
		b[1] = new PointF(width * 0.6666667f, height * 0.75f);
		b[2] = new PointF(width * 1.0f, height * 0.75f);
		b[3] = new PointF(width * 1.0f, height * 1.0f);
		trys3.add(b);


		// Closes the third layout.
		ShapeGroup g4 = new ShapeGroup(trys3);
		ArrayList<PointF[]> trys4 = ShapeUtils.AlertHelper.addGroupAndNewList(shapes, g4);

		//Shape 27
		b = new PointF[4];
		// Fourth layout: a full-height strip one fifth wide on the left, then two rows of four
		// fifth-wide tiles filling the rest. With width 1000, the column edges fall at 200, 400,
		// about 600 and 800.
		b[0] = new PointF(0, 0);
		b[1] = new PointF(0, height);
		b[2] = new PointF(width * 0.2f, height);
		b[3] = new PointF(width * 0.2f, 0);
		trys4.add(b);

		//Shape 28
		b = new PointF[4];
		b[0] = new PointF(width * 0.4f, 0);
		b[1] = new PointF(width * 0.2f, 0);
		b[2] = new PointF(width * 0.2f, height * 0.5f);
		b[3] = new PointF(width * 0.4f, height * 0.5f);
		trys4.add(b);

		//Shape 29
		b = new PointF[4];
		// Uses the same 0.59999996f factor as shapes 30, 33 and 34. Neighbouring tiles compute
		// their shared edge from identical expressions, which keeps them free of slivers or
		// overlaps.
		b[0] = new PointF(width * 0.59999996f, 0);
		b[1] = new PointF(width * 0.4f, 0);
		b[2] = new PointF(width * 0.4f, height * 0.5f);
		b[3] = new PointF(width * 0.59999996f, height * 0.5f);
		trys4.add(b);

		//Shape 30
		b = new PointF[4];
		b[0] = new PointF(width * 0.8f, 0);
		b[1] = new PointF(width * 0.59999996f, 0);
		b[2] = new PointF(width * 0.59999996f, height * 0.5f);
		b[3] = new PointF(width * 0.8f, height * 0.5f);
		trys4.add(b);

		//Shape 31
		b = new PointF[4];
		// Shares the 0.8 edge with shape 30, which lists the same two top corners in the opposite
		// order.
		b[0] = new PointF(width * 0.8f, 0);
		b[1] = new PointF(width, 0);
		b[2] = new PointF(width, height * 0.5f);
		b[3] = new PointF(width * 0.8f, height * 0.5f);
		trys4.add(b);

		//Shape 32
		b = new PointF[4];
		b[0] = new PointF(width * 0.2f, height);
		b[1] = new PointF(width * 0.4f, height);
		b[2] = new PointF(width * 0.4f, height * 0.5f);
		b[3] = new PointF(width * 0.2f, height * 0.5f);
		trys4.add(b);

		//Shape 33
		b = new PointF[4];
		b[0] = new PointF(width * 0.4f, height);
		b[1] = new PointF(width * 0.59999996f, height);
		b[2] = new PointF(width * 0.59999996f, height * 0.5f);
		b[3] = new PointF(width * 0.4f, height * 0.5f);
		trys4.add(b);

		//Shape 34
		b = new PointF[4];
		b[0] = new PointF(width * 0.59999996f, height);
		b[1] = new PointF(width * 0.8f, height);
		b[2] = new PointF(width * 0.8f, height * 0.5f);
		b[3] = new PointF(width * 0.59999996f, height * 0.5f);
		trys4.add(b);

		//Shape 35
		b = new PointF[4];
		b[0] = new PointF(width * 0.8f, height);
		b[1] = new PointF(width, height);
		b[2] = new PointF(width, height * 0.5f);
		b[3] = new PointF(width * 0.8f, height * 0.5f);
		trys4.add(b);


		// Closes the fourth layout.
		ShapeGroup g5 = new ShapeGroup(trys4);
		ArrayList<PointF[]> trys5 = ShapeUtils.AlertHelper.addGroupAndNewList(shapes, g5);

		//Shape 36
		b = new PointF[4];
		// Fifth layout: three rows a third tall. The top row holds four quarter-width tiles, the
		// middle row two halves, and the bottom row three thirds.
		b[0] = new PointF(0, height * 0.33333334f);
		b[1] = new PointF(0, 0);
		b[2] = new PointF(width * 0.25f, 0);
		b[3] = new PointF(width * 0.25f, height * 0.33333334f);
		trys5.add(b);

		//Shape 37
		b = new PointF[4];
		b[0] = new PointF(width * 0.25f, height * 0.33333334f);
		b[1] = new PointF(width * 0.5f, height * 0.33333334f);
		b[2] = new PointF(width * 0.5f, 0);
		b[3] = new PointF(width * 0.25f, 0);
		trys5.add(b);

		//Shape 38
		b = new PointF[4];
		b[0] = new PointF(width * 0.5f, height * 0.33333334f);
		b[1] = new PointF(width * 0.75f, height * 0.33333334f);
		b[2] = new PointF(width * 0.75f, 0);
		b[3] = new PointF(width * 0.5f, 0);
		trys5.add(b);

		//Shape 39
		b = new PointF[4];
		b[0] = new PointF(width * 0.75f, height * 0.33333334f);
		b[1] = new PointF(width, height * 0.33333334f);
		b[2] = new PointF(width, 0);
		b[3] = new PointF(width * 0.75f, 0);
		trys5.add(b);

		//Shape 40
		b = new PointF[4];
		// The middle row's halves end at 0.5 of the width, a line neither the top row's 0.25/0.75
		// edges nor the bottom row's third edges share except at 0.5 above.
		b[0] = new PointF(0, height * 0.6666667f);
		b[1] = new PointF(0, height * 0.33333334f);
		b[2] = new PointF(width * 0.5f, height * 0.33333334f);
		b[3] = new PointF(width * 0.5f, height * 0.6666667f);
		trys5.add(b);

		//Shape 41
		b = new PointF[4];
		b[0] = new PointF(width * 0.5f, height * 0.6666667f);
		b[1] = new PointF(width, height * 0.6666667f);
		b[2] = new PointF(width, height * 0.33333334f);
		b[3] = new PointF(width * 0.5f, height * 0.33333334f);
		trys5.add(b);

		//Shape 42
		b = new PointF[4];
		b[0] = new PointF(0, height);
		b[1] = new PointF(0, height * 0.6666667f);
		b[2] = new PointF(width * 0.33333334f, height * 0.6666667f);
		b[3] = new PointF(width * 0.33333334f, height);
		trys5.add(b);

		//Shape 43
		b = new PointF[4];
		b[0] = new PointF(width * 0.33333334f, height);
		b[1] = new PointF(width * 0.6666667f, height);
		b[2] = new PointF(width * 0.6666667f, height * 0.6666667f);
		b[3] = new PointF(width * 0.33333334f, height * 0.6666667f);
		trys5.add(b);

		//Shape 44
		b = new PointF[4];
		b[0] = new PointF(width * 0.6666667f, height);
		b[1] = new PointF(width, height);
		b[2] = new PointF(width, height * 0.6666667f);
		b[3] = new PointF(width * 0.6666667f, height * 0.6666667f);
		trys5.add(b);


		// Closes the fifth layout.
		ShapeGroup g6 = new ShapeGroup(trys5);
		ArrayList<PointF[]> trys6 = ShapeUtils.AlertHelper.addGroupAndNewList(shapes, g6);

		//Shape 45
		b = new PointF[4];
		// Sixth layout: a three-by-three grid whose columns and rows are a quarter, a half and a
		// quarter of each side, giving four corner squares, four edge tiles and a large centre.
		b[0] = new PointF(0, height * 0.25f);
		b[1] = new PointF(0, 0);
		b[2] = new PointF(width * 0.25f, 0);
		b[3] = new PointF(width * 0.25f, height * 0.25f);
		trys6.add(b);

		//Shape 46
		b = new PointF[4];
		b[0] = new PointF(width * 0.25f, height * 0.25f);
		b[1] = new PointF(width * 0.75f, height * 0.25f);
		b[2] = new PointF(width * 0.75f, 0);
		b[3] = new PointF(width * 0.25f, 0);
		trys6.add(b);

		//Shape 47
		b = new PointF[4];
		b[0] = new PointF(width * 0.75f, 0);
		b[1] = new PointF(width, 0);
		b[2] = new PointF(width, height * 0.25f);
		b[3] = new PointF(width * 0.75f, height * 0.25f);
		trys6.add(b);

		//Shape 48
		b = new PointF[4];
		b[0] = new PointF(0, height * 0.75f);
		b[1] = new PointF(0, height * 0.25f);
		b[2] = new PointF(width * 0.25f, height * 0.25f);
		b[3] = new PointF(width * 0.25f, height * 0.75f);
		trys6.add(b);

		//Shape 49
		b = new PointF[4];
		b[0] = new PointF(0, height);
		b[1] = new PointF(0, height * 0.75f);
		b[2] = new PointF(width * 0.25f, height * 0.75f);
		b[3] = new PointF(width * 0.25f, height);
		trys6.add(b);

		//Shape 50
		b = new PointF[4];
		b[0] = new PointF(width * 0.25f, height * 0.75f);
		b[1] = new PointF(width * 0.75f, height * 0.75f);
		b[2] = new PointF(width * 0.75f, height);
		b[3] = new PointF(width * 0.25f, height);
		trys6.add(b);

		//Shape 51
		b = new PointF[4];
		b[0] = new PointF(width * 0.75f, height * 0.75f);
		b[1] = new PointF(width, height * 0.75f);
		b[2] = new PointF(width, height);
		b[3] = new PointF(width * 0.75f, height);
		trys6.add(b);

		//Shape 52
		b = new PointF[4];
		// Right-hand edge tile, from 0.25 to 0.75 of the height, between corner shapes 47 and 51.
		b[0] = new PointF(width * 0.75f, height * 0.75f);
		b[1] = new PointF(width * 0.75f, height * 0.25f);
		b[2] = new PointF(width, height * 0.25f);
		b[3] = new PointF(width, height * 0.75f);
		trys6.add(b);

		//Shape 53
		b = new PointF[4];
		// The centre tile, half by half; it is added last, after the eight tiles around it.
		b[0] = new PointF(width * 0.75f, height * 0.75f);
		b[1] = new PointF(width * 0.75f, height * 0.25f);
		b[2] = new PointF(width * 0.25f, height * 0.25f);
		b[3] = new PointF(width * 0.25f, height * 0.75f);
		trys6.add(b);


		// Closes the sixth layout.
		ShapeGroup g7 = new ShapeGroup(trys6);
		ArrayList<PointF[]> trys7 = ShapeUtils.AlertHelper.addGroupAndNewList(shapes, g7);

		//Shape 54
		b = new PointF[4];
		// Seventh layout: an even three-by-three grid of thirds. The tiles are added top row
		// first, then down the left, along the bottom, up the right, and the centre last.
		b[0] = new PointF(0, height * 0.33333334f);
		b[1] = new PointF(0, 0);
		b[2] = new PointF(width * 0.33333334f, 0);
		b[3] = new PointF(width * 0.33333334f, height * 0.33333334f);
		trys7.add(b);

		//Shape 55
		b = new PointF[4];
		b[0] = new PointF(width * 0.33333334f, height * 0.33333334f);
		b[1] = new PointF(width * 0.6666667f, height * 0.33333334f);
		b[2] = new PointF(width * 0.6666667f, 0);
		b[3] = new PointF(width * 0.33333334f, 0);
		trys7.add(b);

		//Shape 56
		b = new PointF[4];
		b[0] = new PointF(width * 0.6666667f, 0);
		b[1] = new PointF(width, 0);
		b[2] = new PointF(width, height * 0.33333334f);
		b[3] = new PointF(width * 0.6666667f, height * 0.33333334f);
		trys7.add(b);

		//Shape 57
		b = new PointF[4];
		b[0] = new PointF(0, height * 0.6666667f);
		b[1] = new PointF(0, height * 0.33333334f);
		b[2] = new PointF(width * 0.33333334f, height * 0.33333334f);
		b[3] = new PointF(width * 0.33333334f, height * 0.6666667f);
		trys7.add(b);

		//Shape 58
		b = new PointF[4];
		b[0] = new PointF(0, height);
		b[1] = new PointF(0, height * 0.6666667f);
		b[2] = new PointF(width * 0.33333334f, height * 0.6666667f);
		b[3] = new PointF(width * 0.33333334f, height);
		trys7.add(b);

		//Shape 59
		b = new PointF[4];
		b[0] = new PointF(width * 0.33333334f, height * 0.6666667f);
		b[1] = new PointF(width * 0.6666667f, height * 0.6666667f);
		b[2] = new PointF(width * 0.6666667f, height);
		b[3] = new PointF(width * 0.33333334f, height);
		trys7.add(b);

		//Shape 60
		b = new PointF[4];
		b[0] = new PointF(width * 0.6666667f, height * 0.6666667f);
		b[1] = new PointF(width, height * 0.6666667f);
		b[2] = new PointF(width, height);
		b[3] = new PointF(width * 0.6666667f, height);
		trys7.add(b);

		//Shape 61
		b = new PointF[4];
		b[0] = new PointF(width * 0.6666667f, height * 0.6666667f);
		b[1] = new PointF(width * 0.6666667f, height * 0.33333334f);
		b[2] = new PointF(width, height * 0.33333334f);
		b[3] = new PointF(width, height * 0.6666667f);
		trys7.add(b);

		//Shape 62
		b = new PointF[4];
		// The centre cell, from a third to two thirds on both axes, sharing edges with shapes 55,
		// 57, 59 and 61.
		b[0] = new PointF(width * 0.6666667f, height * 0.6666667f);
		b[1] = new PointF(width * 0.6666667f, height * 0.33333334f);
		b[2] = new PointF(width * 0.33333334f, height * 0.33333334f);
		b[3] = new PointF(width * 0.33333334f, height * 0.6666667f);
		trys7.add(b);


		// Closes the seventh layout.
		ShapeGroup g8 = new ShapeGroup(trys7);
		ArrayList<PointF[]> trys8 = ShapeUtils.AlertHelper.addGroupAndNewList(shapes, g8);

		//Shape 63
		b = new PointF[4];
		// Eighth layout: three quarter-height rows, each split into two halves, above a bottom
		// quarter-height row split into three thirds.
		b[0] = new PointF(0, height * 0.25f);
		b[1] = new PointF(0, 0);
		b[2] = new PointF(width * 0.5f, 0);
		b[3] = new PointF(width * 0.5f, height * 0.25f);
		trys8.add(b);

		//Shape 64
		b = new PointF[4];
		b[0] = new PointF(width * 0.5f, 0);
		b[1] = new PointF(width, 0);
		b[2] = new PointF(width, height * 0.25f);
		b[3] = new PointF(width * 0.5f, height * 0.25f);
		trys8.add(b);

		//Shape 65
		b = new PointF[4];
		b[0] = new PointF(0, height * 0.5f);
		b[1] = new PointF(0, height * 0.25f);
		b[2] = new PointF(width * 0.5f, height * 0.25f);
		b[3] = new PointF(width * 0.5f, height * 0.5f);
		trys8.add(b);

		//Shape 66
		b = new PointF[4];
		b[0] = new PointF(width * 0.5f, height * 0.5f);
		b[1] = new PointF(width * 0.5f, height * 0.25f);
		b[2] = new PointF(width, height * 0.25f);
		b[3] = new PointF(width, height * 0.5f);
		trys8.add(b);

		//Shape 67
		b = new PointF[4];
		b[0] = new PointF(0, height * 0.75f);
		b[1] = new PointF(0, height * 0.5f);
		b[2] = new PointF(width * 0.5f, height * 0.5f);
		b[3] = new PointF(width * 0.5f, height * 0.75f);
		trys8.add(b);

		//Shape 68
		b = new PointF[4];
		b[0] = new PointF(width * 0.5f, height * 0.75f);
		b[1] = new PointF(width * 0.5f, height * 0.5f);
		b[2] = new PointF(width, height * 0.5f);
		b[3] = new PointF(width, height * 0.75f);
		trys8.add(b);

		//Shape 69
		b = new PointF[4];
		// The bottom row switches from halves to thirds, so its vertical edges do not continue the
		// 0.5 edge above.
		b[0] = new PointF(0, height);
		b[1] = new PointF(0, height * 0.75f);
		b[2] = new PointF(width * 0.33333334f, height * 0.75f);
		b[3] = new PointF(width * 0.33333334f, height);
		trys8.add(b);

		//Shape 70
		b = new PointF[4];
		b[0] = new PointF(width * 0.33333334f, height);
		b[1] = new PointF(width * 0.6666667f, height);
		b[2] = new PointF(width * 0.6666667f, height * 0.75f);
		b[3] = new PointF(width * 0.33333334f, height * 0.75f);
		trys8.add(b);

		//Shape 71
		b = new PointF[4];
		b[0] = new PointF(width * 0.6666667f, height);
		b[1] = new PointF(width * 0.6666667f, height * 0.75f);
		b[2] = new PointF(width, height * 0.75f);
		b[3] = new PointF(width, height);
		trys8.add(b);


		// Closes the eighth layout.
		ShapeGroup g9 = new ShapeGroup(trys8);
		ArrayList<PointF[]> trys9 = ShapeUtils.AlertHelper.addGroupAndNewList(shapes, g9);

		//Shape 72
		b = new PointF[4];
		// Ninth layout: three rows a third tall. The top row holds four quarter-width tiles, the
		// middle row three thirds, and the bottom row two halves.
		b[0] = new PointF(0, height * 0.33333334f);
		b[1] = new PointF(0, 0);
		b[2] = new PointF(width * 0.25f, 0);
		b[3] = new PointF(width * 0.25f, height * 0.33333334f);
		trys9.add(b);

		//Shape 73
		b = new PointF[4];
		b[0] = new PointF(width * 0.25f, height * 0.33333334f);
		b[1] = new PointF(width * 0.5f, height * 0.33333334f);
		b[2] = new PointF(width * 0.5f, 0);
		b[3] = new PointF(width * 0.25f, 0);
		trys9.add(b);

		//Shape 74
		b = new PointF[4];
		b[0] = new PointF(width * 0.5f, height * 0.33333334f);
		b[1] = new PointF(width * 0.75f, height * 0.33333334f);
		b[2] = new PointF(width * 0.75f, 0);
		b[3] = new PointF(width * 0.5f, 0);
		trys9.add(b);

		//Shape 75
		b = new PointF[4];
		b[0] = new PointF(width * 0.75f, height * 0.33333334f);
		b[1] = new PointF(width, height * 0.33333334f);
		b[2] = new PointF(width, 0);
		b[3] = new PointF(width * 0.75f, 0);
		trys9.add(b);

		//Shape 76
		b = new PointF[4];
		b[0] = new PointF(0, height * 0.6666667f);
		b[1] = new PointF(0, height * 0.33333334f);
		b[2] = new PointF(width * 0.33333334f, height * 0.33333334f);
		b[3] = new PointF(width * 0.33333334f, height * 0.6666667f);
		trys9.add(b);

		//Shape 77
		b = new PointF[4];
		b[0] = new PointF(width * 0.33333334f, height * 0.6666667f);
		b[1] = new PointF(width * 0.6666667f, height * 0.6666667f);
		b[2] = new PointF(width * 0.6666667f, height * 0.33333334f);
		b[3] = new PointF(width * 0.33333334f, height * 0.33333334f);
		trys9.add(b);

		//Shape 78
		b = new PointF[4];
		b[0] = new PointF(width * 0.6666667f, height * 0.6666667f);
		b[1] = new PointF(width, height * 0.6666667f);
		b[2] = new PointF(width, height * 0.33333334f);
		b[3] = new PointF(width * 0.6666667f, height * 0.33333334f);
		trys9.add(b);

		//Shape 79
		b = new PointF[4];
		// Bottom-left half, spanning from two thirds of the height to the bottom.
		b[0] = new PointF(0, height);
		b[1] = new PointF(0, height * 0.6666667f);
		b[2] = new PointF(width * 0.5f, height * 0.6666667f);
		b[3] = new PointF(width * 0.5f, height);
		trys9.add(b);

		//Shape 80
		b = new PointF[4];
		b[0] = new PointF(width * 0.5f, height);
		b[1] = new PointF(width, height);
		b[2] = new PointF(width, height * 0.6666667f);
		b[3] = new PointF(width * 0.5f, height * 0.6666667f);
		trys9.add(b);


		// The last layout is appended with shapes.add directly rather than through the helper,
		// since no further accumulator list is needed after it.
		ShapeGroup shapeGroup = new ShapeGroup(trys9);
		shapes.add(shapeGroup);
	}
}
