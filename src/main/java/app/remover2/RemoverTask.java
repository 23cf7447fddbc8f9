/*
 * Runs a tolerance-based flood fill on the remover view's bitmap as an AsyncTask. onPreExecute
 * shows a progress dialog that the user cannot cancel, doInBackground calls floodFill, and
 * onPostExecute closes the dialog and redraws the view. floodFill reads the bitmap's pixels, sets
 * connected pixels within the view's tolerance of targetColor to 0, writes the pixels back, and
 * records the cleared points as an undo step. The step is stored across six parallel history lists
 * on RemoverView, indexed by historyIndex, and trimHistory then drops the entries after it. The
 * mode field decides whether the fill reads from the backup bitmap or first copies the current
 * bitmap into the backup.
 */
package app.remover2;

import app.core.HardnessSeekListener;
import app.editor.core.ActionDispatcher;
import app.photoeditor.callbacks.RemoverPanelTask;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Point;
import android.os.AsyncTask;
import android.util.Log;

import com.privotra.photoeditor.remover.screen.RemoverActivity;

import java.util.LinkedList;
import java.util.Queue;
import java.util.Vector;

public final class RemoverTask extends AsyncTask {
    /**
     * Points cleared by the latest floodFill, one per pixel. Each fill replaces this with a new
     * Vector, and the history gets its own copy, so the stored step does not share this Vector.
     */
    public Vector maskPoints;
    public final RemoverView view;
    /**
     * Color the fill is matched against. When it is 0, floodFill returns at once and leaves both
     * the bitmap and the history unchanged.
     */
    public final int targetColor;
    public final int mode; // 0 fills from the backup bitmap; other values copy the bitmap into the backup first

    public RemoverTask(RemoverView view, int color, int mode) {
        this.mode = mode;
        this.view = view;
        this.targetColor = color;
    }

    /**
     * Removes the redo entries after historyIndex from all six history lists, so the step just
     * added becomes the last one. Example: with 6 entries and historyIndex 3, index 4 is removed
     * twice and 4 entries remain. This method is reached from floodFill, so it runs on the
     * background thread.
     */
    public final void trimHistory() {
        RemoverView view = this.view;
        switch (mode) {
            case 0: {
                int count = view.paths.size();
                int idx = view.historyIndex + 1;
                // The same index is removed each time because later entries shift down. count is
                // read again after each removal, and only paths sets the loop bound.
                while (count > idx) {
                    view.paths.remove(idx);
                    view.brushSizes.remove(idx);
                    view.modes.remove(idx);
                    view.flags.remove(idx);
                    view.maskHistory.remove(idx);
                    view.eraserHistory.remove(idx);
                    count = view.paths.size();
                }
                // Start progress is the number of entries up to and including the current one, and
                // end progress is the number after it. After the trim, the end value is 0 when all
                // the lists have the same length.
                if (view.seekListener != null) {
                    ((HardnessSeekListener)view.seekListener).setStartProgress
                            (view.historyIndex + 1, true);
                    ((HardnessSeekListener)view.seekListener).setEndProgress
                            (view.modes.size() - (view.historyIndex + 1), false);
                }
                return;
            }
            default: {
                int count = view.paths.size();
                int idx = view.historyIndex + 1;
                while (count > idx) {
                    view.paths.remove(idx);
                    view.brushSizes.remove(idx);
                    view.modes.remove(idx);
                    view.flags.remove(idx);
                    view.maskHistory.remove(idx);
                    view.eraserHistory.remove(idx);
                    count = view.paths.size();
                }
                if (view.seekListener != null) {
                    ((HardnessSeekListener)view.seekListener).setStartProgress
                            (view.historyIndex + 1, true);
                    ((HardnessSeekListener)view.seekListener).setEndProgress
                            (view.modes.size() - (view.historyIndex + 1), false);
                }
                // Only the default mode notifies the panel. runOnUiThread is needed because this
                // method runs from doInBackground, off the UI thread.
                if (view.callback != null) {
                    int panelId = RemoverView.panelId;
                    ActionDispatcher dispatcher = (ActionDispatcher)view.callback;
                    ((RemoverActivity)dispatcher.target).runOnUiThread(
                            new RemoverPanelTask(dispatcher, panelId, 0));
                }
            }
        }
    }

