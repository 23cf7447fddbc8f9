/*
 * Adapts several listener interfaces onto one CollageActivity so that color, pattern, ratio and
 * task events all update its collageView. The ratio handler is the heavy path: it resets the
 * renderer, rebuilds every sticker set for the new aspect from a CollageShapeSet, reapplies the
 * background, template and corners, then posts two layout tasks. Color events either paint the
 * pattern directly or, for color 0 in modes other than 0, open a color picker whose default button
 * is wired to a new instance in mode 5. Cancel and failure events close the activity's dialog.
 */
package app.photoeditor.callbacks;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.widget.Toast;

import com.privotra.photoeditor.remover.R;
import com.privotra.photoeditor.remover.screen.CollageActivity;

import pattern.BitmapCache;
import pattern.PatternColorListener;
import collage.CollageRenderer;
import listeners.ColorSink;
import app.editor.DialogDismissListener;
import app.editor.ValueHolder;
import app.editor.list.RatioSelectListener;
import app.colorpicker.ColorPickerDialog;
import app.puzzle.ShapeGroup;
import app.puzzle.CollageShapeSet;
import app.puzzle.StickerItem;
import app.puzzle.StickerSet;
import app.puzzle.ResourceRef;
import app.ratio.LayoutSelection;
import com.huawei.hmf.tasks.OnCanceledListener;
import com.huawei.hmf.tasks.OnFailureListener;
import com.privotra.colorpickerview.flag.ColorFlagView;

import java.util.ArrayList;

