/*
 * Shows a bitmap in a full-screen dialog on a GL surface view, with a horizontal strip of animated
 * effect items, and lets touches on the picture move the center of the active effect. The bitmap
 * field must be set before the view is created; a missing or recycled bitmap, or one that fails to
 * render, dismisses the dialog. Setup publishes shared static state: the bitmap size in ImageSize
 * and the render result in renderState. onTouch then writes each touch point into the static
 * defaultX and defaultY of the filter class that touchMode selects.
 */
package app.editor;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privotra.ads.loader.NativeLoader;
import com.privotra.photoeditor.remover.module.ezfilter.core.environment.SurfaceFitView;

import app.core.EventDispatcher2;
import app.screen.ScreenInfo;
import app.editor.list.ItemAdapter;
import app.gl.filter.BounceShiftFilter;
import app.gl.filter.CenterShiftFilter;
import app.gl.filter.DriftShiftFilter;
import app.gl.filter.JitterShiftFilter;
import app.gl.filter.LazySpinFilter;
import app.gl.filter.MixTextureFilter;
import app.gl.filter.OffsetShiftFilter;
import app.gl.filter.ResetShiftFilter;
import app.gl.filter.RotatingPulseFilter;
import app.gl.filter.RotatingSpiralFilter;
import app.gl.filter.RotatingSwirlFilter;
import app.gl.filter.RotatingWaveFilter;
import app.gl.filter.ShapeRegistry;
import app.gl.filter.SkewShiftFilter;
import app.gl.filter.SlowPulseFilter;
import app.gl.filter.SlowSpinFilter;
import app.gl.filter.StrokeBrush;
import app.gl.filter.TiltShiftFilter;
import app.gl.filter.ZeroCenterFilter;
import app.gl.filter.ZeroOriginFilter;
import app.helper.EditorHelper;
import app.measurement.tasks.ImageSize;
import app.model.FilterItem;
import app.render.config.RenderOptions;
import app.render.engine.RenderEngine;
import app.render.source.BitmapRenderer;
import pipeline.RenderState;

import java.util.ArrayList;

/**
 * Acts as its own touch listener for the surface view, so touch handling reads the same touchMode
 * field as the rest of the fragment.
 */
public class AnimatedEffectDialogFragment extends BaseDialogFragment implements View.OnTouchListener {

    public SurfaceFitView surfaceView;
    public ItemAdapter adapter;
    public RecyclerView recyclerView;
    public ConstraintLayout layout;
    public EditorHelper overlay;
    public Bitmap bitmap;
    /**
     * Selects which filter's center onTouch moves; 0 and any unlisted value match no filter, so
     * touches are consumed without effect.
     */
    public int touchMode = 0;
    /**
     * Number of list items that fit across the screen; each item is screenWidth / 6 wide, e.g.
     * 1080 px gives 180 px.
     */
    public final int columnCount = 6;

    /**
     * Static, so every instance shares the latest render result, and each successful render in
     * onCreateView replaces it.
     */
    public static RenderState renderState = new RenderState();

    public AnimatedEffectDialogFragment() {
        // Constructor is empty
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, android.os.Bundle savedInstanceState) {
        // getDialog() is null when the fragment is not shown as a dialog, and the window setup is
        // skipped then.
        if (getDialog() != null) {
            getDialog().getWindow().requestFeature(1);
            //Declare the window to be fullscreen to extend on the StatusBar
            getDialog().getWindow().setFlags(1024, 1024);
        }
        View rootView = inflater.inflate(2131558507, container, false);

        // With no usable bitmap the view is returned unwired, so recyclerView, surfaceView and
        // adapter stay null for this instance.
        if(bitmap == null || bitmap.isRecycled()) {
            dismissDialog();
            return rootView;
        }
        // Either side below 100 px also requests dismissal, e.g. 120 x 90 qualifies because its
        // height is 90.
        if(bitmap.getWidth() < 100 || bitmap.getHeight() < 100) {
            dismissDialog();
        }
        ViewGroup viewGroup = rootView.findViewById(2131361977);
        // Fills the ad container with a banner-style native ad tagged with the base dialog name.
        NativeLoader.INSTANCE.showNativeAdsWithTag(viewGroup, 2131558567, 2131558641, NativeLoader.STYLE.BANNER, "BaseDialogFragment");

        // Publishes the bitmap size through static fields, so other code can read it without a
        // reference to this dialog.
        ImageSize.width = bitmap.getWidth();
        ImageSize.height = bitmap.getHeight();

        layout = rootView.findViewById(2131362525);
        // Both click listeners share one class and are told apart only by the codes 0 and 1.
        rootView.findViewById(2131362313).setOnClickListener(new ApplyFilterClickListener(this, 0));

        rootView.findViewById(2131362353).setOnClickListener(new ApplyFilterClickListener(this, 1));

        recyclerView = rootView.findViewById(2131362792);


        surfaceView = rootView.findViewById(2131362756);

        // The renderer draws the bitmap onto the surface view and returns the state kept in the
        // static renderState; any exception is printed and the dialog is dismissed.
        try {
            RenderOptions options = RenderEngine.defaultOptions;
            BitmapRenderer renderer = new BitmapRenderer(9, 0);
            renderer.bitmap = bitmap;
            renderState = renderer.render(surfaceView);
        } catch (Exception e) {
            e.printStackTrace();
            dismissDialog();
        }

        surfaceView.setRenderMode(1);
        // Touches on the rendered picture go to onTouch, which maps them to filter centers.
        surfaceView.setOnTouchListener(this);

        // Icon drawables for the 23 effect items in list order; the loop below reads every index
        // from 0 to 22.
        int[] icons = {2131231255, 2131231266, 2131231270, 2131231271, 2131231272, 2131231273, 2131231274, 2131231275, 2131231276, 2131231256, 2131231257, 2131231258, 2131231259, 2131231260, 2131231261, 2131231262, 2131231263, 2131231264, 2131231265, 2131231267, 2131231268, 2131231269, 2131231269};

        ArrayList<FilterItem> imageTools = new ArrayList<>();

        // The list holds 24 items: an unselected leading entry, then one item per icon, with only
        // the first icon's item flagged as selected.
        imageTools.add(new FilterItem(false, 2131231402));
        for (int i = 0; i < 23; i++) {
            imageTools.add(new FilterItem(i == 0, icons[i]));
        }

        // Integer division drops any remainder, e.g. 1081 px still gives 180 px items.
        int itemSize = ScreenInfo.screenWidth / columnCount;
        adapter = new ItemAdapter(activity, itemSize, new EventDispatcher2(this, 14), 3);
        // The leading entry renders the picture with no effect (EventDispatcher2.onItemClicked).
        adapter.leadingWord = com.privotra.photoeditor.remover.R.string.list_no_effect;
        adapter.setItems(imageTools);
        // Highlights adapter position 0, the leading entry.
        adapter.selectPosition(0);
        // A horizontal, non-reversed layout, so the items scroll sideways in a single row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), 0, false);
        recyclerView.setLayoutManager(layoutManager);
        // Tells the RecyclerView that adapter changes do not alter its own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        return rootView;
    }

