package app.editor;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.helper.EditorHelper;
import app.editor.list.OnItemSelectedListener;
import app.editor.list.SelectionEvent;
import com.applovin.impl.F1_2;
import com.applovin.mediation.nativeAds.a_2;
import com.privotra.ads.loader.DispatchRunnable;
import com.privotra.ads.loader.NativeLoader;
import com.privotra.photoeditor.remover.R;
import com.privotra.photoeditor.remover.module.draw.SplashBrushView;
import com.privotra.photoeditor.remover.module.draw.SplashView;

/**
 * Full-screen dialog where the user brushes between a color image and its grayscale copy. Both
 * seek bars report to this class, and item selections re-tint the grayscale layer.
 */
public class SplashEditDialog extends BaseDialogFragment
        implements SeekBar.OnSeekBarChangeListener, OnItemSelectedListener {

    /**
     * Static, so it outlives a single dialog view; onDestroyView clears it together with
     * sizeSeekBar.
     */
    public static SplashBrushView brushView;
    public Bitmap originalBitmap;
    public Bitmap grayBitmap;
    public SplashView splashView;
    public static SeekBar sizeSeekBar;
    public SeekBar alphaSeekBar;
    public ImageView firstIcon, secondIcon, thirdIcon;
    public ConstraintLayout rootLayout;
    public TextView sizeLabel, alphaLabel;

    public EditorHelper helper;
    public static Bitmap cachedBitmap;

    /**
     * Returns a new bitmap of the same size holding a desaturated copy of the source. Saturation 0
     * collapses each pixel's color channels to one luminance-weighted value, and the source is
     * left unchanged.
     */
    public static Bitmap toGrayscale(Bitmap srcBitmap) {
        Bitmap bmpRes = Bitmap.createBitmap(srcBitmap.getWidth(), srcBitmap.getHeight(),
                Bitmap.Config.ARGB_4444);
        Canvas canvasResult = new Canvas(bmpRes);
        Paint paint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);
        ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(colorMatrix);
        paint.setColorFilter(colorMatrixColorFilter);
        canvasResult.drawBitmap(srcBitmap, 0.0f, 0.0f, paint);
        return bmpRes;
    }


    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, android.os.Bundle savedInstanceState) {
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            // A window feature has to be requested before the dialog's content is installed, so it
            // is done here while the view is still being created.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        }
        View view = layoutInflater.inflate(R.layout.dialog_splash_edit,
                viewGroup, false);
        // Without a usable source image there is nothing to edit, so the dialog closes and returns
        // the bare inflated layout.
        if (originalBitmap == null || originalBitmap.isRecycled()) {
            dismissDialog();
            return view;
        }
        NativeLoader.INSTANCE.showNativeAdsWithTag(view.findViewById(R.id.fra_native),
                R.layout.native_ads_btn_top, R.layout.native_small_layout,
                NativeLoader.STYLE.BANNER,"BaseDialogFragment");

        rootLayout = view.findViewById(R.id.splash_edit_dialog);
        brushView = view.findViewById(R.id.draw_view);
        splashView = view.findViewById(R.id.paint_view);
        grayBitmap = toGrayscale(originalBitmap);
        if (grayBitmap == null || grayBitmap.isRecycled()) {
            dismissDialog();
        }
        firstIcon = view.findViewById(R.id.draw_brush_size);
        secondIcon = view.findViewById(R.id.draw_brush_alpha);
        thirdIcon = view.findViewById(R.id.draw_brush_ghost);
        sizeLabel = view.findViewById(R.id.should_show_label);
        alphaLabel = view.findViewById(R.id.alpha);
        sizeSeekBar = view.findViewById(R.id.size);
        alphaSeekBar = view.findViewById(R.id.alpha_seekBar);
        // Size progress runs 0..100 and alpha progress 0..240. The +10 and +15 offsets used below
        // shift these to brush sizes of 10..110 scaled pixels and alpha values of 15..255.
        sizeSeekBar.setMax(100);
        alphaSeekBar.setMax(240);
        // Listeners are attached before the initial setProgress calls, so any change made there
        // goes through onProgressChanged and fills in the labels.
        sizeSeekBar.setOnSeekBarChangeListener(this);
        alphaSeekBar.setOnSeekBarChangeListener(this);
        // Inverse of the mapping in onProgressChanged: a brushSize of 20 at scale 2 gives
        // round(40) - 10 = 30.
        sizeSeekBar.setProgress((int) Math.round(splashView.brushSize * splashView.scale) - 10);
        alphaSeekBar.setProgress(splashView.brushAlpha - 15);
        // Both layers and the size bar are handed to the view before initialize runs.
        splashView.setColorBitmap(originalBitmap);
        splashView.setGrayBitmap(grayBitmap);
        splashView.setSeekBarSize(sizeSeekBar);
        splashView.initialize();

        view.findViewById(R.id.Back)
                .setOnClickListener(new SplashApplyClickListener(this));
        view.findViewById(R.id.AddEffect)
                .setOnClickListener(new FragmentClickListener(this));
        view.findViewById(R.id.draw_brush_size)
                .setOnClickListener(new ResetSplashClickListener(this));
        view.findViewById(R.id.draw_brush_alpha)
                .setOnClickListener(new TabSelectClickListener(this));
        view.findViewById(R.id.Auto)
                .setOnClickListener(new a_2(this, 13));
        view.findViewById(R.id.Add)
                .setOnClickListener(new ZoomStepClickListener(this));
        view.findViewById(R.id.draw_brush_ghost)
                .setOnClickListener(new SplashMoveModeClickListener(this));

        splashView.post(new DispatchRunnable(this, 15));
        return view;
    }

    /**
     * Hands the apply flag to a task run on the activity's UI thread, so it can be called from any
     * thread; onCancel passes false.
     */
    public final void notifyDismiss(boolean apply) {
        activity.runOnUiThread(new F1_2(20, this, apply));
    }

    @Override
    public final void onCancel(@NonNull DialogInterface dialog) {
        notifyDismiss(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the static references keeps the destroyed views from staying reachable through
        // the class.
        brushView = null;
        sizeSeekBar = null;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        if (seekBar == alphaSeekBar) {
            // Moving the alpha bar switches the preview out of size mode and redraws it with the
            // current brush size at the new alpha, progress + 15.
            brushView.sizeMode = false;
            brushView.setShapeRadiusRatio(splashView.brushSize);
            ((Paint) brushView.brush.paint).setAlpha(alphaSeekBar.getProgress() + 15);
            brushView.invalidate();
            splashView.brushAlpha = i + 15;
            splashView.updateBrush();
            // The label shows alpha progress as a percentage of the bar's maximum: progress 120 of
            // max 240 gives 50.
            String alpha = String.valueOf((int) ((float) i / alphaSeekBar.getMax() * 100f));
            alphaLabel.setText(alpha);

        }
        if (seekBar == sizeSeekBar) {
            // Progress is offset by 10 and then divided by the view's scale, so progress 30 at
            // scale 2 gives a brush size of 20 in bitmap units.
            splashView.brushSize = (((float) sizeSeekBar.getProgress() + 10) / splashView.scale);
            splashView.updateBrush();
            String value = String.valueOf(i);
            sizeLabel.setText(value);

        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onItemSelected(SelectionEvent event) {
        // Each selection starts from a fresh grayscale copy of the original, so tints do not stack
        // across selections.
        grayBitmap = toGrayscale(originalBitmap);
        Bitmap bmpRes = grayBitmap;
        Canvas canvasResult = new Canvas(bmpRes);
        Paint paint = new Paint();
        // The selected position is unpacked as a packed ARGB color: 0xFF804020 gives A 255, R 128,
        // G 64, B 32.
        int R = (event.position >> 16) & 0xFF;
        int G = (event.position >> 8) & 0xFF;
        int B = event.position & 0xFF;
        int A = (event.position >> 24) & 0xFF;
        // Scale each channel of the grayscale copy by the selected ARGB color
        float[] colorTransform = {
                R / 256f, 0.0f, 0.0f, 0.0f, 0,
                0.0f, G / 256f, 0.0f, 0.0f, 0,
                0.0f, 0.0f, B / 256f, 0.0f, 0,
                0.0f, 0.0f, 0.0f, A / 256f, 0,
        };
        // With that example color the red factor is 128/256 = 0.5, so gray pixels keep half their
        // red level, a quarter of their green and an eighth of their blue. The fifth column of
        // zeros adds no offset.
        ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(colorTransform);
        paint.setColorFilter(colorMatrixColorFilter);
        canvasResult.drawBitmap(grayBitmap, 0.0f, 0.0f, paint);
        // The tinted bitmap replaces the view's bitmap, and the view's matrix values are copied
        // into values before refresh redraws.
        splashView.bitmap = grayBitmap;
        splashView.matrix.getValues(splashView.values);
        splashView.refresh();
    }


}
