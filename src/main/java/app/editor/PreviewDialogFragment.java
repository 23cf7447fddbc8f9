/*
 * Full-screen tool dialog that shows sourceBitmap in an image view. It hands its size, opacity and
 * hardness bars and its mode radio group to separate listener objects, each given this fragment.
 * Cancel and apply holders also get listeners that receive this fragment. sourceBitmap must be set
 * before the view is created; if it is null or recycled, the dialog dismisses itself and returns
 * the layout unwired. captureView turns a laid-out view into a bitmap.
 */
package app.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioGroup;

import app.core.HardnessSeekListener;
import app.core.SizeSeekListener;
import app.editor.core.ActionDispatcher;

import com.privotra.ads.loader.NativeLoader;
import com.privotra.photoeditor.R;
import com.privotra.views.indicatorseekbar.IndicatorSeekBar;

/**
 * Dialog công cụ hiển thị ảnh preview với các thanh size, opacity, hardness.
 */
public class PreviewDialogFragment extends BaseDialogFragment {

    public BitmapCallback tool;
    public ImageView previewView;      // Hiển thị ảnh preview
    public Bitmap sourceBitmap;        // Ảnh gốc
    public Bitmap maskBitmap;
    public Bitmap resultBitmap;

    public RadioGroup modeGroup;       // Nhóm mode
    public IndicatorSeekBar hardnessSeekBar;   // Thanh độ cứng brush
    public IndicatorSeekBar sizeSeekBar;       // Thanh kích thước brush
    public IndicatorSeekBar opacitySeekBar;    // Thanh độ trong suốt brush

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            );
        }

        View root = inflater.inflate(R.layout.fragment_tool_preview, container, false);

        // On this path no view field below is assigned, so the seek bars, modeGroup and
        // previewView stay null.
        if (sourceBitmap == null || sourceBitmap.isRecycled()) {
            dismissDialog();
            return root;
        }

        ViewGroup ad = root.findViewById(R.id.nativeAdContainer);
        NativeLoader.INSTANCE.showNativeAdsWithTag(
                ad,
                R.layout.layout_native_small,
                R.layout.layout_native_small_unity,
                NativeLoader.STYLE.BANNER,
                "BaseDialogFragment");

        sizeSeekBar = root.findViewById(R.id.r_size);
        opacitySeekBar = root.findViewById(R.id.r_opacity);
        hardnessSeekBar = root.findViewById(R.id.r_hardness);
        modeGroup = root.findViewById(R.id.r_mode_group_tool);

        previewView = root.findViewById(R.id.previewImageView);

        previewView.setImageBitmap(sourceBitmap);
        root.findViewById(R.id.cancel_crop_holder).setOnClickListener(new ActionClickListener(this));
        root.findViewById(R.id.apply_crop_holder).setOnClickListener(new DeferredClickListener(this));


        sizeSeekBar.setOnSeekChangeListener(new SizeSeekListener(this, 16));
        opacitySeekBar.setOnSeekChangeListener(new ActionDispatcher(this, 20));
        modeGroup.setOnCheckedChangeListener(new ClearSelectionListener(this));
        hardnessSeekBar.setOnSeekChangeListener(new HardnessSeekListener(this, 14));

        return root;
    }
    public final Bitmap captureView(View view) {
        // Uses the view's current size, so it needs a laid-out view: a width or height of 0 makes
        // createBitmap throw. Each call returns a new ARGB_8888 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Draws the view and its children as they currently render, at the canvas origin and at a
        // 1:1 pixel scale.
        view.draw(canvas);
        return bitmap;
    }
}
