/*
 * Hosts a background editor in which originalBitmap sits inside imageFrame, and the frame's
 * backdrop can be the blurred copy, a palette or picked color, or a drawable resource, while the
 * frame's shape follows a chosen aspect ratio. onCreateView needs both bitmaps set and not
 * recycled. It then wires four lists, four tab buttons and a margin seek bar, and the list
 * adapters call back into this fragment through its listener interfaces. The blur backdrop is
 * shown by making overlayImage, which holds blurredBitmap, visible. Palette colors and drawables
 * are set as imageFrame's background with overlayImage hidden. onRatioSelected resizes imageFrame
 * and pins it to containerLayout again.
 */
package app.editor;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.common.Interpolation;
import app.editor.list.ColorAdapter;
import app.editor.list.ItemSelectListener;
import app.editor.list.OnSelectionListener;
import app.editor.list.BackgroundColorItem;
import app.editor.list.RatioAdapter;
import app.editor.list.RatioSelectListener;
import app.editor.list.SelectionInfo;
import app.editor.list.StyleOptionAdapter;
import app.editor.list.ProcessTask;
import app.palette.ColorPalette;
import app.photoeditor.callbacks.BaseActivity;
import app.ratio.LayoutSelection;
import app.screen.ScreenInfo;
import app.splash.ClickAction;

import com.privotra.ads.loader.NativeLoader;

import java.util.ArrayList;

