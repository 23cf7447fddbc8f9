/*
 * Shows a dialog over sourceBitmap, which must be set and not recycled before the view is created;
 * otherwise the dialog dismisses itself. onCreateView fills two horizontal lists, one from
 * AssetBitmapLoader.getItems() and one from a fixed set of fifteen drawable IDs, each with its own
 * listener. Two tab labels get click handlers, each paired with one list's adapter. selectSticker
 * reads stickerView, which must be assigned before it runs. It picks a mode for stickerView from
 * the list position and decodes that item's drawable into stickerView.preview, reusing the
 * existing preview bitmap's memory when it can.
 */
package app.editor;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.EventDispatcher2;
import app.core.SizeSeekListener;
import app.editor.list.StyleOptionAdapter;
import app.mirror.IndexedValue;
import app.mirror.MirrorView;
import app.photoeditor.callbacks.BaseActivity;
import assets.AssetBitmapLoader;
import com.privotra.ads.loader.DispatchRunnable;
import com.privotra.ads.loader.NativeLoader;

import java.util.ArrayList;

/**
 * Dialog with two horizontal item lists over a preview of the source bitmap.
 */
public class StickerDialogFragment extends BaseDialogFragment {

    public static final int DEFAULT_OFFSET = 0;

    public RelativeLayout adContainer;
    /**
     * Passed to stickerView.relayout on every selection.
     */
    public int offsetX = DEFAULT_OFFSET;
    public int offsetY = DEFAULT_OFFSET;
    public MirrorView stickerView;
    public RecyclerView stickerList;
    public RecyclerView recentList;
    public EditorHost host;
    public Bitmap sourceBitmap;
    /**
     * Click target for the recentList adapter.
     */
    public final SizeSeekListener recentListener = new SizeSeekListener(this, 17);
    /**
     * Click target for the stickerList adapter.
     */
    public final EventDispatcher2 stickerListener = new EventDispatcher2(this, 15);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            // requestFeature must run before the dialog's content is set, so it happens here
            // before the view is returned.
            window.requestFeature(1);
            getDialog().getWindow().setFlags(1024,1024);
        }

        View rootView = inflater.inflate(2131558511, container, false);

        // The guard returns an unwired view, leaving both lists and all listeners unset.
        if (this.sourceBitmap == null || this.sourceBitmap.isRecycled()) {
            dismissDialog();
            return rootView;
        }

        NativeLoader.INSTANCE.showNativeAdsWithTag((ViewGroup) rootView.findViewById(2131361977), 2131558567, 2131558641, NativeLoader.STYLE.BANNER, "BaseDialogFragment");

        this.adContainer = rootView.findViewById(2131362226);
        // Posted so it runs after onCreateView returns rather than during inflation.
        this.adContainer.post(new DispatchRunnable(this, 10));
        rootView.findViewById(2131362310).setOnClickListener(new BaseDialogDismissClickListener(this));
        rootView.findViewById(2131362350).setOnClickListener(new ProcessClickListener(this));
        this.stickerList = rootView.findViewById(2131362710);
        requireContext();
        this.stickerList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        BaseActivity baseActivity = this.activity;
        // selectSticker indexes this same list, so positions from the sticker adapter line up with
        // the resource IDs read there.
        ArrayList stickerAssets = AssetBitmapLoader.getItems();
        StyleOptionAdapter stickerAdapter = new StyleOptionAdapter(baseActivity, stickerAssets, this.stickerListener);
        this.stickerList.setAdapter(stickerAdapter);

        this.recentList = rootView.findViewById(2131362709);
        requireContext();
        this.recentList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        BaseActivity baseActivity2 = this.activity;
        ArrayList recentAssets = new ArrayList();
        // The adapter keeps this order, so list positions follow the order of these fifteen
        // entries.
        recentAssets.add(new IndexedValue(2131231525));
        recentAssets.add(new IndexedValue(2131231532));
        recentAssets.add(new IndexedValue(2131231533));
        recentAssets.add(new IndexedValue(2131231534));
        recentAssets.add(new IndexedValue(2131231535));
        recentAssets.add(new IndexedValue(2131231536));
        recentAssets.add(new IndexedValue(2131231537));
        recentAssets.add(new IndexedValue(2131231538));
        recentAssets.add(new IndexedValue(2131231539));
        recentAssets.add(new IndexedValue(2131231526));
        recentAssets.add(new IndexedValue(2131231527));
        recentAssets.add(new IndexedValue(2131231528));
        recentAssets.add(new IndexedValue(2131231529));
        recentAssets.add(new IndexedValue(2131231530));
        recentAssets.add(new IndexedValue(2131231531));

        StyleOptionAdapter recentAdapter = new StyleOptionAdapter(baseActivity2, recentAssets, this.recentListener);
        this.recentList.setAdapter(recentAdapter);

        TextView sticker = rootView.findViewById(2131362286);
        TextView recent = rootView.findViewById(2131362285);
        // Each tab label gets both labels and one adapter, so its handler can update both labels
        // for its own list.
        sticker.setOnClickListener(new TabClickListener(this, sticker, recent, stickerAdapter));
        recent.setOnClickListener(new ModeSwitchClickListener(this, sticker, recent, recentAdapter));
        return rootView;
    }

    public final void selectSticker(final int position) {
        this.stickerView.drawPreview = true;
        // positions 16-19 keep their own mode, later ones are shifted down by four,
        // the rest alternate between modes 0 and 1
        if (position > 15 && position < 20) {
            this.stickerView.setCurrentMode(position);
        } else if (position > 19) {
            this.stickerView.setCurrentMode(position - 4);
        } else if (position % 2 == 0) {
            this.stickerView.setCurrentMode(0);
        } else {
            this.stickerView.setCurrentMode(1);
        }
        this.stickerView.relayout(this.offsetX, this.offsetY, false);
        // Position must lie within AssetBitmapLoader.getItems(), or the get call throws.
        int resId = ((IndexedValue) AssetBitmapLoader.getItems().get(position)).value;
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // With no reusable preview, only the bounds are decoded, since inJustDecodeBounds returns
        // no pixels but fills outWidth and outHeight. A blank ARGB_8888 bitmap of that size is
        // then allocated as the reuse target.
        if (this.stickerView.preview == null || this.stickerView.preview.isRecycled()) {
            opt.inJustDecodeBounds = true;
            opt.inMutable = true;
            BitmapFactory.decodeResource(getResources(), resId, opt);
            this.stickerView.preview = Bitmap.createBitmap(opt.outWidth, opt.outHeight, Bitmap.Config.ARGB_8888);
        }
        // Full-size decode into the existing preview through inBitmap, avoiding a new allocation
        // when the sizes fit.
        opt.inJustDecodeBounds = false;
        opt.inSampleSize = 1;
        opt.inBitmap = this.stickerView.preview;
        try {
            this.stickerView.preview = BitmapFactory.decodeResource(getResources(), resId, opt);
        } catch (Exception e) {
            // If decoding into the old bitmap fails, for example because a new drawable does not
            // fit its size, the old preview is released. A fresh bitmap is then decoded without
            // reuse.
            if (this.stickerView.preview != null && !this.stickerView.preview.isRecycled()) {
                this.stickerView.preview.recycle();
            }
            this.stickerView.preview = BitmapFactory.decodeResource(getResources(), resId);
        }

        // Schedules a redraw so the new mode and preview appear.
        this.stickerView.postInvalidate();
    }
}
