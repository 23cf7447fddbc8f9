/*
 * Loads the user's chosen photos as bitmaps for either the collage screen or the template screen,
 * selected by kind, which each constructor fixes. Both paths read a JSON list of photo items
 * stored in the bundle under SELECTED_PHOTOS. They decode each path at a size derived from the
 * photo count and drop photos that fail to decode. onPreExecute shows the host's loading dialog,
 * loadInBackground fills the host's fields, and onPostExecute hides the dialog and builds the
 * screen from what was loaded, so it depends on loadInBackground having run first for the same
 * host.
 */
package app.photoeditor.callbacks;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adjust.ImageAdjustment;
import app.collage.ui.TemplateAdapter;
import state.ShapeState;
import app.device.DeviceInfo;
import app.editor.list.ToolbarAdapter;
import app.imageload.AbstractLoader;
import app.listeners.GlobalLayoutDispatcher;
import u6.PhotoItem;
import app.puzzle.CollageShapeSet;
import app.remover.Logger;
import collage.CollageBuilder;
import collage.CollageView;
import collage.ShapeCell;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privotra.photoeditor.remover.screen.CollageActivity;
import com.privotra.photoeditor.remover.screen.TemplateActivity;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import com.privotra.photoeditor.remover.R;

public final class ImageLoadTask extends AbstractLoader {

    /**
     * Cast to CollageActivity when kind is 0 and to TemplateActivity for any other kind; each
     * constructor pairs its host type with the matching kind.
     */
    public final BaseActivity host;
    /**
     * 0 selects the collage path; 1, or any other value, selects the template path through the
     * switch defaults.
     */
    public int kind;
    /**
     * Number of photos that decoded successfully once loadInBackground finishes; during the
     * collage decode loop it briefly holds the requested count instead.
     */
    public int count;

    public ImageLoadTask(CollageActivity collageActivity) {
        super(0, 0);
        this.kind = 0;
        this.host = collageActivity;
    }

    public ImageLoadTask(TemplateActivity templateActivity) {
        super(0, 0);
        this.kind = 1;
        this.host = templateActivity;
        this.count = 0;
    }

    /**
     * The extra int is ignored; this behaves exactly like the single-argument template
     * constructor.
     */
    public ImageLoadTask(TemplateActivity templateActivity, int i) {
        this(templateActivity);
    }

