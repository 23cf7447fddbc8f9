package collage;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.google.android.gms.internal.ads.FM;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Trims each mask to its non-empty area and records that area's corners, scaled to the requested
 * output width.
 */
public final class CollageBuilder {
    public FM result;

    /**
     * The caller's list is changed in place: each usable mask is replaced by its cropped copy.
     * Null or zero-sized entries are skipped and stay as they are.
     */
    public static CollageBuilder fromBitmaps(int i, List list) {
        CollageBuilder collageBuilder = new CollageBuilder();
        ArrayList arrayList = new ArrayList();
        // Pixel coordinates are scaled against a 900 unit reference. For i = 450, f = 0.5 and mask
        // column 200 becomes 100.
        float f = i / 900.0f;
        for (int i2 = 0; i2 < list.size(); i2++) {
            Bitmap bitmap = (Bitmap) list.get(i2);
            if (bitmap != null && bitmap.getWidth() != 0 && bitmap.getHeight() != 0) {
                // Trim the empty rows and columns around the mask
                int height = bitmap.getHeight();
                int width = bitmap.getWidth();
                int[] iArr = new int[width];
                int[] iArr2 = new int[width];
                // A row counts as empty only if every pixel equals 0, which is fully transparent.
                Arrays.fill(iArr, 0);
                int i3 = 0;
                while (true) {
                    if (i3 >= height) {
                        // A mask with no non-empty row falls back to starting at row 0.
                        i3 = 0;
                        break;
                    }
                    bitmap.getPixels(iArr2, 0, width, 0, i3, width, 1);
                    if (!Arrays.equals(iArr, iArr2)) {
                        break;
                    } else {
                        i3++;
                    }
                }
                // Scans upward for the last non-empty row, and height becomes that row's index.
                for (int i4 = height - 1; i4 >= i3; i4--) {
                    bitmap.getPixels(iArr2, 0, width, 0, i4, width, 1);
                    if (!Arrays.equals(iArr, iArr2) || i4 == i3) {
                        height = i4;
                        break;
                    }
                }
                int i5 = height - i3;
                int i6 = i5 + 1;
                int[] iArr3 = new int[i6];
                int[] iArr4 = new int[i6];
                Arrays.fill(iArr3, 0);
                int i7 = 0;
                while (true) {
                    if (i7 >= width) {
                        i7 = 0;
                        break;
                    }
                    // The column scans cover only the rows kept above.
                    bitmap.getPixels(iArr4, 0, 1, i7, i3, 1, i6);
                    if (!Arrays.equals(iArr3, iArr4)) {
                        break;
                    } else {
                        i7++;
                    }
                }
                Arrays.fill(iArr3, 0);
                int i8 = width - 1;
                while (true) {
                    if (i8 <= i7) {
                        // If no non-empty column is found on the right, the full width is used.
                        i8 = width;
                        break;
                    }
                    bitmap.getPixels(iArr4, 0, 1, i8, i3, 1, i6);
                    if (!Arrays.equals(iArr3, iArr4)) {
                        break;
                    } else {
                        i8--;
                    }
                }
                int i9 = i8 == width ? width - i7 : i8 - i7 + 1;
                // The found last row and right column are kept in the crop. Non-empty rows 10 to 50
                // give y 10 and a crop height of 41.
                Bitmap createBitmap = Bitmap.createBitmap(bitmap, i7, i3, i9, i6);
                PointF[] pointFArr = new PointF[4];
                float f2 = i7 * f;
                float f3 = i3 * f;
                float f4 = i8 * f;
                float f5 = height * f;
                // Corners go top-left, bottom-left, bottom-right, top-right.
                pointFArr[0] = new PointF(f2, f3);
                pointFArr[1] = new PointF(f2, f5);
                pointFArr[2] = new PointF(f4, f5);
                pointFArr[3] = new PointF(f4, f3);
                arrayList.add(pointFArr);
                list.set(i2, createBitmap);
            }
        }
        FM fm = new FM();
        fm.c = null;
        fm.b = false;
        fm.d = new ArrayList();
        fm.a = -1;
        // Corners exist only for kept masks, but every list entry, nulls included, is copied
        // below. The two lists match index for index only when nothing was skipped.
        fm.e = arrayList;
        ((ArrayList) fm.d).addAll(list);
        collageBuilder.result = fm;
        return collageBuilder;
    }
}
