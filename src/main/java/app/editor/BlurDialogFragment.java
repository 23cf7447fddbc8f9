/*
 * Lets the user brush a blur onto inputBitmap. onCreateView blurs a copy at the BlurView's current
 * radius and gives the sharp and blurred bitmaps to the BlurView. It also wires a size bar, a blur
 * bar and option buttons to listener objects that each hold this fragment. inputBitmap must be set
 * before the view is created; if it is null or recycled, the dialog dismisses itself. Dragging a
 * bar updates the brush preview live, releasing the blur bar starts a background task with the new
 * radius, and cancelling reports false on the UI thread.
 */
package app.editor;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.core.content.ContextCompat;
import com.privotra.photoeditor.remover.module.draw.BrushPaint;
import app.util.BitmapBlurUtil;
import app.helper.EditorHelper;

import com.privotra.ads.loader.DispatchRunnable;
import com.privotra.ads.loader.NativeLoader;
import com.privotra.photoeditor.R;
import com.privotra.photoeditor.remover.module.draw.BlurBrushView;
import com.privotra.photoeditor.remover.module.draw.BlurView;

/**
 * Dialog Blur - Cho phép người dùng áp dụng hiệu ứng blur lên ảnh.
 */
public class BlurDialogFragment extends BaseDialogFragment implements SeekBar.OnSeekBarChangeListener {

    public static final int DEFAULT_MODE = 0;

    public Bitmap inputBitmap;
    public Bitmap blurredBitmap;
    public BlurView blurView;
    public BlurBrushView brushView;
    public SeekBar sizeSeekBar, blurSeekBar;
    public TextView sizeValueText, blurValueText;
    public EditorHelper brushSettings;
    public ConstraintLayout controlLayout;
    public ImageView firstOption, secondOption, thirdOption;
    public Bitmap previewBitmap;