    /**
     * Decides whether pixel joins the fill. A value of 0 never matches, which keeps a cleared
     * pixel from being filled twice. Equal values match. Otherwise red, green and blue must each
     * differ by no more than view.tolerance, and alpha is not compared. Example with tolerance 8:
     * pixel (100,120,140) against target (105,118,150) passes red (5) and green (2) but fails blue
     * (10).
     */
    public final boolean colorMatches(int pixel, int target) {
        if (pixel == 0 || target == 0) {
            return false;
        }
        if (pixel == target) {
            return true;
        }
        RemoverView view = this.view;
        double dr = Math.abs(Color.red(pixel) - Color.red(target));
        double eps = view.tolerance;
        if (dr > eps) {
            return false;
        }
        if (Math.abs(Color.green(pixel) - Color.green(target)) > eps) {
            return false;
        }
        return Math.abs(Color.blue(pixel) - Color.blue(target)) <= eps;
    }

    /**
     * Scanline flood fill that starts at view.startPoint. Each queued point that still matches is
     * extended left and right along its row, and each pixel cleared on the way queues its matching
     * neighbour above and below. A point can be queued more than once; the check on dequeue skips
     * it once it has been cleared. The resulting mask is then saved as a history step.
     */
    public final void floodFill() {
        int target;
        RemoverView view = this.view;
        switch (mode) {
            // Mode 0 reads pixels from backupBitmap and writes the result into view.bitmap, so
            // every fill starts from the backup, not from the previous result.
            case 0: {
                target = this.targetColor;
                if (target == 0) {
                    return;
                } else {
                    maskPoints = new Vector();
                    Point start = new Point(view.startPoint.x, view.startPoint.y);
                    if (targetColor != 0) {
                        // getPixels is given bitmapWidth as its stride, so rows are stored one
                        // after another in this array of width times height ARGB ints.
                        int[] pixels = new int[view.bitmapWidth * view.bitmapHeight];
                        view.backupBitmap.getPixels(pixels, 0, view.bitmapWidth, 0, 0,
                                view.bitmapWidth, view.bitmapHeight);
                        {
                            Queue<Point> queue = new LinkedList<>();
                            queue.add(start);
                            while (queue.size() > 0) {
                                Point pt = queue.poll();
                                // A point cleared by an earlier scan now holds 0 and fails this
                                // test, so a duplicate queue entry costs only this check.
                                if (colorMatches(
                                        pixels[RemoverView.pixelIndex(pt.x, pt.y,
                                                view.bitmapWidth)],
                                        target)) {
                                    // Starts one pixel right of the seed, because the leftward
                                    // scan below already covers the seed itself.
                                    Point west = new Point(pt.x + 1, pt.y);
                                    // Scans left from the seed, inclusive, until it reaches a
                                    // non-matching pixel or column 0. Example: on a row where
                                    // x=3..6 match and the seed is x=5, this clears 5, 4 and 3 and
                                    // stops at 2; the rightward scan then clears 6 and stops at 7.
                                    while (pt.x > 0 && colorMatches(
                                            pixels[RemoverView.pixelIndex(pt.x, pt.y,
                                                    view.bitmapWidth)],
                                            target)) {
                                        pixels[RemoverView.pixelIndex(pt.x, pt.y,
                                                view.bitmapWidth)] = 0;
                                        maskPoints.add(new Point(pt.x, pt.y));
                                        // Only matching neighbours are queued, and the row checks
                                        // keep y - 1 and y + 1 inside the bitmap.
                                        if (pt.y > 0 && colorMatches(
                                                pixels[RemoverView.pixelIndex(pt.x, pt.y - 1,
                                                        view.bitmapWidth)],
                                                target)) {
                                            queue.add(new Point(pt.x, pt.y - 1));
                                        }
                                        if (pt.y < view.bitmapHeight - 1 && colorMatches(
                                                pixels[RemoverView.pixelIndex(pt.x, pt.y + 1,
                                                        view.bitmapWidth)],
                                                target)) {
                                            queue.add(new Point(pt.x, pt.y + 1));
                                        }
                                        pt.x--;
                                    }
                                    // Covers the pixel where the leftward scan stopped when that
                                    // is column 0, which the loop condition excludes. This test
                                    // also requires pt.y to be above 0.
                                    if (pt.y > 0 && pt.y < view.bitmapHeight && colorMatches(
                                            pixels[RemoverView.pixelIndex(pt.x, pt.y,
                                                    view.bitmapWidth)],
                                            target)) {
                                        pixels[RemoverView.pixelIndex(pt.x, pt.y,
                                                view.bitmapWidth)] = 0;
                                        maskPoints.add(new Point(pt.x, pt.y));
                                    }
                                    // Scans right from x + 1 up to the last column, clearing
                                    // pixels and queuing neighbours the same way as the leftward
                                    // scan.
                                    while (west.x < view.bitmapWidth && colorMatches(
                                            pixels[RemoverView.pixelIndex(west.x, west.y,
                                                    view.bitmapWidth)],
                                            target)) {
                                        pixels[RemoverView.pixelIndex(west.x, west.y,
                                                view.bitmapWidth)] = 0;
                                        maskPoints.add(new Point(west.x, west.y));
                                        if (west.y > 0 && colorMatches(
                                                pixels[RemoverView.pixelIndex(west.x, west.y - 1,
                                                        view.bitmapWidth)],
                                                target)) {
                                            queue.add(new Point(west.x, west.y - 1));
                                        }
                                        if (west.y < view.bitmapHeight - 1 && colorMatches(
                                                pixels[RemoverView.pixelIndex(west.x, west.y + 1,
                                                        view.bitmapWidth)],
                                                target)) {
                                            queue.add(new Point(west.x, west.y + 1));
                                        }
                                        west.x++;
                                    }
                                    if (west.y > 0 && west.y < view.bitmapHeight
                                            && west.x < view.bitmapWidth && colorMatches(
                                            pixels[RemoverView.pixelIndex(west.x, west.y,
                                                    view.bitmapWidth)],
                                            target)) {
                                        pixels[RemoverView.pixelIndex(west.x, west.y,
                                                view.bitmapWidth)] = 0;
                                        maskPoints.add(new Point(west.x, west.y));
                                    }
                                }
                            }
                            // Writes the whole array, cleared pixels included, into view.bitmap.
                            // In this mode backupBitmap itself is left unchanged.
                            view.bitmap.setPixels(pixels, 0, view.bitmapWidth, 0, 0,
                                    view.bitmapWidth, view.bitmapHeight);
                        }
                    }

                    // When historyIndex is below 0, the step is inserted at historyIndex + 1 and
                    // the index is advanced to it.
                    if (view.historyIndex < 0) {
                        view.paths.add(view.historyIndex + 1, new Path());
                        view.brushSizes.add(view.historyIndex + 1, view.brushSize);
                        view.modes.add(view.historyIndex + 1, view.currentMode);
                        view.flags.add(view.historyIndex + 1, false);
                        view.maskHistory.add(view.historyIndex + 1, new Vector(maskPoints));
                        view.eraserHistory.add(view.historyIndex + 1, view.eraserEnabled);
                        view.historyIndex++;
                        trimHistory();
                    } else {
                        // If the current step is the last one and was made in the same mode, its
                        // mask is replaced instead of a new step being added. Repeated fills in
                        // one mode therefore share a single undo entry.
                        if (((Integer) view.modes.get(view.historyIndex)).intValue() == view.currentMode &&
                                view.historyIndex == view.modes.size() - 1) {
                            view.maskHistory.set(view.historyIndex, new Vector(maskPoints));
                        } else {
                            // Otherwise a new step is inserted after the current one, holding an
                            // empty Path, the current brush size, mode and eraser setting, and
                            // flag false. trimHistory then removes anything past it.
                            view.paths.add(view.historyIndex + 1, new Path());
                            view.brushSizes.add(view.historyIndex + 1, view.brushSize);
                            view.modes.add(view.historyIndex + 1, view.currentMode);
                            view.flags.add(view.historyIndex + 1, false);
                            view.maskHistory.add(view.historyIndex + 1, new Vector(maskPoints));
                            view.eraserHistory.add(view.historyIndex + 1, view.eraserEnabled);
                            view.historyIndex++;
                            trimHistory();
                        }
                    }
                }
                return;
            }
            // Other modes first copy view.bitmap into a mutable backupBitmap of the same config,
            // then fill view.bitmap in place. The backup therefore keeps the image as it was
            // before this fill.
            default: {
                target = this.targetColor;
                if (target == 0) {
                    return;
                } else {
                    maskPoints = new Vector();
                    view.backupBitmap = view.bitmap.copy(view.bitmap.getConfig(), true);
                    Bitmap work = view.bitmap;
                    Point start = new Point(view.startPoint.x, view.startPoint.y);
                    if (targetColor != 0) {
                        int[] pixels = new int[view.bitmapWidth * view.bitmapHeight];
                        work.getPixels(pixels, 0, view.bitmapWidth, 0, 0,
                                view.bitmapWidth, view.bitmapHeight);
                        {
                            Queue<Point> queue = new LinkedList<>();
                            queue.add(start);
                            while (queue.size() > 0) {
                                Point pt = queue.poll();
                                if (colorMatches(
                                        pixels[RemoverView.pixelIndex(pt.x, pt.y,
                                                view.bitmapWidth)],
                                        target)) {
                                    Point west = new Point(pt.x + 1, pt.y);
                                    while (pt.x > 0 && colorMatches(
                                            pixels[RemoverView.pixelIndex(pt.x, pt.y,
                                                    view.bitmapWidth)],
                                            target)) {
                                        pixels[RemoverView.pixelIndex(pt.x, pt.y,
                                                view.bitmapWidth)] = 0;
                                        maskPoints.add(new Point(pt.x, pt.y));
                                        if (pt.y > 0 && colorMatches(
                                                pixels[RemoverView.pixelIndex(pt.x, pt.y - 1,
                                                        view.bitmapWidth)],
                                                target)) {
                                            queue.add(new Point(pt.x, pt.y - 1));
                                        }
                                        if (pt.y < view.bitmapHeight - 1 && colorMatches(
                                                pixels[RemoverView.pixelIndex(pt.x, pt.y + 1,
                                                        view.bitmapWidth)],
                                                target)) {
                                            queue.add(new Point(pt.x, pt.y + 1));
                                        }
                                        pt.x--;
                                    }
                                    if (pt.y > 0 && pt.y < view.bitmapHeight && colorMatches(
                                            pixels[RemoverView.pixelIndex(pt.x, pt.y,
                                                    view.bitmapWidth)],
                                            target)) {
                                        pixels[RemoverView.pixelIndex(pt.x, pt.y,
                                                view.bitmapWidth)] = 0;
                                        maskPoints.add(new Point(pt.x, pt.y));
                                    }
                                    while (west.x < view.bitmapWidth && colorMatches(
                                            pixels[RemoverView.pixelIndex(west.x, west.y,
                                                    view.bitmapWidth)],
                                            target)) {
                                        pixels[RemoverView.pixelIndex(west.x, west.y,
                                                view.bitmapWidth)] = 0;
                                        maskPoints.add(new Point(west.x, west.y));
                                        if (west.y > 0 && colorMatches(
                                                pixels[RemoverView.pixelIndex(west.x, west.y - 1,
                                                        view.bitmapWidth)],
                                                target)) {
                                            queue.add(new Point(west.x, west.y - 1));
                                        }
                                        if (west.y < view.bitmapHeight - 1 && colorMatches(
                                                pixels[RemoverView.pixelIndex(west.x, west.y + 1,
                                                        view.bitmapWidth)],
                                                target)) {
                                            queue.add(new Point(west.x, west.y + 1));
                                        }
                                        west.x++;
                                    }
                                    if (west.y > 0 && west.y < view.bitmapHeight
                                            && west.x < view.bitmapWidth && colorMatches(
                                            pixels[RemoverView.pixelIndex(west.x, west.y,
                                                    view.bitmapWidth)],
                                            target)) {
                                        pixels[RemoverView.pixelIndex(west.x, west.y,
                                                view.bitmapWidth)] = 0;
                                        maskPoints.add(new Point(west.x, west.y));
                                    }
                                }
                            }
                            work.setPixels(pixels, 0, view.bitmapWidth, 0, 0,
                                    view.bitmapWidth, view.bitmapHeight);
                        }
                    }

                    // Unlike mode 0, this branch always adds a new step and also sets
                    // view.modified.
                    view.paths.add(view.historyIndex + 1, new Path());
                    view.brushSizes.add(view.historyIndex + 1, view.brushSize);
                    view.modes.add(view.historyIndex + 1, view.currentMode);
                    view.flags.add(view.historyIndex + 1, false);
                    view.maskHistory.add(view.historyIndex + 1,
                            new Vector(maskPoints));
                    view.eraserHistory.add(view.historyIndex + 1, view.eraserEnabled);
                    view.historyIndex++;
                    trimHistory();
                    view.modified = true;
                    Log.i("testing",
                            "Time : " + targetColor + "  " + view.historyIndex + "   " +
                                    view.paths.size());
                    return;
                }
            }
        }
    }

