/*
 * Shows originalBitmap in a GPUImageView and lets the user stack GPU adjustments on it.
 * onCreateView dismisses when the bitmap is missing or recycled; otherwise it wires the compare
 * touch and mode buttons, builds eleven GpuFilterAdjusters with their parameter ranges and eleven
 * labelled tool entries, and attaches a touch listener to the tool list. applyFilter keeps
 * filterTypes and filters as parallel lists with at most one filter per adjuster type, replacing
 * that type's filter in place or appending it, then rebuilds the filter group and sets it on the
 * view. The group order therefore follows the order in which each type was first applied.
 */
package app.editor;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.impl.F1_2;
import com.privotra.ads.loader.NativeLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

import app.adjust.AdjustPanel;
import app.adjust.AdjustParam;
import app.adjust.FilterAdjuster;
import app.adjust.GpuFilterAdjuster;
import app.adjust.RecyclerTouchListener;
import menu.LabelItem;
import app.billing.TaggedHolder;
import app.core.EventDispatcher2;
import app.editor.list.LabelAdapter;
import app.helper.EditorHelper;
import app.touch.ImageTouchListener;
import app.common.Interpolation;

public class FilterDialog extends BaseDialogFragment {

    /**
     * Assigned 0 in the static block below.
     */
    public static final int INITIAL_INDEX;
    public EditorHelper presenter;
    public Bitmap originalBitmap;
    public GPUImageView gpuImageView;
    public ConstraintLayout controlLayout;
    public RecyclerView toolRecycler;
    public LabelAdapter toolAdapter;
    public AdjustPanel adjustPanel;
    public ArrayList adjusters;
    public ConstraintLayout rootLayout;
    /**
     * Starts with no filters and is replaced by a new group on every applyFilter call.
     */
    public GPUImageFilterGroup filterGroup = new GPUImageFilterGroup(null);
    public final GPUImageBrightnessFilter baseFilter = new GPUImageBrightnessFilter(0.0F);
    /**
     * Adjuster type ids kept index-aligned with filters: the filter at index i belongs to the type
     * at index i.
     */
    public final ArrayList filterTypes = new ArrayList<>();
    /**
     * GPU filters, one per entry of filterTypes and in the same order.
     */
    public final ArrayList filters = new ArrayList<>();
    public final EventDispatcher2 eventDispatcher = new EventDispatcher2(this, 10);
    /**
     * Set as the touch listener of one view in onCreateView.
     */
    public final ImageTouchListener compareTouchListener = new ImageTouchListener(this, 1);

