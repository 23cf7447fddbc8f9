/*
 * Trims the all-zero border rows and columns from each mask bitmap. For each trimmed mask it
 * records four corner points of the kept area, scaled from mask pixels to a given output width.
 * fromBitmaps writes each crop back into the caller's list, then packs the corner list and a copy
 * of the masks into an FM object held in result. CollageView calls it on each cell rebuild and
 * reads the corners and crops back by index.
 */
package collage;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.google.android.gms.internal.ads.FM;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CollageBuilder {
    public FM result;

    /**
     * masks is changed in place: trimmed entries replace their originals, while null or zero-size
     * entries stay as they are and add no corner entry.
     */
    public static CollageBuilder fromBitmaps(int outputWidth, List masks) {
        CollageBuilder collageBuilder = new CollageBuilder();
        ArrayList cornerList = new ArrayList();
        // Pixel coordinates are scaled against a 900 unit reference. For outputWidth = 450, scale = 0.5 and mask
        // column 200 becomes 100.
        float scale = outputWidth / 900.0f;
        for (int index = 0; index < masks.size(); index++) {
            Bitmap bitmap = (Bitmap) masks.get(index);
            if (bitmap != null && bitmap.getWidth() != 0 && bitmap.getHeight() != 0) {
                // Trim the empty rows and columns around the mask
                int height = bitmap.getHeight();
                int width = bitmap.getWidth();
                // A row counts as empty only when every pixel int equals 0, which is fully
                // transparent black; any other value, even a transparent one, keeps the row.
                int[] emptyRow = new int[width];
                int[] row = new int[width];
                Arrays.fill(emptyRow, 0);
                int top = 0;
                // Scans down from the first row; if every row is empty, top falls back to 0.
                while (true) {
                    if (top >= height) {
                        top = 0;
                        break;
                    }
                    bitmap.getPixels(row, 0, width, 0, top, width, 1);
                    if (!Arrays.equals(emptyRow, row)) {
                        break;
                    } else {
                        top++;
                    }
                }
                // Scans up from the last row and stops at top at the latest, so height ends as the
                // index of the last kept row, not a count.
                for (int y = height - 1; y >= top; y--) {
                    bitmap.getPixels(row, 0, width, 0, y, width, 1);
                    if (!Arrays.equals(emptyRow, row) || y == top) {
                        height = y;
                        break;
                    }
                }
                int rowSpan = height - top;
                int cropHeight = rowSpan + 1;
                int[] emptyColumn = new int[cropHeight];
                // Columns are tested only over the kept rows, so pixels in trimmed rows never keep
                // a column.
                int[] column = new int[cropHeight];
                Arrays.fill(emptyColumn, 0);
                int left = 0;
                while (true) {
                    if (left >= width) {
                        left = 0;
                        break;
                    }
                    // Reads one column of cropHeight pixels, using a stride of 1.
                    bitmap.getPixels(column, 0, 1, left, top, 1, cropHeight);
                    if (!Arrays.equals(emptyColumn, column)) {
                        break;
                    } else {
                        left++;
                    }
                }
                Arrays.fill(emptyColumn, 0);
                // Scans left from the last column; if it reaches left without finding content,
                // right becomes width and the crop runs to the bitmap's right edge.
                int right = width - 1;
                while (true) {
                    if (right <= left) {
                        right = width;
                        break;
                    }
                    bitmap.getPixels(column, 0, 1, right, top, 1, cropHeight);
                    if (!Arrays.equals(emptyColumn, column)) {
                        break;
                    } else {
                        right--;
                    }
                }
                // right == width marks that fallback; otherwise right is inclusive, so left 5 and
                // right 20 give a width of 16.
                int cropWidth = right == width ? width - left : right - left + 1;
                // The found last row and right column are kept in the crop. Non-empty rows 10 to 50
                // give y 10 and a crop height of 41.
                Bitmap cropped = Bitmap.createBitmap(bitmap, left, top, cropWidth, cropHeight);
                PointF[] corners = new PointF[4];
                // Corners are listed top-left, bottom-left, bottom-right, top-right from the last
                // kept row and column, so with scale 0.5, left 40 and right 240 give x 20 and 120.
                float leftX = left * scale;
                float topY = top * scale;
                float rightX = right * scale;
                float bottomY = height * scale;
                corners[0] = new PointF(leftX, topY);
                corners[1] = new PointF(leftX, bottomY);
                corners[2] = new PointF(rightX, bottomY);
                corners[3] = new PointF(rightX, topY);
                cornerList.add(corners);
                masks.set(index, cropped);
            }
        }
        FM fm = new FM();
        fm.c = null;
        fm.b = false;
        fm.d = new ArrayList();
        fm.a = -1;
        fm.e = cornerList;
        ((ArrayList) fm.d).addAll(masks);
        collageBuilder.result = fm;
        return collageBuilder;
    }
}
