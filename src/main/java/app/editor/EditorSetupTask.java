/*
 * Runnable for BackgroundEditorDialog work, chosen by actionId. 0 builds the dialog's canvas and
 * lists from its source bitmap, and any other value only invalidates the canvas and the background
 * image view. The setup path sizes the canvas to the bitmap's aspect ratio and fills the ratio,
 * colour and style lists, with the dialog as their listener. It then loads background resources
 * from cached JSON in preferences or, when online and nothing is cached, through a load call, and
 * finally starts segmentation of the source bitmap.
 */
package app.editor;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;

import kotlin.jvm.internal.Intrinsics;
import app.common.Interpolation;
import app.editor.list.ColorAdapter;
import app.editor.list.BackgroundColorItem;
import app.editor.list.RatioAdapter;
import app.editor.list.StyleOptionAdapter;
import com.google.gson.reflect.TypeToken;
import app.ratio.LayoutSelection;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.palette.ColorPalette;
import com.google.gson.Gson;
import app.photoeditor.callbacks.BaseActivity;
import app.resource.Constants;
import app.screen.ScreenInfo;
import com.privotra.ads.UtilsAds;
import com.privotra.libs.resource.models.ResourceModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import com.privotra.photoeditor.remover.R;

public final class EditorSetupTask implements Runnable {
    public final BackgroundEditorDialog owner;
    public final int actionId;

    public EditorSetupTask(BackgroundEditorDialog owner, int actionId) {
        this.actionId = actionId;
        this.owner = owner;
    }
        /**
         * A null source bitmap does nothing. A bitmap under 100 px on both sides skips all layout
         * and list setup but is still segmented.
         */
        public void run2() {
            Bitmap sourceBitmap = this.owner.sourceBitmap;
            if (sourceBitmap != null) {
                if (sourceBitmap.getWidth() >= 100 || sourceBitmap.getHeight() >= 100) {
                    // The ratio string is "width:height", for example "1080:1440" for a 1080x1440
                    // bitmap, and ConstraintLayout keeps the canvas at that ratio.
                    String aspectRatioString = sourceBitmap.getWidth() + ":" + sourceBitmap.getHeight();
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.owner.layoutCanvas.getLayoutParams();
                    layoutParams.dimensionRatio = aspectRatioString;
                    this.owner.layoutCanvas.setLayoutParams(layoutParams);
                    LayoutSelection originalSelection = new LayoutSelection(sourceBitmap.getWidth(), sourceBitmap.getHeight(), "Origin");
                    BaseActivity activity = this.owner.activity;
                    // The ratio list offers an "Origin" entry sized like the bitmap and a
                    // full-screen entry sized from ScreenInfo's width and height.
                    RatioAdapter ratioAdapter = new RatioAdapter(activity, originalSelection, new LayoutSelection(ScreenInfo.width, ScreenInfo.height, activity.getResources().getString(R.string.background_mode_full)));
                    ratioAdapter.listener = this.owner;
                    Interpolation.setLayoutManager(0, this.owner.listFrames);
                    this.owner.listFrames.setAdapter(ratioAdapter);
                    // Horizontal, not reversed.
                    LinearLayoutManager colorLinearLayoutManager = new LinearLayoutManager(this.owner.activity, 0, false);
                    this.owner.listBackgrounds.setLayoutManager(colorLinearLayoutManager);
                    ColorAdapter colorAdapter = new ColorAdapter();
                    colorAdapter.previousPosition = 0;
                    colorAdapter.items = new ArrayList<>();
                    colorAdapter.listener = this.owner;

                    colorAdapter.previousPosition = 0;
                    // Position 0 is the "Color" entry, so palette colour i sits at adapter
                    // position i+1, and selectedPosition 1 selects the first palette colour.
                    colorAdapter.items.add(new BackgroundColorItem(R.drawable.color_background, "Color"));

                    ArrayList<String> colors = ColorPalette.getColors();

                    for (int i = 0; i < colors.size(); i++) {
                        String colorString = colors.get(i);
                        // Color.parseColor throws IllegalArgumentException for a string it cannot
                        // parse, which would abort the rest of the setup.
                        colorAdapter.items.add(new BackgroundColorItem(Color.parseColor(colorString)));
                    }

                    this.owner.colorAdapter = colorAdapter;
                    colorAdapter.selectedPosition = 1;
                    this.owner.listBackgrounds.setAdapter(colorAdapter);

                    LinearLayoutManager skyLayoutManager = new LinearLayoutManager(this.owner.activity, 0, false);
                    this.owner.listSky.setLayoutManager(skyLayoutManager);
                    StyleOptionAdapter styleOptionAdapter = new StyleOptionAdapter(this.owner.activity, this.owner);
                    this.owner.listSky.setAdapter(styleOptionAdapter);
                    // -1 leaves every style option unselected.
                    styleOptionAdapter.selectedPosition = -1;
                    // A cached list under "key_Background" is used without touching the network.
                    String stringResource = this.owner.resourcePrefs.prefs.getString("key_Background", null);
                    if (stringResource != null) {
                        Type type = TypeToken.getParameterized(List.class, ResourceModel.class).getType();
                        Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
                        ArrayList<ResourceModel> itemList = (ArrayList<ResourceModel>) new Gson().fromJson(stringResource, type);
                        // Gson can return null for empty input, and the list is only applied when
                        // it is non-null.
                        if (itemList != null) {
                            this.owner.populateResources(itemList);
                        }
                    } else if (UtilsAds.isConnectionAvailable(this.owner.activity)) {
                        if (Constants.EMPTY.isEmpty()) {
                            ScreenInfo.load(new EditorCallbacks(this.owner));
                        } else {
                            this.owner.loadBackgrounds();
                        }
                    }
                }
                // Runs for every non-null bitmap, including those that skipped the setup above.
                this.owner.segmentImage(this.owner.sourceBitmap);

            }
        }

        @Override
        public final void run() {
            switch (this.actionId) {
                case 0:
                    run2();
                    return;
                default:
                    // Any id other than 0 only forces a redraw of the canvas and the background
                    // image.
                    this.owner.layoutCanvas.invalidate();
                    this.owner.backgroundView.getBackgroundImageView().invalidate();
                    return;
            }
        }
    }