    static {
        INITIAL_INDEX = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        // Same window setup as DripBackgroundDialog: no title bar and fullscreen, requested before
        // the window's content is set.
        if (getDialog() != null) {
            getDialog().getWindow().requestFeature(1);
            getDialog().getWindow().setFlags(1024, 1024);
        }
        View root = inflater.inflate(2131558497, container, false);

        // The root is inflated first so the dismiss path below still returns a view.
        if (this.originalBitmap != null && !this.originalBitmap.isRecycled()) {
            ViewGroup adContainer = root.findViewById(2131361977);
            NativeLoader.INSTANCE.showNativeAdsWithTag(adContainer, 2131558567, 2131558641,
                    NativeLoader.STYLE.BANNER, "BaseDialogFragment");

            root.findViewById(2131362422).setOnTouchListener(this.compareTouchListener);
            // Both buttons share ModeClickListener and are told apart only by mode 0 and 1.
            root.findViewById(2131362305).setOnClickListener(new ModeClickListener(this, 0));
            root.findViewById(2131362345).setOnClickListener(new ModeClickListener(this, 1));

            this.rootLayout = root.findViewById(2131362525);
            this.controlLayout = root.findViewById(2131362087);
            this.toolRecycler = root.findViewById(2131362708);
            FragmentContainerView fragmentContainer = root.findViewById(2131362109);

            this.gpuImageView = root.findViewById(2131362243);
            // Width is cast to float before dividing so the ratio keeps its fraction: a 1200 x 800
            // bitmap gives 1.5, where integer division would give 1.
            this.gpuImageView.setRatio((float) this.originalBitmap.getWidth() / this.originalBitmap.getHeight());
            // CENTER_INSIDE scales the image to fit whole inside the view without cropping.
            this.gpuImageView.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);
            this.gpuImageView.setImage(this.originalBitmap);

            GPUImageBrightnessFilter base = this.baseFilter;
            // baseFilter is reset to brightness 0 every time the view is created.
            base.setBrightness(0.0F);

            // One adjuster per filter type, each with its slider ranges
            GpuFilterAdjuster adjusterType10 = new GpuFilterAdjuster(this.activity, 10,
                    new ArrayList<>(Arrays.asList(new AdjustParam[]{
                            new AdjustParam(3600.0F, 5550.0F, 12000.0F, -50.0F, 50.0F),
                            new AdjustParam(-100.0F, 0.0F, 100.0F, -50.0F, 50.0F)})));
            // Each AdjustParam takes five floats; type 10 above takes two params, types 3, 5 and 9
            // take two, three and two, and the rest take one.
            GpuFilterAdjuster adjusterType2 = new GpuFilterAdjuster(this.activity, 2,
                    new ArrayList<>(Collections.singletonList(new AdjustParam(-0.6F, 0.0F, 0.6F, -50.0F, 50.0F))));
            GpuFilterAdjuster adjusterType0 = new GpuFilterAdjuster(this.activity, 0,
                    new ArrayList<>(Collections.singletonList(new AdjustParam(0.5F, 1.0F, 1.7F, -50.0F, 50.0F))));
            GpuFilterAdjuster adjusterType6 = new GpuFilterAdjuster(this.activity, 6,
                    new ArrayList<>(Collections.singletonList(new AdjustParam(0.0F, 1.0F, 1.7F, -50.0F, 50.0F))));
            GpuFilterAdjuster adjusterType8 = new GpuFilterAdjuster(this.activity, 8,
                    new ArrayList<>(Collections.singletonList(new AdjustParam(-0.5F, 0.0F, 1.0F, -50.0F, 50.0F))));
            GpuFilterAdjuster adjusterType1 = new GpuFilterAdjuster(this.activity, 1,
                    new ArrayList<>(Collections.singletonList(new AdjustParam(0.0F, 0.0F, 4.0F, 0.0F, 100.0F))));
            GpuFilterAdjuster adjusterType3 = new GpuFilterAdjuster(this.activity, 3,
                    new ArrayList<>(Arrays.asList(new AdjustParam[]{
                            new AdjustParam(1.0F, 1.0F, -0.5F, 0.0F, 100.0F),
                            new AdjustParam(0.0F, 0.0F, 1.5F, 0.0F, 100.0F)})));
            GpuFilterAdjuster adjusterType4 = new GpuFilterAdjuster(this.activity, 4,
                    new ArrayList<>(Collections.singletonList(new AdjustParam(0.0F, 0.0F, 355.0F, 0.0F, 100.0F))));
            GpuFilterAdjuster adjusterType5 = new GpuFilterAdjuster(this.activity, 5,
                    new ArrayList<>(Arrays.asList(new AdjustParam[]{
                            new AdjustParam(0.1F, 1.0F, 2.0F, -50.0F, 50.0F),
                            new AdjustParam(0.1F, 1.0F, 2.0F, -50.0F, 50.0F),
                            new AdjustParam(0.1F, 1.0F, 2.0F, -50.0F, 50.0F)})));
            GpuFilterAdjuster adjusterType7 = new GpuFilterAdjuster(this.activity, 7,
                    new ArrayList<>(Collections.singletonList(new AdjustParam(0.0F, 0.0F, 1.5F, 0.0F, 100.0F))));
            ArrayList paramsType9 = new ArrayList<>(Arrays.asList(new AdjustParam[]{
                    new AdjustParam(0.5F, 0.5F, 0.0F, 0.0F, 100.0F),
                    new AdjustParam(1.7F, 1.7F, 0.55F, 0.0F, 100.0F)}));
            // List order (10, 2, 0, 6, 8, 1, 3, 4, 5, 7, 9) is not type order, so a list index is
            // not a type id; applyFilter matches on adjuster.type, never on position.
            this.adjusters = new ArrayList<>(Arrays.asList(new FilterAdjuster[]{adjusterType10, adjusterType2,
                    adjusterType0, adjusterType6, adjusterType8, adjusterType1, adjusterType3, adjusterType4,
                    adjusterType5, adjusterType7, new GpuFilterAdjuster(this.activity, 9, paramsType9)}));

            // Eleven tool labels, as many as there are adjusters, each built from a drawable and a
            // string resource.
            LabelItem[] toolItems = new LabelItem[11];
            toolItems[0] = new LabelItem(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.activity, 2131231453), getResources().getString(2131951918));
            toolItems[1] = new LabelItem(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.activity, 2131231310), getResources().getString(2131951875));
            toolItems[2] = new LabelItem(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.activity, 2131231325), getResources().getString(2131951876));
            toolItems[3] = new LabelItem(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.activity, 2131231423), getResources().getString(2131951902));
            toolItems[4] = new LabelItem(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.activity, 2131231450), getResources().getString(2131951916));
            toolItems[5] = new LabelItem(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.activity, 2131231341), getResources().getString(2131951880));
            toolItems[6] = new LabelItem(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.activity, 2131231426), getResources().getString(2131952310));
            toolItems[7] = new LabelItem(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.activity, 2131231364), getResources().getString(2131951890));
            toolItems[8] = new LabelItem(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.activity, 2131231451), getResources().getString(2131951901));
            toolItems[9] = new LabelItem(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.activity, 2131231427), getResources().getString(2131951905));
            toolItems[10] = new LabelItem(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.activity, 2131231451), getResources().getString(2131951917));
            ArrayList toolList = new ArrayList<>(Arrays.asList(toolItems));
            // The same toolList instance is given to the adapter and to the selection handler.
            this.toolAdapter = new LabelAdapter(toolList);

            TaggedHolder selectHandler = new TaggedHolder(this, 16, toolList);
            // The handler is wrapped in a RecyclerTouchListener for toolRecycler, which is added
            // only after the layout manager and adapter are set.
            RecyclerTouchListener touchListener = new RecyclerTouchListener(this.activity, this.toolRecycler, selectHandler);
            Interpolation.setLayoutManager(0, this.toolRecycler);
            this.toolRecycler.setAdapter(this.toolAdapter);
            this.toolRecycler.addOnItemTouchListener(touchListener);
            return root;
        }
        dismiss();
        return root;
    }

    /**
     * Linear search over filterTypes by adjuster.type, with getFilter called on every apply.
     * Example: applying types 2, 0, then 2 again leaves filterTypes [2, 0] and filters [new type-2
     * filter, type-0 filter], so the second type-2 change replaces the first instead of stacking.
     */
    public final void applyFilter(FilterAdjuster adjuster) {
        int index = 0;
        while (index < this.filterTypes.size()) {
            // Replace the filter already applied for this type
            if (((Integer) this.filterTypes.get(index)).intValue() == adjuster.type) {
                this.filters.set(index, adjuster.getFilter());
                // A new group is built from the whole filters list each time and set on the view,
                // so the view shows every applied type at once.
                GPUImageFilterGroup group = this.filterGroup = new GPUImageFilterGroup(this.filters);
                this.gpuImageView.setFilter(group);
                return;
            }
            index++;
        }
        // A type not seen before is appended, so its filter lands last in the group.
        this.filterTypes.add(Integer.valueOf(adjuster.type));
        this.filters.add(adjuster.getFilter());
        GPUImageFilterGroup group = this.filterGroup = new GPUImageFilterGroup(this.filters);
        this.gpuImageView.setFilter(group);
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Builds its task with this dialog and false and passes it to runOnUiThread, which runs it
        // at once when already on the UI thread.
        this.activity.runOnUiThread(new F1_2(3, this, false));
    }
}