    /**
     * Called from onPostExecute on the UI thread. It closes the dialog opened in onPreExecute,
     * redraws the view and clears busy. Only the default mode also drops the dialog reference.
     */
    public final void dismissDialog() {
        RemoverView view = this.view;
        switch (mode) {
            case 0: {
                view.progressDialog.dismiss();
                view.invalidate();
                view.busy = false;
                return;
            }
            default: {
                view.progressDialog.dismiss();
                view.progressDialog = null;
                view.invalidate();
                view.busy = false;
            }
        }
    }

    /**
     * Runs on a worker thread. Both modes just call floodFill and return null, so onPostExecute
     * receives null.
     */
    @Override
    public final Object doInBackground(Object[] args) {
        switch (mode) {
            case 0: {
                Void[] voids = (Void[])args;
                floodFill();
                return null;
            }
            default: {
                Void[] voids2 = (Void[])args;
                floodFill();
                return null;
            }
        }
    }

    /**
     * Runs on the UI thread after doInBackground, including when floodFill returned early because
     * targetColor was 0, so the dialog still gets closed.
     */
    @Override
    public final void onPostExecute(Object result) {
        switch (mode) {
            case 0: {
                Bitmap bitmap = (Bitmap)result;
                dismissDialog();
                return;
            }
            default: {
                Bitmap bitmap = (Bitmap)result;
                dismissDialog();
            }
        }
    }

    /**
     * Runs on the UI thread before doInBackground. The user cannot cancel the dialog, so it stays
     * up until onPostExecute dismisses it.
     */
    @Override
    public final void onPreExecute() {
        RemoverView view = this.view;
        switch (mode) {
            case 0: {
                super.onPreExecute();
                view.progressDialog = new ProgressDialog(view.getContext());
                view.progressDialog.setMessage("Processing...");
                view.progressDialog.setCancelable(false);
                view.progressDialog.show();
                return;
            }
            default: {
                super.onPreExecute();
                view.progressDialog = new ProgressDialog(view.getContext());
                view.progressDialog.setMessage("Processing...");
                view.progressDialog.setCancelable(false);
                view.progressDialog.show();
            }
        }
    }
}