    /**
     * Selects the first option and dims the other two. It then puts inputBitmap back into the
     * BlurView, resets its canvas and sets its scale to 1 before reapplying the matrix and
     * redrawing. It needs the views found in onCreateView's successful branch.
     */
    public static void applyBlurState(BlurDialogFragment dialog) {
        dialog.firstOption.setBackgroundResource(R.drawable.ink_button);
        dialog.secondOption.setBackgroundResource(R.drawable.animation);
        dialog.thirdOption.setBackgroundResource(R.drawable.animation);
        dialog.firstOption.setColorFilter(ContextCompat.getColor(dialog.activity, R.color.originalText));
        dialog.secondOption.setColorFilter(ContextCompat.getColor(dialog.activity, R.color.info));
        dialog.thirdOption.setColorFilter(ContextCompat.getColor(dialog.activity, R.color.info));
        dialog.blurView.baseBitmap = dialog.inputBitmap;
        dialog.blurView.resetCanvas();
        dialog.blurView.scale = 1f;
        dialog.blurView.applyScale();
        dialog.blurView.updateMatrix();
        dialog.blurView.refresh();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        if (getDialog() != null) {
            // Window features must be requested before the dialog content is set, which is why
            // this runs first.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            );
        }

        View root = inflater.inflate(R.layout.fragment_tool_blur, container, false);

        // The layout is still returned, but no view is looked up or wired, so every view field
        // stays null.
        if (inputBitmap == null || inputBitmap.isRecycled()) {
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

        controlLayout = root.findViewById(R.id.crop_controls);

        blurView = root.findViewById(R.id.bluroutput);
        // The starting blur is computed once here, at the BlurView's default radius.
        blurredBitmap = BitmapBlurUtil.blur(inputBitmap, blurView.blurRadius);
        if (blurredBitmap != null && !blurredBitmap.isRecycled()) {

            firstOption = root.findViewById(R.id.option_brush_blur);
            secondOption = root.findViewById(R.id.option_blur_shadow);
            thirdOption = root.findViewById(R.id.option_brush_all_blur);
            sizeSeekBar = root.findViewById(R.id.seek_bar_size_blur);
            blurSeekBar = root.findViewById(R.id.seek_bar_opacity_blur);
            sizeValueText = root.findViewById(R.id.value_size);
            blurValueText = root.findViewById(R.id.value_opacity);
            brushView = root.findViewById(R.id.brush_view);
            // Uses the layout's starting progress before the next line moves the bar; progress 25
            // of max 100 gives 0.25.
            brushView.setShapeRadiusRatio((float) sizeSeekBar.getProgress() / sizeSeekBar.getMax());
            sizeSeekBar.setProgress((int) blurView.brushSize);
            blurSeekBar.setProgress(blurView.blurRadius);
            // Listeners are attached after both bars get their starting progress, so those
            // setProgress calls do not reach onProgressChanged.
            sizeSeekBar.setOnSeekBarChangeListener(this);
            blurSeekBar.setOnSeekBarChangeListener(this);

            blurView.setColorBitmap(inputBitmap);
            blurView.setBlurBitmap(blurredBitmap);
            blurView.setSeekBarSize(sizeSeekBar);
            blurView.setSeekBarBlur(blurSeekBar);
            blurView.setBrushView(brushView);
            blurView.resetCanvas();

            root.findViewById(R.id.apply_button).setOnClickListener(new SaveClickListener(this));
            root.findViewById(2131362306).setOnClickListener(new EditorActionListener(this));
            root.findViewById(R.id.option_brush_blur).setOnClickListener(new BlurPresetListener(this));
            root.findViewById(R.id.option_blur_shadow).setOnClickListener(new ShadowPresetListener(this));
            root.findViewById(R.id.first_option).setOnClickListener(new BlurToolClickListener(this));
            root.findViewById(R.id.second_option).setOnClickListener(new BlurRadiusClickListener(this));
            root.findViewById(R.id.option_brush_all_blur).setOnClickListener(new BlurModeClickListener(this));

            blurView.post(new DispatchRunnable(this, 3));
        }

        return root;
    }

    public final void notifyResult(boolean success) {
        // Callable from any thread; the result is delivered on the UI thread.
        activity.runOnUiThread(new com.applovin.impl.F1_2(6, this, success));
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        notifyResult(false);
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int seekId = seekBar.getId();
        if (seekId == R.id.seek_bar_opacity_blur) {
            // Blur bar: the preview leaves size mode and takes the blur bar's progress as paint
            // alpha, from 0 for clear to 255 for solid.
            brushView.sizeMode = false;
            brushView.setShapeRadiusRatio(blurView.brushSize);
            BrushPaint paintHolder = brushView.paintHolder;
            int progress1 = blurSeekBar.getProgress();
            ((Paint) paintHolder.paint).setAlpha(progress1);
            brushView.invalidate();

            // The radius changes at once, but the new radius only reaches BlurBitmapTask when the
            // drag ends.
            blurView.blurRadius = progress;
            blurView.refresh();
            // A percentage of the bar's max, truncated: with max 255, progress 128 gives 50.2,
            // shown as 50.
            String opacityText = String.valueOf((int) ((float) progress / blurSeekBar.getMax() * 100f));
            blurValueText.setText(opacityText);
        } else if (seekId == R.id.seek_bar_size_blur) {
            brushView.sizeMode = true;
            ((Paint) brushView.paintHolder.paint).setAlpha(255);
            brushView.setShapeRadiusRatio((10f + sizeSeekBar.getProgress()) / blurView.scale);
            brushView.invalidate();
            // Size is progress plus 10, divided by blurView.scale. Progress 0 at scale 1 gives 10,
            // and progress 20 at scale 2 gives (10 + 20) / 2 = 15.
            blurView.brushSize = (10f + sizeSeekBar.getProgress()) / blurView.scale;
            blurView.refresh();
            String sizeText = String.valueOf(progress);
            sizeValueText.setText(sizeText);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Only the blur bar does work on release, so the full-image blur runs once per drag rather
        // than on every progress step.
        if (seekBar == blurSeekBar) {
            new BlurBitmapTask(this, blurView.blurRadius, 1).execute(null);
        }
    }
}
