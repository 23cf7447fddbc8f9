/*
 * Lays a colored mask over the source image. onCreateView shows a native ad, sets a translucent
 * result view over the preview, and feeds one swatch array to both the palette adapter and a touch
 * dispatcher that holds this fragment. applyColorMask turns a per-pixel byte mask into an ARGB
 * bitmap, tints it with selectedColor, blurs it with GPUImage and overlays it onto a copy of
 * sourceBitmap shown in resultView. sourceBitmap must be set before the view is created, or the
 * dialog dismisses itself. Cancelling reports false on the UI thread.
 */
package app.editor;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.list.SwatchAdapter;
import app.helper.EditorHelper;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;
import app.adjust.RecyclerTouchListener;
import app.palette.ColorPalette;
import app.transition.CaseDispatcher;

import com.privotra.ads.loader.DispatchRunnable;
import com.privotra.ads.loader.NativeLoader;
import com.privotra.photoeditor.R;

/**
 * Dialog Color Mask - Cho phép người dùng áp dụng mask màu lên ảnh.
 * Hỗ trợ chọn màu từ bảng màu.
 */
public class ColorMaskDialogFragment extends BaseDialogFragment {

    public static final int DEFAULT_MODE = 0;

    public ConstraintLayout rootLayout;
    public RelativeLayout toolbarLayout;
    public ImageView previewView, resultView;
    public Bitmap sourceBitmap, resultBitmap;
    public EditorHelper touchHelper;
    /**
     * One mask byte per pixel, in the form applyColorMask decodes; starts as null.
     */
    public byte[] maskData = null;
    /**
     * Transparent until a swatch is picked, so value-1 mask pixels come out fully transparent.
     */
    public int selectedColor = Color.TRANSPARENT;

    public final SeekBarListener seekListener = new SeekBarListener(this, 5);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            );
        }

        View root = inflater.inflate(R.layout.fragment_color_mask, container, false);

        // Returns the bare layout without wiring any view, so every view field stays null.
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

        rootLayout = root.findViewById(R.id.crop_controls);
        toolbarLayout = root.findViewById(R.id.tool_lay);
        previewView = root.findViewById(R.id.cropimage);

        resultView = root.findViewById(R.id.pen);
        // 155 of 255 is about 61% opacity, letting the preview underneath show through.
        resultView.setImageAlpha(155);

        // The same array goes to the adapter and the dispatcher, so a touched position indexes the
        // same color in both.
        int[] swatches = ColorPalette.colors;

        RecyclerView colorRecyclerView = root.findViewById(R.id.palleterecyclerView);
        colorRecyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        SwatchAdapter swatchAdapter = new SwatchAdapter(swatches);
        colorRecyclerView.setAdapter(swatchAdapter);
        RecyclerTouchListener selectionTracker = new RecyclerTouchListener(activity,
                new CaseDispatcher(this, swatches, swatchAdapter, 13));
        colorRecyclerView.addOnItemTouchListener(selectionTracker);

        resultView.post(new DispatchRunnable(this, 9));

        // 0 cancels and 1 applies; see ColorMaskActionClickListener.
        root.findViewById(R.id.cancel_crop_button).setOnClickListener(new ColorMaskActionClickListener(this, 0));
        root.findViewById(R.id.done_crop_button).setOnClickListener(new ColorMaskActionClickListener(this, 1));

        SeekBar opacitySeek = root.findViewById(R.id.musicSeekBar2);
        opacitySeek.setOnSeekBarChangeListener(seekListener);

        return root;
    }

    /**
     * Áp dụng mask màu lên ảnh kết quả
     */
    public final void applyColorMask(byte[] maskBytes, Bitmap originalBitmap) {
        // A null image shows an error toast, while a null mask returns silently and leaves the
        // result view unchanged.
        if (originalBitmap == null) {
            Toast.makeText(activity, R.string.err_could_not_load_image, Toast.LENGTH_SHORT).show();
            return;
        }

        if (maskBytes == null) {
            return;
        }

        // Chuyển byte array thành mảng pixel
        int[] pixels = new int[maskBytes.length];

        // Value 1 takes the chosen swatch color and values 2 to 10 take fixed colors. Every other
        // value, including 0 and negative bytes, stays transparent; bytes {1, 7, 0} give
        // selectedColor, red and transparent.
        for (int i = 0; i < maskBytes.length; i++) {
            byte value = maskBytes[i];
            if (value == 1) {
                pixels[i] = selectedColor;
            } else if (value == 2) {
                pixels[i] = Color.BLUE;
            } else if (value == 3) {
                pixels[i] = Color.DKGRAY;
            } else if (value == 4) {
                pixels[i] = Color.YELLOW;
            } else if (value == 5) {
                pixels[i] = Color.LTGRAY;
            } else if (value == 6) {
                pixels[i] = Color.CYAN;
            } else if (value == 7) {
                pixels[i] = Color.RED;
            } else if (value == 8) {
                pixels[i] = Color.GRAY;
            } else if (value == 9) {
                pixels[i] = Color.MAGENTA;
            } else if (value == 10) {
                pixels[i] = Color.GREEN;
            } else {
                pixels[i] = Color.TRANSPARENT;
            }
        }

        // Reads pixels row by row with a stride equal to the image width, so maskBytes needs at
        // least width × height entries or createBitmap throws.
        Bitmap maskBitmap = Bitmap.createBitmap(pixels, 0, originalBitmap.getWidth(), originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        if (maskBitmap != null) {
            // The raw, unblurred mask is kept in resultBitmap; the composited image lives only in
            // the view.
            this.resultBitmap = maskBitmap;

            // Tạo ảnh kết quả với overlay mask
            Bitmap outputBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
            Bitmap inputBitmap = resultBitmap;

            Paint paint = new Paint();
            // OVERLAY blends the mask against the source pixels already drawn instead of covering
            // them.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.OVERLAY));
            // Multiplies each mask channel by the selected color's channel divided by 255, adding
            // nothing. A red mask pixel (255, 0, 0) under selectedColor (128, 200, 0) becomes
            // (128, 0, 0).
            paint.setColorFilter(new LightingColorFilter(selectedColor, 0));

            Canvas canvas = new Canvas(outputBitmap);
            // The source goes down first with no paint, giving the blend a base to mix with.
            canvas.drawBitmap(sourceBitmap, 0.0f, 0.0f, null);

            Bitmap blurredInput = null;

            try {
                GPUImage gpuImage = new GPUImage(activity);
                gpuImage.setFilter(new GPUImageGaussianBlurFilter(0.15f));
                gpuImage.setImage(inputBitmap);
                // Any exception or out-of-memory error here leaves blurredInput null.
                blurredInput = gpuImage.getBitmapWithFilterApplied(inputBitmap);
            } catch (Exception | OutOfMemoryError ignored) {
            }

            // Falls back to the sharp mask when blurring did not produce a bitmap.
            canvas.drawBitmap(blurredInput != null ? blurredInput : inputBitmap, 0.0f, 0.0f, paint);
            resultView.setImageBitmap(outputBitmap);
        } else {
            Toast.makeText(activity, R.string.err_could_not_load_image, Toast.LENGTH_SHORT).show();
        }
    }

    public final void notifyResult(boolean success) {
        // Callable from any thread; the result is reported on the UI thread.
        activity.runOnUiThread(new com.applovin.impl.F1_2(12, this, success));
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        notifyResult(false);
    }
}
