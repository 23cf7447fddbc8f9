/*
 * Full-screen dialog that shows a source bitmap with an adjustment engine applied. The user picks
 * a restore tool from a horizontal list and tunes strength with a seek bar. onCreateView builds
 * everything in one pass: it dismisses early when the bitmap is missing or recycled, otherwise it
 * wires the close, confirm and compare handlers, builds an ImageAdjuster over the activity and
 * bitmap, and renders a first filtered preview into the top image. The bottom image keeps the
 * unfiltered source as the comparison layer. sourceBitmap has to be assigned before the view is
 * created, or the dialog closes itself.
 */
package app.editor;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.photoeditor.callbacks.BaseActivity;
import com.privotra.ads.loader.NativeLoader;
import com.privotra.photoeditor.remover.R;
import common.ImageAdjuster;
import app.screen.ScreenInfo;

import java.util.ArrayList;

public class ImageAdjustDialog
        extends BaseDialogFragment {
    public static final int DEFAULT_INDEX = 0;
    public ConstraintLayout rootLayout;
    public ImageView topImage;
    public ImageView bottomImage;
    public RecyclerView toolList;
    public app.editor.list.ItemAdapter toolAdapter;

    public SeekBar strengthSeekBar;
    public Bitmap sourceBitmap;
    public app.helper.EditorHelper listener;

    public final app.touch.ImageTouchListener touchListener =
            new app.touch.ImageTouchListener(this, 4);
    public ImageAdjuster adjustEngine;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        // getDialog() is null when the fragment is not shown as a dialog, so the window changes
        // are skipped then. requestFeature has to run before the window's content is set, which is
        // why it comes ahead of inflation.
        if (getDialog() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        View view = inflater.inflate(R.layout.dialog_magic_wand, container, false);

        Bitmap original = sourceBitmap;
        // A missing or recycled bitmap can't be drawn, so the dialog closes and returns the
        // inflated but unwired view. None of the view fields below are assigned in that case.
        if (original == null || original.isRecycled()) {
            dismissDialog();
            return view;
        }

        NativeLoader.INSTANCE.showNativeAdsWithTag(
                view.findViewById(R.id.layoutAds),
                R.layout.layout_nativeads_overlay,
                R.layout.layout_nativeads_overlay_shimmer,
                NativeLoader.STYLE.BANNER,
                "BaseDialogFragment");

        this.rootLayout = (ConstraintLayout) view.findViewById(R.id.root);

        view.findViewById(R.id.bt_close).setOnClickListener(new CancelClickListener(this));
        view.findViewById(R.id.bt_confirm).setOnClickListener(new ImageAdjustConfirmClickListener(this));
        this.topImage = (ImageView) view.findViewById(R.id.topImage);
        this.bottomImage = (ImageView) view.findViewById(R.id.backImage);
        // Both layers start with the untouched source. Only the top one is replaced by the
        // filtered result further down, so the bottom stays as the unfiltered baseline.
        this.topImage.setImageBitmap(sourceBitmap);
        this.bottomImage.setImageBitmap(sourceBitmap);
        view.findViewById(R.id.ln_compare).setOnTouchListener(this.touchListener);

        // The engine gets its fields one by one rather than through a constructor: the host
        // activity and the same bitmap shown above are set before apply() is first called.
        ImageAdjuster adjustEngine = new ImageAdjuster();
        BaseActivity activity = this.activity;
        Bitmap bitmap = sourceBitmap;
        adjustEngine.activity = activity;
        adjustEngine.bitmap = bitmap;

        this.adjustEngine = adjustEngine;
        this.strengthSeekBar = (SeekBar) view.findViewById(2131362808);
        this.toolList = (RecyclerView) view.findViewById(R.id.rv_bottom_filter);

        // Max and starting progress are both maxStrength (100), so the bar opens at its right end.
        this.strengthSeekBar.setMax(this.maxStrength);
        this.strengthSeekBar.setProgress(this.maxStrength);

        // The first preview uses currentStrength, which starts at 0, with maxStrength 100 as the
        // second argument. The result replaces the top image only.
        Bitmap filteredBitmap = this.adjustEngine.apply(this.currentStrength, this.maxStrength); 
        this.topImage.setImageBitmap(filteredBitmap);

        this.strengthSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 8));

        int[] drawables = {
                R.drawable.ic_restore_contrast,
                R.drawable.ic_restore_highlight,
                R.drawable.ic_restore_sharpness,
                R.drawable.ic_restore_vibrance
        };
        // Five entries in all: a leading "none" item created unselected, then the four restore
        // tools, of which only the one at i == DEFAULT_INDEX (contrast) is flagged selected.
        ArrayList<app.model.FilterItem> list = new ArrayList<>();
        list.add(new app.model.FilterItem(false, R.drawable.ic_none));
        for (int i = 0; i < drawables.length; i++) {
            list.add(new app.model.FilterItem(i == DEFAULT_INDEX, drawables[i]));
        }

        int screenWidthPx = ScreenInfo.screenWidth;
        // Each column is a sixth of the screen width, for example 1080 / 6 = 180 px per item.
        int columnWidth = screenWidthPx / this.spanCount;

        app.core.EventDispatcher2 dispatcher2 = new app.core.EventDispatcher2(this, 16); 
        this.toolAdapter = new app.editor.list.ItemAdapter(this.activity, columnWidth,
                dispatcher2, 3);
        this.toolAdapter.setItems(list);
        this.toolAdapter.selectPosition(DEFAULT_INDEX);

        // Orientation 0 is horizontal. setHasFixedSize tells RecyclerView that adapter changes
        // won't change its own size, so it can skip a relayout.
        LinearLayoutManager llManager = new LinearLayoutManager(getContext(), 0, false);
        this.toolList.setLayoutManager(llManager);
        this.toolList.setHasFixedSize(true);
        this.toolList.setAdapter(this.toolAdapter);


        return view;
    }

    /**
     * Routes the loading-state change through the activity's UI thread, so callers on a background
     * thread can use it.
     */
    public final void showLoading(boolean show) {
        activity.runOnUiThread(new com.applovin.impl.F1_2(16, this, show));
    }

    /**
     * Cancelling the dialog, by back press or an outside touch, hides any loading indicator it
     * raised.
     */
    @Override
    public final void onCancel(DialogInterface dialog) {
        showLoading(false);
    }

    /**
     * maxStrength is the seek bar range and apply()'s second argument. currentStrength is the
     * first argument. spanCount divides the screen width into tool columns.
     */
    public final int maxStrength = 100;
    public int currentStrength = 0;
    public final int spanCount = 6;

}
