/*
 * Builds a motion shadow dialog that stacks faded copies of shadowBitmap along an angle over
 * sourceBitmap. onCreateView sets up three sliders, each backed by an EffectSeekBarListener:
 * opacity from 0 to 100 percent stored as alpha 0-255, copies from 0 to 10, and angle from 0 to
 * 360 degrees stored as radians. Each slider writes a field on this fragment and calls drawShadow.
 * drawShadow composites into a fresh copy of the source, stores it in resultBitmap and shows it in
 * motionView. ApplyClickListener then treats a non-null resultBitmap as something to apply.
 */
package app.editor;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.listeners.GlobalLayoutDispatcher;
import com.applovin.impl.F1_2;
import com.privotra.ads.loader.NativeLoader;
import com.privotra.photoeditor.remover.functions.motion.MotionView;
import display.DisplayType;
import app.helper.EditorHelper;

/**
 * Motion shadow dialog: draws faded copies of an overlay bitmap along an angle over the source
 * bitmap, tunable by opacity, number of copies and angle.
 */
public class ShadowDialogFragment extends BaseDialogFragment {

    public static final int DEFAULT_OPACITY = 0;

    /**
     * Written by the angle slider in radians. drawShadow copies it into shadowAngle before
     * drawing.
     */
    public double angleRadians = 0.0D;
    /**
     * Number of faded copies, kept between 0 and 10 by the slider; 0 draws only the overlay.
     */
    public int copies = 3;
    public ConstraintLayout rootLayout;
    public EditorHelper toolHandler;
    public TextView copiesLabel;
    public SeekBar copiesSeekBar;
    /**
     * Alpha of the faded copies, from 0 to 255.
     */
    public int opacity = 200;
    public SeekBar opacitySeekBar;
    public MotionView motionView;
    public TextView opacityLabel;
    public TextView angleLabel;
    public SeekBar angleSeekBar;
    /**
     * drawShadow overwrites this with angleRadians before using it, so drawing follows the slider
     * value.
     */
    public double shadowAngle = Math.toRadians(30.0D);
    public Bitmap shadowBitmap;
    public Bitmap sourceBitmap;
    /**
     * Stays null until drawShadow has both bitmaps, then holds the latest composite.
     */
    public Bitmap resultBitmap;
    /**
     * Position of the overlay on the source, in source pixels. Copies are offset from this point.
     */
    public float offsetX = 0.0F;
    public float offsetY = 0.0F;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.requestFeature(1);
                getDialog().getWindow().setFlags(1024,1024);
            }
        }

        View rootView = inflater.inflate(2131558513, container, false);

        // With no usable source, the dialog dismisses itself and no listeners or sliders are set
        // up.
        if (this.sourceBitmap == null || this.sourceBitmap.isRecycled()) {
            dismissDialog();
            return rootView;
        }

        NativeLoader.INSTANCE.showNativeAdsWithTag((ViewGroup) rootView.findViewById(2131361977), 2131558567, 2131558641, NativeLoader.STYLE.BANNER, "BaseDialogFragment");

        this.rootLayout = rootView.findViewById(2131362525);
        rootView.findViewById(2131362313).setOnClickListener(new DismissFragmentClickListener(this));
        rootView.findViewById(2131362353).setOnClickListener(new ApplyClickListener(this));
        this.motionView = rootView.findViewById(2131362358);
        this.motionView.setDisplayType(DisplayType.FIT_TO_SCREEN);
        ViewTreeObserver observer = this.motionView.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new GlobalLayoutDispatcher(this, 11));
        this.opacitySeekBar = rootView.findViewById(2131362808);
        this.opacityLabel = rootView.findViewById(2131362988);
        this.copiesSeekBar = rootView.findViewById(2131362843);
        this.copiesLabel = rootView.findViewById(2131362987);
        this.angleSeekBar = rootView.findViewById(2131362850);
        this.angleLabel = rootView.findViewById(2131362989);
        if (this.opacitySeekBar != null) {
            this.opacitySeekBar.setMax(100);
            // The default alpha of 200 shows as 20000 / 255 = 78 percent. Moving the slider to 78
            // stores 19890 / 100 = 198, because of integer rounding in both directions.
            int opacityPercent = this.opacity * 100 / 255;
            this.opacityLabel.setText("" + opacityPercent);
            this.opacitySeekBar.setProgress(opacityPercent);
            this.opacitySeekBar.setOnSeekBarChangeListener(new EffectSeekBarListener(this, 2));
        }

        if (this.copiesSeekBar != null) {
            this.copiesSeekBar.setMax(10);
            // The listener is attached after this, so copies keeps its initial value until the bar
            // is moved, and the label and bar show that same value.
            this.copiesSeekBar.setProgress(this.copies);
            this.copiesLabel.setText("" + this.copies);
            this.copiesSeekBar.setOnSeekBarChangeListener(new EffectSeekBarListener(this, 1));
        }

        if (this.angleSeekBar != null) {
            // The bar works in degrees and starts at 0, matching the initial angleRadians of 0.
            this.angleSeekBar.setMax(360);
            this.angleSeekBar.setProgress(0);
            this.angleLabel.setText("0");
            this.angleSeekBar.setOnSeekBarChangeListener(new EffectSeekBarListener(this, 0));
        }

        return rootView;
    }

    public final void drawShadow() {
        this.shadowAngle = this.angleRadians;
        // Both bitmaps must exist with a nonzero size; otherwise nothing is drawn and resultBitmap
        // keeps its previous value.
        if (this.sourceBitmap != null && this.sourceBitmap.getWidth() > 0 && this.sourceBitmap.getHeight() > 0 && this.shadowBitmap != null && this.shadowBitmap.getWidth() > 0 && this.shadowBitmap.getHeight() > 0) {
            Bitmap overlayBitmap = this.shadowBitmap;
            int alpha = this.opacity;
            Bitmap shadowLayer = null;
            if (overlayBitmap != null && overlayBitmap.getWidth() > 0 && overlayBitmap.getHeight() > 0) {
                // The overlay is redrawn once with the opacity as paint alpha, and this faded
                // layer is reused for every copy.
                shadowLayer = Bitmap.createBitmap(overlayBitmap.getWidth(), overlayBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas shadowCanvas = new Canvas(shadowLayer);
                Paint paint = new Paint();
                paint.setAlpha(alpha);
                shadowCanvas.drawBitmap(overlayBitmap, 0.0F, 0.0F, paint);
            }

            if (shadowLayer != null) {
                Paint paint = new Paint();
                // A mutable copy, so sourceBitmap itself is never painted on and each redraw
                // starts from the clean source.
                Bitmap result = this.sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
                Canvas canvas = new Canvas(result);
                double cos = Math.cos(this.shadowAngle);
                double sin = Math.sin(this.shadowAngle);
                int copyCount = this.copies;
                if (copyCount > 0) {
                    // distance between consecutive copies, converted from dp to pixels
                    int spacing = (int) ((float) (180 / copyCount) * Resources.getSystem().getDisplayMetrics().density);

                    // Copies are drawn from the farthest to the nearest, so nearer copies cover
                    // farther ones. For example, 3 copies at density 2 give a spacing of (180 / 3)
                    // * 2 = 120 px, with copies at 360, 240 and 120 px. Integer division applies
                    // first, so 7 copies use 180 / 7 = 25 dp.
                    for (int copy = this.copies; copy > 0; --copy) {
                        double distance = spacing * copy;
                        // x adds and y subtracts because screen y grows downward. An angle of 0
                        // moves copies to the right, and 90 degrees moves them straight up. For
                        // example, distance 120 at angle 0 gives left = offsetX + 120 and top =
                        // offsetY.
                        float left = (float) (int) (distance * cos + (double) this.offsetX);
                        float top = (float) (int) ((double) this.offsetY - distance * sin);
                        canvas.drawBitmap(shadowLayer, left, top, (Paint) null);
                    }
                }

                // The unfaded overlay is drawn last, on top of all its copies.
                canvas.drawBitmap(this.shadowBitmap, this.offsetX, this.offsetY, paint);
                this.resultBitmap = result;
                this.motionView.setImageBitmap(this.resultBitmap);
            }
        }

        this.offsetX += 0.0F;
        this.offsetY += 0.0F;
    }

    public final void setLoading(boolean isLoading) {
        // Routed through runOnUiThread so callers off the main thread can change the loading
        // state.
        this.activity.runOnUiThread(new F1_2(14, this, isLoading));
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.setLoading(false);
    }
}