public final class CollageCallbacks implements PatternColorListener,
        RatioSelectListener, OnCanceledListener, OnFailureListener,
        ColorSink, BitmapCache {

    /**
     * Set by the creator and read only in onColorSelected, where 0 means every color, including 0,
     * is applied directly.
     */
    public final int mode;
    public final CollageActivity activity;

    public CollageCallbacks(CollageActivity collageActivity, int mode) {
        this.mode = mode;
        this.activity = collageActivity;
    }

    @Override // colors.ColorSink
    public final void onColorSelected(int color) {
        CollageActivity collageActivity = this.activity;
        if (mode != 0) {
            // Color 0 opens the custom color picker instead of applying a color
            if (color == 0) {
                int flag = CollageActivity.defaultMode;
                CollageCallbacks callbacks = new CollageCallbacks(collageActivity, 5);
                ColorPickerDialog colorPickerDialog = new ColorPickerDialog(collageActivity);

                colorPickerDialog.setButton(collageActivity.getResources().getString(R.string.default_), new ValueHolder(callbacks, 3));
                String string = collageActivity.getResources().getString(R.string.cancel);
                DialogDismissListener dismissListener = new DialogDismissListener(3);
                colorPickerDialog.setNegativeButton(string, dismissListener);
                colorPickerDialog.colorPickerView.setFlagView(new ColorFlagView(collageActivity));
                colorPickerDialog.create().show();
            } else {
                collageActivity.collageView.setPatternPaintColor(color);
            }
        } else {
            collageActivity.collageView.setPatternPaintColor(color);
        }
    }

    @Override // pattern.PatternColorListener
    public final void onPatternColorChanged(int color) {
        this.activity.collageView.setPatternPaintColor(color);
    }

    @Override // pattern.BitmapCache
    public final void onPatternChanged(Bitmap bitmap) {
        this.activity.collageView.setPatternPaint(bitmap);
    }

    @Override // app.editor.list.RatioSelectListener
    public final void onRatioSelected(LayoutSelection layoutSelection) {
        CollageActivity collageActivity = this.activity;
        CollageRenderer collageRenderer = collageActivity.collageView;
        // ratioWidth and ratioHeight are written before reset and getRatio run further down.
        collageRenderer.ratioWidth = layoutSelection.width;
        collageRenderer.ratioHeight = layoutSelection.height;
        // Photo count, read before reset, sets how many stickers each group gets.
        int length = collageRenderer.getBitmapList().length;
        int width = collageActivity.topLayout.getWidth();
        int height = collageActivity.topLayout.getHeight();
        collageRenderer.reset();
        ArrayList sets = collageRenderer.stickerSets;
        sets.clear();
        ArrayList ratios = collageRenderer.ratios;
        // sets and ratios are cleared together and refilled with one entry per group in the same
        // order, so ratios index i describes sets index i.
        ratios.clear();
        PointF ratio = collageRenderer.getRatio();
        Bitmap bitmap = collageRenderer.background;
        // The background is rescaled only when it is usable and larger than 100 px each way; a 100
        // x 500 bitmap, a recycled one or a missing one skips this step.
        if (bitmap != null && !bitmap.isRecycled() && collageRenderer.background.getWidth() > 100 && collageRenderer.background.getHeight() > 100) {
            collageRenderer.resizeBackground(collageRenderer.background.getWidth(), collageRenderer.background.getHeight());
        }
        boolean frameless = collageRenderer.frameless;
        // Both sizes scale the container width: with a width of 1080 and a ratio of (1.0, 0.75),
        // the shapes are laid out for 1080 x 810 px. A null result leaves the sets empty but still
        // posts the layout tasks.
        CollageShapeSet shapeSet = CollageShapeSet.create(length, (int) (width * ratio.x), (int) (width * ratio.y), frameless);
        if (shapeSet != null) {
            // Each group's item array is sized from the polygon count of group 0.
            int size = ((ShapeGroup) shapeSet.shapes.get(0)).polygons.size();
            int groupCount = shapeSet.shapes.size();
            // Runs one extra pass with groupIndex equal to groupCount; that last pass builds no
            // set, only finishes the template work and then leaves the loop.
            for (int groupIndex = 0; groupIndex <= groupCount; groupIndex++) {
                if (groupIndex < groupCount) {
                    StickerItem[] stickerItems = new StickerItem[size];
                    // One sticker per photo, pairing the polygon and the image at the same index.
                    for (int index = 0; index < length; index++) {
                        boolean found = false;
                        int resourceId = 0;
                        if (((ShapeGroup) shapeSet.shapes.get(groupIndex)).items == null || ((ShapeGroup) shapeSet.shapes.get(groupIndex)).items.isEmpty()) {
                            found = false;
                        } else {
                            // There is no break, so if several resource refs share this kind, the
                            // last one's resourceId is used.
                            for (int itemIndex = 0; itemIndex < ((ShapeGroup) shapeSet.shapes.get(groupIndex)).items.size(); itemIndex++) {
                                ResourceRef resourceRef = (ResourceRef) ((ShapeGroup) shapeSet.shapes.get(groupIndex)).items.get(itemIndex);
                                if (index == resourceRef.kind) {
                                    resourceId = resourceRef.resourceId;
                                    found = true;
                                }
                            }
                        }
                        if (found) {
                            // Resource bitmaps are loaded lazily and cached by their index
                            int cacheIndex = collageRenderer.indexOfResource(resourceId);
                            Bitmap resourceBitmap;
                            // A negative cache index means the id is not among resourceIds, and
                            // the sticker gets a null resource bitmap.
                            if (cacheIndex >= 0) {
                                if (collageRenderer.resourceBitmaps == null) {
                                    // The cache is created on first use with one slot per known
                                    // resource id; a bitmap is loaded only when its slot is empty,
                                    // then reused by later groups.
                                    collageRenderer.resourceBitmaps = new Bitmap[collageRenderer.resourceIds.length];
                                }
                                Bitmap[] cached = collageRenderer.resourceBitmaps;
                                if (cached[cacheIndex] == null) {
                                    cached[cacheIndex] = collageRenderer.loadResource(resourceId);
                                }
                                resourceBitmap = collageRenderer.resourceBitmaps[cacheIndex];
                            } else {
                                resourceBitmap = null;
                            }
                            StickerItem stickerItem = new StickerItem(
                                    (PointF[]) ((ShapeGroup) shapeSet.shapes.get(groupIndex)).polygons.get(index), collageRenderer.images[index], collageRenderer.lineColor,
                                    collageRenderer.lineWidth, resourceBitmap, collageRenderer.frameless, index, collageRenderer.maskBitmap, collageRenderer.overlayBitmap,
                                    collageRenderer.itemMode);
                            stickerItems[index] = stickerItem;
                            // Frameless collages clear the frame right after construction, for
                            // both kinds of sticker.
                            if (frameless) {
                                stickerItem.setFrame(null);
                            }
                        } else {
                            // With no resource ref for this index, the constructor without a
                            // resource bitmap is used.
                            StickerItem stickerItem2 = new StickerItem(
                                    (PointF[]) ((ShapeGroup) shapeSet.shapes.get(groupIndex)).polygons.get(index), collageRenderer.images[index],
                                    collageRenderer.lineColor, collageRenderer.lineWidth, collageRenderer.frameless, index,
                                    collageRenderer.maskBitmap, collageRenderer.overlayBitmap, collageRenderer.itemMode);
                            stickerItems[index] = stickerItem2;
                            if (frameless) {
                                stickerItem2.setFrame(null);
                            }
                        }
                    }
                    // computeRatio runs on the finished array, so every index below length has
                    // been filled by this point.
                    ratios.add(Float.valueOf(CollageRenderer.computeRatio(stickerItems)));
                    StickerSet stickerSet = new StickerSet(stickerItems);
                    int activeIndex = ((ShapeGroup) shapeSet.shapes.get(groupIndex)).activeIndex;
                    // An active index outside the set leaves the StickerSet's default selection.
                    if (activeIndex >= 0 && activeIndex < stickerSet.items.length) {
                        stickerSet.selectedIndex = activeIndex;
                    }
                    sets.add(stickerSet);
                } else {
                    // Frameless collages skip the template work. With several photos, padding,
                    // template and corner radius are reapplied; with one photo, only template and
                    // radius are, and only when images also has one entry.
                    if (!frameless) {
                        Matrix matrix = collageRenderer.shapeMatrix;
                        if (length != 1) {
                            collageRenderer.setPathPadding(collageRenderer.pathPadding);
                            collageRenderer.applyTemplate(collageRenderer.template, matrix);
                            collageRenderer.setCornerRadius(collageRenderer.cornerRadius);
                            break;
                        } else if (collageRenderer.images.length == 1) {
                            collageRenderer.applyTemplate(collageRenderer.template, matrix);
                            collageRenderer.setCornerRadius(collageRenderer.cornerRadius);
                            break;
                        }
                    }
                    break;
                }
            }
        }
        // Posted to the view queues so the two layout tasks run on the UI thread after this
        // handler returns, when the rebuilt sets are in place.
        collageActivity.collageView.post(new CollageLayoutTask(collageActivity, 0));
        collageActivity.editorContainer.post(new CollageLayoutTask(collageActivity, 1));
    }

    @Override // tasks.CancelListener
    public final void onCanceled() {
        int flag = CollageActivity.defaultMode;
        this.activity.hideDialog();
    }

    /**
     * Shows the error toast and closes the dialog; the exception itself is not used.
     */
    @Override // tasks.FailureListener
    public final void onFailure(Exception e) {
        int flag = CollageActivity.defaultMode;
        BaseActivity baseActivity = this.activity;
        Toast.makeText(baseActivity, R.string.error, 0).show();
        baseActivity.hideDialog();
    }
}