    @Override
    public final Object loadInBackground(Object obj) {
        switch (this.kind) {
            case 0:
                // Collage path: returns a Bitmap array, or null when the bundle, the JSON string
                // or the parsed list is missing.
                Bundle bundle = (Bundle) obj;
                if (bundle != null) {
                    // An absent flag defaults to true, and the value is passed unchanged to every
                    // loadBitmap call on this path.
                    boolean z = bundle.getBoolean("is_scrap_book", true);
                    String selectedPhotos = bundle.getString("SELECTED_PHOTOS");
                    if (selectedPhotos != null) {
                        CollageActivity collageActivity = (CollageActivity) this.host;
                        // Empties the previous list object before the field is replaced by the
                        // newly parsed one.
                        if (collageActivity.pendingBitmaps.size() > 0) {
                            collageActivity.pendingBitmaps.clear();
                        }

                        // Gson needs the full List<PhotoItem> type at runtime; a plain List class
                        // would lose the element type to erasure.
                        Type type = TypeToken.getParameterized(List.class, PhotoItem.class).getType();
                        Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
                        ArrayList arrayList = (ArrayList) new Gson().fromJson(selectedPhotos, type);
                        collageActivity.pendingBitmaps = arrayList;
                        if (arrayList != null) {
                            int size = arrayList.size();
                            this.count = size;
                            Bitmap[] bitmapArr = new Bitmap[size];
                            int minSize = this.count;
                            // The decode size assumes at least three photos, so one or two photos
                            // get the same size as three. For example, five photos ask
                            // getImageSize(5) and two ask getImageSize(3).
                            if (minSize < 3) {
                                minSize = 3;
                            }
                            int v = DeviceInfo.getImageSize(minSize);
                            int i = 0;
                            int errorCount = 0;
                            int i5;

                            while (true) {
                                i5 = this.count;
                                if (i >= i5) {
                                    break;
                                }
                                // A null result counts as a failure and leaves that array slot
                                // null; the loop never stops early.
                                Bitmap loaded = DeviceInfo.loadBitmap(v, ((PhotoItem) collageActivity.pendingBitmaps.get(i)).path, z);
                                if (loaded != null) {
                                    bitmapArr[i] = loaded;
                                } else {
                                    errorCount++;
                                }
                                i++;
                            }

                            // Drop the photos whose bitmap could not be decoded
                            if (errorCount > 0) {
                                // Example: with four photos where the second fails, errorCount is
                                // 1 and validCount is 3. The compacted array holds the first,
                                // third and fourth bitmaps in their original order. If every photo
                                // fails, the result is an empty array.
                                int validCount = i5 - errorCount;
                                ArrayList arrayList2 = new ArrayList();

                                for (int k = 0; k < this.count; k++) {
                                    Bitmap bitmap = bitmapArr[k];
                                    if (bitmap != null) {
                                        arrayList2.add(bitmap);
                                    }
                                }
                                this.count = validCount;
                                bitmapArr = (Bitmap[]) arrayList2.toArray(new Bitmap[0]);
                            }
                            // One adjustment record is made per surviving bitmap and stored on the
                            // host, so its length matches the returned array.
                            ImageAdjustment[] cloneArr2 = new ImageAdjustment[this.count];
                            collageActivity.layoutGroups = cloneArr2;

                            int i6 = 0;
                            while (true) {
                                ImageAdjustment[] cloneArr4 = collageActivity.layoutGroups;
                                if (i6 >= cloneArr4.length) {
                                    break;
                                }

                                // Each record starts with every setting at 0 except intensity,
                                // which is 50, and takes the next value of the shared id counter.
                                ImageAdjustment adjustment = new ImageAdjustment();
                                adjustment.filterIndex = 0;
                                adjustment.brightness = 0;
                                adjustment.contrast = 0;
                                adjustment.saturation = 0;
                                adjustment.intensity = 50;
                                adjustment.hue = 0;
                                adjustment.warmth = 0;
                                adjustment.vignette = 0;
                                adjustment.highlights = 0;
                                adjustment.shadows = 0;
                                adjustment.rotation = 0;
                                adjustment.blur = 0;
                                adjustment.sharpness = 0;
                                adjustment.fade = 0;
                                adjustment.id = ImageAdjustment.idCounter.getAndIncrement();
                                adjustment.filterIndex = 0;
                                cloneArr4[i6] = adjustment;
                                i6++;
                            }

                            // An empty JSON list also reaches here and yields a zero-length array,
                            // which onPostExecute treats as a load failure.
                            return bitmapArr;
                        }
                        // Reached only when the JSON parsed to null; the host gets an empty list
                        // instead of null.
                        collageActivity.pendingBitmaps = new ArrayList();
                    }
                }
                return null;
            default:
                // Template path: results go straight into the host's fields, and the method
                // returns null in every case.
                Bundle bundle2 = (Bundle) obj;
                if (bundle2 != null) {
                    String selectedPhotos2 = bundle2.getString("SELECTED_PHOTOS");
                    if (selectedPhotos2 != null) {
                        TemplateActivity templateActivity = (TemplateActivity) this.host;

                        Type type2 = TypeToken.getParameterized(List.class, PhotoItem.class).getType();
                        Intrinsics.checkNotNullExpressionValue(type2, "getType(...)");

                        ArrayList arrayList3 = (ArrayList) new Gson().fromJson(selectedPhotos2, type2);
                        templateActivity.selectedItems = arrayList3;
                        // A JSON null leaves the host with an empty list rather than null.
                        if (arrayList3 == null) {
                            templateActivity.selectedItems = new ArrayList<>();
                        } else {
                            int size2 = arrayList3.size();
                            ArrayList arrayList4 = new ArrayList();

                            int minSize = size2;
                            if (size2 < 3) {
                                minSize = 3;
                            }

                            int v2 = DeviceInfo.getImageSize(minSize);
                            ArrayList arrayList5 = new ArrayList();

                            // Decoding here always passes false as the third argument, whereas the
                            // collage path takes it from the bundle. Bitmaps and their photo items
                            // are collected in parallel, so index i of both lists refers to the
                            // same photo.
                            for (int i7 = 0; i7 < size2; i7++) {
                                Bitmap loaded = DeviceInfo.loadBitmap(v2, ((PhotoItem) templateActivity.selectedItems.get(i7)).path, false);
                                if (loaded != null) {
                                    arrayList4.add(loaded);
                                    arrayList5.add((PhotoItem) templateActivity.selectedItems.get(i7));
                                }
                            }

                            // Replaces the items in place, keeping only photos that decoded, so
                            // selectedItems and the new bitmaps line up by index.
                            templateActivity.selectedItems.clear();
                            templateActivity.selectedItems.addAll(arrayList5);
                            int size3 = arrayList4.size();
                            this.count = size3;
                            // New bitmaps are appended after anything bitmapList already holds;
                            // the list is created only when it is missing.
                            if (templateActivity.bitmapList == null) {
                                templateActivity.bitmapList = new ArrayList();
                            }

                            for (int i8 = 0; i8 < size3; i8++) {
                                templateActivity.bitmapList.add((Bitmap) arrayList4.get(i8));
                            }
                        }
                    }
                }
                return null;
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        Bitmap[] bitmapArr = null;

        switch (this.kind) {
            case 0:
                // Collage path: obj is the array returned by loadInBackground, or null.
                bitmapArr = (Bitmap[]) obj;
                CollageActivity collageActivity = (CollageActivity) this.host;
                collageActivity.hideDialog();
                collageActivity.bitmaps = bitmapArr;
                // Null or empty means no photo could be loaded, so the user sees a message and the
                // screen closes.
                if (bitmapArr == null || bitmapArr.length == 0) {
                    Toast.makeText(collageActivity, collageActivity.getString(2131951910), 0).show();
                    collageActivity.finish();
                    return;
                } else {
                    // The layout set is picked by photo count, so three bitmaps use
                    // RESOURCE_IDS[2]. The table must therefore hold an entry for every count that
                    // can arrive here.
                    collageActivity.collageAdapter.list = CollageShapeSet.RESOURCE_IDS[bitmapArr.length - 1];
                    collageActivity.layoutRecycler.setVisibility(View.VISIBLE);
                    collageActivity.collageAdapter.notifyDataSetChanged();

                    collageActivity.topLayout.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutDispatcher(this, 12));
                    collageActivity.outAnimation = AnimationUtils.loadAnimation(collageActivity.getApplicationContext(), R.anim.slide_out /* 2130771981: aapt 1 must give attr type 0x01, so anim ids cannot keep 0x7f01 */);
                    collageActivity.inAnimation = AnimationUtils.loadAnimation(collageActivity.getApplicationContext(), R.anim.slide_in /* 2130772020 */);
                    View findViewById = collageActivity.findViewById(2131362871);
                    collageActivity.overlayView = findViewById;
                    // INVISIBLE hides the overlay but keeps its space in the layout.
                    findViewById.setVisibility(View.INVISIBLE);

                    // The sticker template strip and the bottom toolbar are both horizontal lists,
                    // and both are registered in stickerItems. The flipper and currentMode are
                    // then reset to 0 so the first child shows.
                    collageActivity.stickerRecycler = (RecyclerView) collageActivity.findViewById(2131362790);
                    CollagePatternListener collagePatternListener = collageActivity.patternListener;
                    TemplateAdapter templateAdapter = new TemplateAdapter(collageActivity, collagePatternListener, 1, false);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(collageActivity, 0, false);
                    collageActivity.stickerRecycler.setLayoutManager(linearLayoutManager);
                    collageActivity.stickerRecycler.setAdapter(templateAdapter);

                    collageActivity.bottomLayout = (RelativeLayout) collageActivity.findViewById(2131362779);
                    RecyclerView recyclerView = (RecyclerView) collageActivity.findViewById(2131362791);
                    LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(collageActivity, 0, false);
                    CollageStickerListener modeListener = collageActivity.shapeListener;
                    ToolbarAdapter toolbarAdapter = new ToolbarAdapter(collageActivity, modeListener, 1);
                    recyclerView.setLayoutManager(linearLayoutManager2);
                    recyclerView.setAdapter(toolbarAdapter);
                    ArrayList arrayList = collageActivity.stickerItems;
                    arrayList.add(collageActivity.stickerRecycler);
                    arrayList.add(collageActivity.bottomLayout);
                    collageActivity.viewFlipper.setDisplayedChild(0);
                    collageActivity.currentMode = 0;

                    return;
                }
            default:
                // Template path: loadInBackground returned null here, so the loaded bitmaps are
                // read from the host's bitmapList instead.
                Void result = (Void) obj;
                TemplateActivity templateActivity = (TemplateActivity) this.host;
                templateActivity.hideDialog();
                List list = templateActivity.bitmapList;
                // A missing or empty bitmap list shows an error toast. A missing collage view
                // makes the method return without any message and without switching adding mode
                // off.
                if (list != null) {
                    if (list.size() != 0) {
                        CollageView collageView = templateActivity.collageView;
                        if (collageView != null) {
                            collageView.bitmaps = templateActivity.bitmapList;
                            // Offsets are refreshed before any cell is built, since each cell
                            // takes offsetX and offsetY.
                            collageView.updateOffsets();

                            PointF ratio = collageView.getRatio();
                            // Example: a ratio x of 0.5 on a 1000-pixel-wide view gives 500. The
                            // value is used only when no builder exists yet; an existing builder
                            // is reused as it is.
                            int randomTemplateIndex = (int) (ratio.x * collageView.width);
                            if (collageView.builder == null) {
                                collageView.builder = CollageBuilder.fromBitmaps(randomTemplateIndex, collageView.maskBitmaps);
                            }

                            // The cell count comes from the builder's point list e, and list d
                            // gives each cell its own bitmap at the same index.
                            int size = ((List) collageView.builder.result.e).size();
                            List list2 = (List) collageView.builder.result.d;
                            ShapeCell[] shapeCellArr = new ShapeCell[size];
                            int i = 0;

                            while (true) {
                                if (i >= size) {
                                    // Reached only once every cell is built; scaling is applied to
                                    // the whole set before it becomes the new shape state.
                                    CollageView.minimumScale(shapeCellArr);
                                    ShapeState state = new ShapeState(shapeCellArr);
                                    int index = collageView.builder.result.a;
                                    // The builder's active index is applied only when it names an
                                    // existing cell; otherwise the state keeps its default.
                                    if (index >= 0 && index < ((ShapeCell[]) shapeCellArr).length) {
                                        state.activeIndex = index;
                                    }
                                    collageView.shapeState = state;
                                    collageView.postInvalidate();
                                    break;
                                }

                                Bitmap bitmap = (Bitmap) list2.get(i);
                                // A null entry in d, or no base bitmap, ends the loop at once.
                                // Later cells stay unbuilt and shapeState is left unchanged,
                                // though adding mode is still switched off below.
                                if (bitmap == null || collageView.baseBitmap == null) {
                                    break;
                                }

                                List list3 = collageView.bitmaps;
                                // Cells with a loaded photo at the same index get that photo and
                                // are marked custom; the rest fall back to the base bitmap.
                                // Example: two photos and four cells give custom cells 0 and 1 and
                                // base cells 2 and 3.
                                if (list3 != null && i < list3.size() && collageView.bitmaps.get(i) != null) {
                                    PointF[] points = (PointF[]) ((List) collageView.builder.result.e).get(i);
                                    Bitmap bitmap1 = (Bitmap) collageView.bitmaps.get(i);
                                    int i2 = collageView.offsetX;
                                    int i3 = collageView.offsetY;
                                    Bitmap bitmap2 = (Bitmap) list2.get(i);
                                    shapeCellArr[i] = new ShapeCell(points, bitmap1, i2, i3, bitmap2);
                                    shapeCellArr[i].hasCustomImage = true;
                                } else {
                                    PointF[] points2 = (PointF[]) ((List) collageView.builder.result.e).get(i);
                                    int i4 = collageView.offsetX;
                                    int i5 = collageView.offsetY;
                                    Bitmap bitmap3 = (Bitmap) list2.get(i);
                                    Bitmap bitmap4 = collageView.baseBitmap;
                                    shapeCellArr[i] = new ShapeCell(points2, bitmap4, i4, i5, bitmap3);
                                    shapeCellArr[i].hasCustomImage = false;
                                }

                                i++;
                            }

                            // Runs whether or not the cell loop completed.
                            collageView.setAdding(false);

                            return;
                        }
                        return;
                    }
                }
                Logger.showToast(templateActivity.getApplicationContext(), templateActivity.getString(2131951910));
                return;
        }
    }

    @Override
    public final void onPreExecute() {

        // Both paths show the host's loading dialog. The template path first empties
        // selectedItems, which loadInBackground then refills.
        switch (this.kind) {
            case 0:
                ((CollageActivity) this.host).showLoadingDialog();
                return;
            default:
                TemplateActivity templateActivity = (TemplateActivity) this.host;
                templateActivity.selectedItems.clear();
                templateActivity.showLoadingDialog();
                return;
        }
    }
}
