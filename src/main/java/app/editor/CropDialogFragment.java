/*
 * Presents a full-screen crop dialog over a bitmap handed in by show(), with a horizontal list of
 * aspect ratios, buttons wired to crop actions and a banner ad slot. show() must assign
 * sourceBitmap before the view is built, because onViewCreated closes the dialog when the bitmap
 * is null or recycled. Ratio picks from the adapter return through onRatioSelected, which switches
 * the crop view between free and custom-ratio modes. isDebounced gives callers a click gate backed
 * by lastClickTime.
 */
package app.editor;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privotra.views.simplecropview.CropMode;
import app.screen.ScreenInfo;
import app.editor.list.RatioAdapter;
import app.editor.list.RatioSelectListener;
import app.ratio.LayoutSelection;
import app.photoeditor.callbacks.BaseActivity;
import com.privotra.ads.loader.NativeLoader;
import com.privotra.views.simplecropview.SimpleCropImageView;
import com.privotra.photoeditor.remover.R;

public class CropDialogFragment extends BaseDialogFragment implements RatioSelectListener {
    public static final int NO_RESULT = 0;
    public BitmapCallback listener;
    public Bitmap sourceBitmap;
    public SimpleCropImageView cropView;
    /**
     * Starts at creation time, so a click within 400 ms of constructing the fragment is also
     * treated as a repeat and ignored.
     */
    public long lastClickTime = System.currentTimeMillis();

    /**
     * The fields are set on the new instance before show(), so they are in place when onCreateView
     * and onViewCreated run; the fragment tag is the class name.
     */
    public static void show(BaseActivity activity, BitmapCallback listener, Bitmap bitmap) {
        CropDialogFragment dialog = new CropDialogFragment();
        dialog.sourceBitmap = bitmap;
        dialog.listener = listener;
        dialog.show(activity.getSupportFragmentManager(), CropDialogFragment.class.getName());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        // getDialog() is null when the fragment is not shown as a dialog, so the window setup is
        // skipped then. Window features have to be requested before the window has content, which
        // is why this happens while the view is being created.
        if (getDialog() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        View view = inflater.inflate(R.layout.fragment_cropper, container, false);
        // The ad tag string is the same one TemplateDialogFragment passes for its banner.
        NativeLoader.INSTANCE.showNativeAdsWithTag((ViewGroup) view.findViewById(R.id.bannerLayout), R.layout.item_banner_layout, R.layout.include_shimmer_banner, NativeLoader.STYLE.BANNER, "BaseDialogFragment");

        androidx.fragment.app.FragmentActivity adapterData = requireActivity();
        int width = ScreenInfo.width;
        int height = ScreenInfo.height;
        String string = getResources().getString(R.string.drip_free);
        // The screen size and the free-label string seed the adapter's LayoutSelection; the
        // adapter reports picks back to this fragment through the listener assigned next.
        LayoutSelection SelectionEvent = new LayoutSelection(width, height, string);

        RatioAdapter ratioAdapter = new RatioAdapter(adapterData, SelectionEvent);
        ratioAdapter.listener = this;
        RecyclerView recyclerView = view.findViewById(R.id.image_list_ratio);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(ratioAdapter);

        cropView = view.findViewById(R.id.progressView);
        // The crop frame starts unconstrained until a ratio is picked.
        cropView.setCropMode(CropMode.FREE);

        view.findViewById(R.id.imageButton3).setOnClickListener(new ScreenClickListener(CropDialogFragment.this));
        view.findViewById(R.id.imageView33).setOnClickListener(new FragmentModeClickListener(CropDialogFragment.this));
        view.findViewById(R.id.imageView28).setOnClickListener(new FlipCropHorizontalListener(CropDialogFragment.this));
        view.findViewById(R.id.downloadButton).setOnClickListener(new FlipCropVerticalListener(CropDialogFragment.this));
        view.findViewById(R.id.imageButton7).setOnClickListener(new com.applovin.mediation.nativeAds.a_2(CropDialogFragment.this, 11));

        RelativeLayout dripContainer = view.findViewById(R.id.dripContainer);
        dripContainer.setVisibility(View.GONE);

        view.findViewById(R.id.dismissButton).setOnClickListener(new BaseDialogDismissClickListener(CropDialogFragment.this));
        return view;
    }

    @Override
    public final void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        // The bitmap only arrives through show(); if it is missing or already recycled there is
        // nothing to crop, so the dialog closes instead of handing a dead bitmap to the view.
        if (sourceBitmap == null || sourceBitmap.isRecycled()) {
            dismiss();
            return;
        }
        // onViewCreated receives the view that onCreateView returned, so this lookup resolves to
        // the same widget as before.
        cropView = view.findViewById(R.id.progressView);
        cropView.setImageBitmap(sourceBitmap);
    }

    // Ignores a click that comes within 400 ms of the previous one
    @Override
    public final boolean isDebounced() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 400L) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    @Override
    public final void onRatioSelected(LayoutSelection SelectionEvent) {
        // Three outcomes: a 10:10 pick resets to free mode; a pair with a 0 in it leaves the
        // current mode and frame untouched; anything else, for example 16:9, becomes a custom
        // ratio of PointF(16, 9).
        int widthValue = SelectionEvent.width;
        int heightValue = SelectionEvent.height;

        // 10:10 stands for the free crop ratio
        if (widthValue == 10 && heightValue == 10) {
            cropView.setCropMode(CropMode.FREE);
        } else {
            int rotationDegree = cropView.rotationDegree;
            if (!(widthValue == 0 || heightValue == 0)) {
                // cropMode and customRatio are assigned directly, so both must be set before
                // updateFrame recomputes the frame with the rotation read from the view.
                cropView.cropMode = CropMode.CUSTOM;
                cropView.customRatio = new PointF(widthValue, heightValue);
                cropView.updateFrame(rotationDegree);
            }
        }
    }
}
