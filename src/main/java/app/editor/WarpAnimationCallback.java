/*
 * Animates a bulge over the square image area under clCircle. When no warp is pending, onStart
 * maps that square from view coordinates into the bitmap, copies it into bitmap3 and precomputes a
 * displacement for each vertex in pointsEnd. onUpdate scales those displacements by progress,
 * warps bitmap3 through drawBitmapMesh and draws the result back into canvas at the square's
 * bitmap position. onStart removes the touch listeners from clCircle and ivBorder, and onEnd
 * restores them.
 */
package app.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import app.animation.AnimationCallback;

/**
 * Bulge animation over the square under clCircle, drawn with drawBitmapMesh into
 * canvas.
 */
public final class WarpAnimationCallback implements AnimationCallback {
    public final BodyEditFragment owner;

    public WarpAnimationCallback(BodyEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onUpdate(long elapsedTime) {
        if (owner.hasPendingBitmap) {
            // Each vertex is its grid position plus pointsEnd scaled by elapsedTime / 75. At 75
            // the full displacement applies, and at 0 the mesh is flat.
            for (int idx = 0; idx < owner.minWidth; idx += 2) {
                int cellIndex = idx / 2;
                int gridWidth = owner.maxW + 1;
                float col = cellIndex % gridWidth;
                float row = (cellIndex / gridWidth) * owner.paddingWidthV2;
                float animProgress = elapsedTime / 75f;
                owner.tempValues[idx] = (col * owner.paddingWidthV2) + (owner.pointsEnd[idx] * animProgress);
                owner.tempValues[idx + 1] = row + (owner.pointsEnd[idx + 1] * animProgress);
            }
            // A fresh bitmap receives the mesh on each frame, so the warp is always drawn from the
            // unwarped bitmap3 rather than from the previous frame.
            Bitmap meshBitmap = Bitmap.createBitmap(owner.bitmap3.getWidth(), owner.bitmap3.getHeight(), Bitmap.Config.ARGB_8888);
            if (!meshBitmap.isMutable()) {
                meshBitmap.recycle();
                meshBitmap = owner.bitmap3.copy(Bitmap.Config.ARGB_8888, true);
            }
            Canvas meshCanvas = new Canvas(meshBitmap);
            // maxW is used for both mesh width and height. Row spacing also uses paddingWidthV2, so
            // the grid is square.
            meshCanvas.drawBitmapMesh(owner.bitmap3, owner.maxW, owner.maxW, owner.tempValues, 0, null, 0, null);
            // Drawn at mainWidth and mainHeight, the square's bitmap offset found in onStart, over
            // the pixels already there.
            owner.canvas.drawBitmap(meshBitmap, owner.mainWidth, owner.mainHeight, null);
            meshBitmap.recycle();
            owner.scaleImage.invalidate();
        }
    }

    @Override
    public final void onEnd() {
        owner.ivBorder.setOnTouchListener(owner);
        owner.clCircle.setOnTouchListener(owner);
        // seekBar returns to 0 only when no warp area is pending.
        if (!owner.hasPendingBitmap) {
            owner.seekBar.setProgress(0.0d);
        }
    }

    @Override
    public final void onStart() {
        owner.ivBorder.setOnTouchListener(null);
        owner.clCircle.setOnTouchListener(null);
        // The geometry is computed only while hasPendingBitmap is false. Once it is true, later
        // runs reuse bitmap3 and pointsEnd.
        if (!owner.hasPendingBitmap) {
            Matrix matrix = owner.scaleImage.getImageMatrix();
            matrix.getValues(owner.matrixValues);

            // Maps view to bitmap coordinates by subtracting the matrix translation and padding,
            // then dividing by the scale. Example: translationX 300, MTRANS_X 100, padding 0 and
            // scale 2 give 100.
            owner.mainWidth = (int) ((((owner.clCircle.getTranslationX() - owner.matrixValues[Matrix.MTRANS_X]) - ((float) owner.scaleImage.getPaddingLeft())) / owner.matrixValues[Matrix.MSCALE_X]));
            owner.mainHeight = (int) ((((owner.clCircle.getTranslationY() - owner.matrixValues[Matrix.MTRANS_Y]) - ((float) owner.scaleImage.getPaddingTop())) / owner.matrixValues[Matrix.MSCALE_Y]));
            int calculatedRight = (int) ((((owner.clCircle.getTranslationX() + ((float) owner.cropSize)) - owner.matrixValues[Matrix.MTRANS_X]) - (float) owner.scaleImage.getPaddingLeft()) / owner.matrixValues[Matrix.MSCALE_X]);
            int calculatedBottom = (int) ((((owner.clCircle.getTranslationY() + ((float) owner.cropSize)) - owner.matrixValues[Matrix.MTRANS_Y]) - (float) owner.scaleImage.getPaddingTop()) / owner.matrixValues[Matrix.MSCALE_Y]);
            // The square must reach into the bitmap. Otherwise nothing is prepared and
            // hasPendingBitmap stays false.
            if (calculatedRight >= 1 && calculatedBottom >= 1 && owner.mainWidth < BodyEditFragment.sourceBitmap.getWidth() && owner.mainHeight < BodyEditFragment.sourceBitmap.getHeight()) {
                owner.hasPendingBitmap = true;
                owner.bitmap3 = Bitmap.createBitmap(calculatedRight - owner.mainWidth, calculatedBottom - owner.mainHeight, Bitmap.Config.ARGB_8888);
                new Canvas(owner.bitmap3).drawBitmap(owner.bitmap, -owner.mainWidth, -owner.mainHeight, null);
                // One mesh division per 5 px of width, capped at 10. A width of 30 gives 6, a 7x7
                // vertex grid and minWidth 98.
                owner.maxW = Math.min((int)((calculatedRight - owner.mainWidth) / 5f), 10);
                owner.minWidth = (owner.maxW + 1) * (owner.maxW + 1) * 2;
                owner.pointsEnd = new float[owner.minWidth];
                owner.tempValues = new float[owner.minWidth];
                // Vertex spacing in bitmap3 pixels. For example, width 30 with maxW 6 gives 5.
                owner.paddingWidthV2 = ((float) owner.bitmap3.getWidth()) / ((float) owner.maxW);
                // radius and center are both half the width, so the bulge circle is inscribed in
                // the square.
                float radius = owner.bitmap3.getWidth() / 2f;
                float center = owner.bitmap3.getWidth() / 2f;
                for (int index = 0; index < owner.minWidth; index += 2) {
                    int cellIndex = index / 2;
                    int width = owner.maxW + 1;
                    float col = cellIndex % width;
                    float row = (cellIndex / width) * owner.paddingWidthV2;
                    float dx = (col * owner.paddingWidthV2) - center;
                    float dy = row - center;
                    double distanceSquared = Math.pow(dx, 2) + Math.pow(dy, 2);
                    float dist = (float) Math.sqrt(distanceSquared);
                    // Vertices inside the circle are pushed outward along their offset from the
                    // centre, scaled by a falloff that is 1 at the centre and 0 at the rim. For
                    // example, radius 15 and dist 5 give falloff 2/3, a push of two-thirds of dx.
                    // Vertices outside the circle stay put.
                    if (dist < radius) {
                        float falloff = (radius - dist) / radius;
                        owner.pointsEnd[index] = dx * falloff;
                        owner.pointsEnd[index + 1] = dy * falloff;
                    } else {
                        owner.pointsEnd[index] = 0.0f;
                        owner.pointsEnd[index + 1] = 0.0f;
                    }
                }
            }
        }
    }
}
