package app.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import app.animation.AnimationCallback;

/**
 * Bulge animation over the square under selectionLayout, drawn with drawBitmapMesh into
 * workCanvas.
 */
public final class WarpAnimationCallback implements AnimationCallback {
    public final BodyEditFragment owner;

    public WarpAnimationCallback(BodyEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onUpdate(long elapsedTime) {
        if (owner.hasPendingBitmap) {
            for (int idx = 0; idx < owner.stepIndex; idx += 2) {
                int cellIndex = idx / 2;
                int gridWidth = owner.lastX + 1;
                float col = cellIndex % gridWidth;
                float row = (cellIndex / gridWidth) * owner.cellWidth;
                // Displacement is full at elapsedTime 75, and larger values push past it.
                float animProgress = elapsedTime / 75f;
                owner.tempValues[idx] = (col * owner.cellWidth) + (owner.cachedMatrix[idx] * animProgress);
                owner.tempValues[idx + 1] = row + (owner.cachedMatrix[idx + 1] * animProgress);
            }
            Bitmap meshBitmap = Bitmap.createBitmap(owner.cachedBitmap.getWidth(), owner.cachedBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            if (!meshBitmap.isMutable()) {
                meshBitmap.recycle();
                meshBitmap = owner.cachedBitmap.copy(Bitmap.Config.ARGB_8888, true);
            }
            Canvas meshCanvas = new Canvas(meshBitmap);
            // lastX is used for both mesh width and height. Row spacing also uses cellWidth, so
            // the grid is square.
            meshCanvas.drawBitmapMesh(owner.cachedBitmap, owner.lastX, owner.lastX, owner.tempValues, 0, null, 0, null);
            // The warped copy goes back where it was cut out. A new bitmap is allocated and
            // recycled on every frame.
            owner.workCanvas.drawBitmap(meshBitmap, owner.boxLeft, owner.toolIndex, null);
            meshBitmap.recycle();
            owner.editImageView.invalidate();
        }
    }

    @Override
    public final void onEnd() {
        // Restores the listeners removed in onStart.
        owner.rotateHandle.setOnTouchListener(owner);
        owner.selectionLayout.setOnTouchListener(owner);
        if (!owner.hasPendingBitmap) {
            owner.strengthSeekBar.setProgress(0.0d);
        }
    }

    @Override
    public final void onStart() {
        owner.rotateHandle.setOnTouchListener(null);
        owner.selectionLayout.setOnTouchListener(null);
        if (!owner.hasPendingBitmap) {
            Matrix matrix = owner.editImageView.getImageMatrix();
            matrix.getValues(owner.matrixBuffer);

            // View to bitmap mapping: subtract translation and padding, then divide by scale.
            // Example: translationX 120, MTRANS_X 20, padding 0 and scale 0.5 give 200.
            owner.boxLeft = (int) ((((owner.selectionLayout.getTranslationX() - owner.matrixBuffer[Matrix.MTRANS_X]) - ((float) owner.editImageView.getPaddingLeft())) / owner.matrixBuffer[Matrix.MSCALE_X]));
            owner.toolIndex = (int) ((((owner.selectionLayout.getTranslationY() - owner.matrixBuffer[Matrix.MTRANS_Y]) - ((float) owner.editImageView.getPaddingTop())) / owner.matrixBuffer[Matrix.MSCALE_Y]));
            int calculatedRight = (int) ((((owner.selectionLayout.getTranslationX() + ((float) owner.handleSize)) - owner.matrixBuffer[Matrix.MTRANS_X]) - (float) owner.editImageView.getPaddingLeft()) / owner.matrixBuffer[Matrix.MSCALE_X]);
            int calculatedBottom = (int) ((((owner.selectionLayout.getTranslationY() + ((float) owner.handleSize)) - owner.matrixBuffer[Matrix.MTRANS_Y]) - (float) owner.editImageView.getPaddingTop()) / owner.matrixBuffer[Matrix.MSCALE_Y]);
            // The region is captured only if it overlaps the bitmap. Later runs reuse it while
            // hasPendingBitmap is true.
            if (calculatedRight >= 1 && calculatedBottom >= 1 && owner.boxLeft < BodyEditFragment.sourceBitmap.getWidth() && owner.toolIndex < BodyEditFragment.sourceBitmap.getHeight()) {
                owner.hasPendingBitmap = true;
                owner.cachedBitmap = Bitmap.createBitmap(calculatedRight - owner.boxLeft, calculatedBottom - owner.toolIndex, Bitmap.Config.ARGB_8888);
                new Canvas(owner.cachedBitmap).drawBitmap(owner.workBitmap, -owner.boxLeft, -owner.toolIndex, null);
                // One mesh division per 5 px of width, capped at 10. A width of 30 gives 6, a 7x7
                // vertex grid and stepIndex 98.
                owner.lastX = Math.min((int)((calculatedRight - owner.boxLeft) / 5f), 10);
                owner.stepIndex = (owner.lastX + 1) * (owner.lastX + 1) * 2;
                owner.cachedMatrix = new float[owner.stepIndex];
                owner.tempValues = new float[owner.stepIndex];
                owner.cellWidth = ((float) owner.cachedBitmap.getWidth()) / ((float) owner.lastX);
                float radius = owner.cachedBitmap.getWidth() / 2f;
                float center = owner.cachedBitmap.getWidth() / 2f;
                for (int index = 0; index < owner.stepIndex; index += 2) {
                    int cellIndex = index / 2;
                    int width = owner.lastX + 1;
                    float col = cellIndex % width;
                    float row = (cellIndex / width) * owner.cellWidth;
                    float dx = (col * owner.cellWidth) - center;
                    float dy = row - center;
                    double distanceSquared = Math.pow(dx, 2) + Math.pow(dy, 2);
                    float dist = (float) Math.sqrt(distanceSquared);
                    // Vertices inside the radius move away from the centre by
                    // offset*(radius-dist)/radius. The border and the centre vertex stay fixed.
                    if (dist < radius) {
                        float falloff = (radius - dist) / radius;
                        owner.cachedMatrix[index] = dx * falloff;
                        owner.cachedMatrix[index + 1] = dy * falloff;
                    } else {
                        owner.cachedMatrix[index] = 0.0f;
                        owner.cachedMatrix[index + 1] = 0.0f;
                    }
                }
            }
        }
    }
}