public class BackgroundEditorFragment extends BaseDialogFragment
        implements RatioSelectListener, ItemSelectListener, OnSelectionListener, ProcessTask {

    public static final int DEFAULT_MODE = 0;

    /**
     * Source image shown in previewImage; it must be assigned, and not recycled, before
     * onCreateView runs, or the dialog dismisses itself.
     */
    public Bitmap originalBitmap;
    /**
     * Frame whose background is the chosen backdrop; it starts as a square of the display width
     * and is resized by onRatioSelected.
     */
    public FrameLayout imageFrame;
    /**
     * Parent the frame is pinned to; its measured height is the vertical limit in onRatioSelected.
     */
    public ConstraintLayout containerLayout;
    public ImageView textureButton;
    public ImageView previewImage;
    public RecyclerView textureList;
    public ImageView colorButton;

    /**
     * Blurred copy shown through overlayImage; like originalBitmap, it must be present and not
     * recycled when the view is created.
     */
    public Bitmap blurredBitmap;
    public RecyclerView colorList;
    public ImageView patternButton;
    /**
     * Covers the frame with blurredBitmap; its visibility alone decides whether the blur backdrop
     * is showing.
     */
    public ImageView overlayImage;
    public ImageView blurButton;
    /**
     * Holds the ratio adapter, so taps in this list reach onRatioSelected.
     */
    public RecyclerView stickerList;

    public EditorHost sliderAdapter;
    /**
     * Shows the raw seek bar progress, not the pixel margin derived from it.
     */
    public TextView progressLabel;

    public RecyclerView patternList;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        // Window setup only applies when the fragment is shown as a dialog; getDialog() is null
        // when it is embedded.
        if (getDialog() != null) {
            getDialog().getWindow().requestFeature(1);
            getDialog().getWindow().setFlags(1024, 1024);
        }
        // The layout is inflated before the bitmap check so that a view can be returned even when
        // the dialog is dismissed.
        View view = inflater.inflate(2131558517, container, false);
        // With either bitmap missing or recycled the screen cannot be drawn, so it dismisses and
        // returns the bare view; none of the lists, listeners or view fields below are set up in
        // that case.
        if (this.originalBitmap == null || this.originalBitmap.isRecycled() || this.blurredBitmap == null || this.blurredBitmap.isRecycled()) {
            dismissDialog();
            return view;
        }
        NativeLoader.INSTANCE.showNativeAdsWithTag(
                (ViewGroup) view.findViewById(2131361977),
                2131558567,
                2131558641,
                NativeLoader.STYLE.BANNER,
                "BaseDialogFragment"
        );

        // The ratio adapter is seeded with the screen dimensions and a label string; setting its
        // listener on the next line is what routes a chosen ratio to onRatioSelected.
        RatioAdapter layoutRatioAdapter = new RatioAdapter(this.activity, new LayoutSelection(ScreenInfo.width, ScreenInfo.height,
                this.activity.getResources().getString(2131951879)));
        layoutRatioAdapter.listener = this;

        ((RelativeLayout) view.findViewById(2131362751)).setVisibility(8);
        this.stickerList = (RecyclerView) view.findViewById(2131362726);
        Interpolation.setLayoutManager(0, this.stickerList);
        this.stickerList.setAdapter(layoutRatioAdapter);

        this.patternList = (RecyclerView) view.findViewById(2131362719);
        Interpolation.setLayoutManager(0, this.patternList);
        // Passing this as ItemSelectListener picks a different StyleOptionAdapter constructor from
        // the ProcessTask cast used for textureList.
        this.patternList.setAdapter(new StyleOptionAdapter(this.activity, (ItemSelectListener) this));

        this.colorList = (RecyclerView) view.findViewById(2131362721);
        Interpolation.setLayoutManager(0, this.colorList);
        ColorAdapter colorAdapter = new ColorAdapter();
        // selectedPosition ends as 1, the "Color" entry, because this first 0 is overwritten
        // before the adapter is attached.
        colorAdapter.selectedPosition = 0;
        ArrayList<BackgroundColorItem> colorItems = new ArrayList<>();
        // The adapter keeps this same list object, so the entries added below, through either
        // reference, are what it shows.
        colorAdapter.items = colorItems;
        colorAdapter.listener = this;
        colorAdapter.selectedPosition = 1;
        // Indices 0 and 1 are action entries; onItemSelected compares subtitle against these same
        // "Blur" and "Color" strings to tell them from palette colors.
        colorItems.add(new BackgroundColorItem(2131231303, "Blur"));
        colorItems.add(new BackgroundColorItem(2131231404, "Color"));
        // The last two palette entries are not offered here
        ArrayList paletteColors = ColorPalette.getColors();
        // For a palette of 10 entries this adds indices 0 through 7; with fewer than 2 entries the
        // bound is not above zero and no colors are added. Color.parseColor throws
        // IllegalArgumentException for an entry it cannot parse.
        for (int i = 0; i < paletteColors.size() - 2; i++) {
            colorAdapter.items.add(new BackgroundColorItem(Color.parseColor((String) paletteColors.get(i))));
        }
        this.colorList.setAdapter(colorAdapter);

        this.progressLabel = (TextView) view.findViewById(2131362986);
        this.blurButton = (ImageView) view.findViewById(2131362318);
        this.colorButton = (ImageView) view.findViewById(2131362325);
        this.textureList = (RecyclerView) view.findViewById(2131362717);
        this.textureButton = (ImageView) view.findViewById(2131362303);
        this.patternButton = (ImageView) view.findViewById(2131362315);

        this.blurButton.setOnClickListener(new ShowFirstTabListener(this));
        this.colorButton.setOnClickListener(new ShowSecondTabListener(this));
        this.textureButton.setOnClickListener(new ShowThirdTabListener(this));
        this.patternButton.setOnClickListener(new ShowFourthTabListener(this));

        Interpolation.setLayoutManager(0, this.textureList);
        // Fixed size lets the RecyclerView skip measuring itself again when its adapter contents
        // change.
        this.textureList.setHasFixedSize(true);
        this.textureList.setAdapter(new StyleOptionAdapter(this.activity, (ProcessTask) this));

        ((SeekBar) view.findViewById(2131362848)).setOnSeekBarChangeListener(new SeekBarListener(this, 7));

        this.previewImage = (ImageView) view.findViewById(2131362373);
        this.previewImage.setImageBitmap(this.originalBitmap);
        // adjustViewBounds makes the ImageView keep the bitmap's aspect ratio when sizing itself.
        this.previewImage.setAdjustViewBounds(true);

        BaseActivity appCompatActivity = this.activity;
        Display defaultDisplay = appCompatActivity.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);

        this.containerLayout = (ConstraintLayout) view.findViewById(2131362094);
        this.overlayImage = (ImageView) view.findViewById(2131362364);
        this.overlayImage.setImageBitmap(this.blurredBitmap);
        this.imageFrame = (FrameLayout) view.findViewById(2131362227);
        // Until a ratio is picked, the frame is a square whose side is the display width.
        this.imageFrame.setLayoutParams(new ConstraintLayout.LayoutParams(point.x, point.x));
        // Pin the frame to all four sides of the container
        androidx.constraintlayout.widget.ConstraintSet constraintSet = new androidx.constraintlayout.widget.ConstraintSet();
        // clone copies the container's current constraints, so applying the set changes only the
        // frame's connections and leaves the other children as they are.
        constraintSet.clone(this.containerLayout);
        constraintSet.connect(this.imageFrame.getId(), 3, this.containerLayout.getId(), 3);
        constraintSet.connect(this.imageFrame.getId(), 1, this.containerLayout.getId(), 1);
        constraintSet.connect(this.imageFrame.getId(), 4, this.containerLayout.getId(), 4);
        constraintSet.connect(this.imageFrame.getId(), 2, this.containerLayout.getId(), 2);
        constraintSet.applyTo(this.containerLayout);

        view.findViewById(2131362365).setOnClickListener(new OwnerClickListener(this));
        view.findViewById(2131362374).setOnClickListener(new CaptureClickListener(this));
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onItemSelected(SelectionInfo textureItem) {
        // A texture item labelled "Blur" only reveals the overlay and leaves the frame background
        // as it was; for any other item, position is used as a drawable resource id.
        if (textureItem.label.equals("Blur")) {
            this.overlayImage.setVisibility(View.VISIBLE);
        } else {
            this.imageFrame.setBackgroundResource(textureItem.position);
            this.overlayImage.setVisibility(View.GONE);
        }
        this.imageFrame.invalidate();
    }

    @Override
    public final void onItemSelected(BackgroundColorItem colorItem) {
        // selected is checked first, so a selected item never reaches the label checks; in this
        // branch titleResId is used as a color value, while in the last branch it is a drawable
        // resource id.
        if (colorItem.selected) {
            this.imageFrame.setBackgroundColor(colorItem.titleResId);
            this.overlayImage.setVisibility(View.GONE);
        } else if (colorItem.subtitle.equals("Blur")) {
            this.overlayImage.setVisibility(View.VISIBLE);
        } else if (colorItem.subtitle.equals("Color")) {
            // The frame is not changed in this branch; the picker's positive button gets a
            // ValueHolder wrapping a ClickAction bound to this fragment, and its negative button
            // gets a DialogDismissListener.
            ClickAction action = new ClickAction(this, 25);

            app.colorpicker.ColorPickerDialog picker = new app.colorpicker.ColorPickerDialog(this.activity);
            picker.setButton(this.activity.getResources().getString(2131951825), new ValueHolder(action, 2));
            String message = this.activity.getResources().getString(2131951826);
            DialogDismissListener factory = new DialogDismissListener(2);
            picker.setNegativeButton(message, factory);
            picker.colorPickerView.setFlagView(new com.privotra.colorpickerview.flag.ColorFlagView(this.activity));
            picker.create().show();
        } else {
            this.imageFrame.setBackgroundResource(colorItem.titleResId);
            this.overlayImage.setVisibility(View.GONE);
        }
        this.imageFrame.invalidate();
    }

    @Override
    public final void onRatioSelected(LayoutSelection aspectRatio) {
        BaseActivity iBaseFragmentHost = this.activity;
        Display defaultDisplay = iBaseFragmentHost.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        int screenWidth = point.x;
        // getHeight is 0 before containerLayout has been laid out; in that case both branches end
        // with a 0 by 0 frame.
        int frameHeight = this.containerLayout.getHeight();
        // Fit the frame inside the screen width and container height for the chosen ratio
        int[] frameSize = new int[2];
        // Taller-than-wide ratios start from the full container height. For 9:16 with height 1600,
        // the width is 900, which fits a 1080 screen. With height 2400, the width of 1350 is too
        // wide, so the frame becomes 1080 by 1920.
        if (aspectRatio.height > aspectRatio.width) {
            frameSize[0] = (int) ((((float) aspectRatio.width) / ((float) aspectRatio.height)) * ((float) frameHeight));
            frameSize[1] = frameHeight;
            if (frameSize[0] >= screenWidth) {
                frameSize[0] = screenWidth;
                frameSize[1] = (int) (((float) screenWidth) / (((float) aspectRatio.width) / ((float) aspectRatio.height)));
            }
        } else {
            // Wide or square ratios start from the full screen width: 16:9 on a 1080 screen gives
            // 1080 by 607, and 1:1 gives 1080 tall, which becomes 900 by 900 if the container is
            // only 900 high.
            frameSize[0] = screenWidth;
            frameSize[1] = (int) (((float) screenWidth) / (((float) aspectRatio.width) / ((float) aspectRatio.height)));
            if (frameSize[1] > frameHeight) {
                frameSize[0] = (int) ((((float) aspectRatio.width) / ((float) aspectRatio.height)) * ((float) frameHeight));
                frameSize[1] = frameHeight;
            }
        }
        // A new LayoutParams carries no constraints, so the frame is connected again to all four
        // container sides, which centers it in the container as in onCreateView.
        this.imageFrame.setLayoutParams(new ConstraintLayout.LayoutParams(frameSize[0], frameSize[1]));
        androidx.constraintlayout.widget.ConstraintSet constraintSet = new androidx.constraintlayout.widget.ConstraintSet();
        constraintSet.clone(this.containerLayout);
        constraintSet.connect(this.imageFrame.getId(), 3, this.containerLayout.getId(), 3);
        constraintSet.connect(this.imageFrame.getId(), 1, this.containerLayout.getId(), 1);
        constraintSet.connect(this.imageFrame.getId(), 4, this.containerLayout.getId(), 4);
        constraintSet.connect(this.imageFrame.getId(), 2, this.containerLayout.getId(), 2);
        constraintSet.applyTo(this.containerLayout);
    }
}
