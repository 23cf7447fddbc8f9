package app.segmentation;

import android.graphics.Bitmap;

/** Receives the person cut out of the editor's picture by the segmentation. */
public interface SegmentationListener {
    void onSegmented(Bitmap bitmap);
}