    @Override
    public final void onCancel(@NonNull DialogInterface dialog) {
        // Cancel handling is posted to the UI thread as a runnable built from code 11, this
        // fragment and false.
        activity.runOnUiThread(new com.applovin.impl.F1_2(11, this, false));
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Coordinates are truncated to whole pixels in the surface view's space, e.g. 120.7
        // becomes 120.
        int x = (int) event.getX();
        int y = (int) event.getY();
        int action = event.getAction();

        // Only down, move and up update a center; other actions, such as pointer changes, skip the
        // switch but are still consumed.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_MOVE) {
            ArrayList shapes = ShapeRegistry.shapes;

            // Most modes write into one filter's static defaults and return at once; 13 and 17
            // both target DriftShiftFilter, but only 13 breaks out to the shared code below.
            switch (touchMode) {
                case 1:
                    RotatingPulseFilter.defaultX = x;
                    RotatingPulseFilter.defaultY = y;
                    return true;
                case 2:
                    RotatingWaveFilter.defaultX = x;
                    RotatingWaveFilter.defaultY = y;
                    return true;
                case 3:
                    SlowSpinFilter.defaultX = x;
                    SlowSpinFilter.defaultY = y;
                    return true;
                case 4:
                    SlowPulseFilter.defaultX = x;
                    SlowPulseFilter.defaultY = y;
                    return true;
                case 5:
                    ZeroOriginFilter.defaultX = x;
                    ZeroOriginFilter.defaultY = y;
                    return true;
                case 6:
                    BounceShiftFilter.defaultX = x;
                    BounceShiftFilter.defaultY = y;
                    return true;
                case 7:
                    TiltShiftFilter.defaultX = x;
                    TiltShiftFilter.defaultY = y;
                    return true;
                case 8:
                    SkewShiftFilter.defaultX = x;
                    SkewShiftFilter.defaultY = y;
                    return true;
                case 10:
                    LazySpinFilter.defaultX = x;
                    LazySpinFilter.defaultY = y;
                    return true;
                case 12:
                    OffsetShiftFilter.defaultX = x;
                    OffsetShiftFilter.defaultY = y;
                    return true;
                case 13:
                    DriftShiftFilter.defaultX = x;
                    DriftShiftFilter.defaultY = y;
                    break;
                // Mode 14 sets no filter of its own and only reaches the shared update below.
                case 14:
                    break;
                case 15:
                    ResetShiftFilter.defaultX = x;
                    ResetShiftFilter.defaultY = y;
                    return true;
                case 16:
                    JitterShiftFilter.defaultX = x;
                    JitterShiftFilter.defaultY = y;
                    return true;
                case 17:
                    DriftShiftFilter.defaultX = x;
                    DriftShiftFilter.defaultY = y;
                    return true;
                case 18:
                    ZeroCenterFilter.defaultX = x;
                    ZeroCenterFilter.defaultY = y;
                    return true;
                case 19:
                    RotatingSwirlFilter.defaultX = x;
                    RotatingSwirlFilter.defaultY = y;
                    return true;
                case 20:
                    RotatingSpiralFilter.defaultX = x;
                    RotatingSpiralFilter.defaultY = y;
                    return true;
                case 21:
                    StrokeBrush.defaultX = x;
                    StrokeBrush.defaultY = y;
                    return true;
                case 23:
                    MixTextureFilter.defaultX = x;
                    MixTextureFilter.defaultY = y;
                    return true;
                // Modes 0, 9, 11 and 22, and any value above 23, match no filter and leave every
                // center unchanged.
                default:
                    return true;
            }
            // Modes 13 and 14 also move the shared shift center
            CenterShiftFilter.defaultX = x;
            CenterShiftFilter.defaultY = y;
        }
        // Every path returns true, so the surface view always consumes the touch.
        return true;
    }



}
