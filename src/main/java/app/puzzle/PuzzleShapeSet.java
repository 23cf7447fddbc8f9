package app.puzzle;

import android.graphics.PointF;

import java.util.ArrayList;

/**
 * Layouts for five pictures in a w by h area (21 groups, one per layout thumbnail in CollageShapeSet.RESOURCE_IDS
 * row 4). Each layout splits the area into bands of equal size, each band into equal cells:
 * first every split as rows, then the same splits as columns. Cells are listed band by band.
 */
public final class PuzzleShapeSet extends CollageShapeSet {

    /** Cells per band of each layout. */
    private static final int[][] SPLITS = {
            {2, 3},
            {3, 2},
            {1, 4},
            {4, 1},
            {1, 2, 2},
            {2, 1, 2},
            {2, 2, 1},
            {1, 1, 3},
            {1, 3, 1},
            {3, 1, 1}
    };

    public PuzzleShapeSet(int w, int h) {
        this.shapes = new ArrayList<>();
        float width = w;
        float height = h;
        for (int[] split : SPLITS) {
            addRows(split, width, height, false);
        }
        for (int[] split : SPLITS) {
            addRows(split, width, height, true);
        }
        // Last: four quarters with a centred rectangle over them; the centre cell is the active
        // one, as in CollageShapeSet's centred layout.
        ArrayList<PointF[]> polygons = new ArrayList<>();
        float halfW = width * 0.5f;
        float halfH = height * 0.5f;
        polygons.add(rect(0.0f, 0.0f, halfW, halfH));
        polygons.add(rect(halfW, 0.0f, width, halfH));
        polygons.add(rect(0.0f, halfH, halfW, height));
        polygons.add(rect(halfW, halfH, width, height));
        polygons.add(rect(width * 0.25f, height * 0.25f, width * 0.75f, height * 0.75f));
        ShapeGroup group = new ShapeGroup(polygons);
        group.setActiveIndex(4);
        this.shapes.add(group);
    }

    /**
     * Adds one group: split.length bands (rows, or columns when columns is set), band i cut into
     * split[i] equal cells.
     */
    private void addRows(int[] split, float width, float height, boolean columns) {
        ArrayList<PointF[]> polygons = new ArrayList<>();
        float bandSize = (columns ? width : height) / split.length;
        for (int band = 0; band < split.length; band++) {
            float bandStart = band * bandSize;
            float cellSize = (columns ? height : width) / split[band];
            for (int cell = 0; cell < split[band]; cell++) {
                float cellStart = cell * cellSize;
                if (columns) {
                    polygons.add(rect(bandStart, cellStart, bandStart + bandSize, cellStart + cellSize));
                } else {
                    polygons.add(rect(cellStart, bandStart, cellStart + cellSize, bandStart + bandSize));
                }
            }
        }
        this.shapes.add(new ShapeGroup(polygons));
    }

    /** The rectangle's corners in the order the other sets use: top-left, bottom-left, bottom-right, top-right. */
    private static PointF[] rect(float left, float top, float right, float bottom) {
        return new PointF[]{new PointF(left, top), new PointF(left, bottom), new PointF(right, bottom), new PointF(right, top)};
    }
}
