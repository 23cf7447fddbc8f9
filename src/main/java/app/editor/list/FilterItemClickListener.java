/*
 * Handles a tap on a blend mode row. The row becomes the selection and its mode is stored on the
 * overlay effect dialog. A two-input blend filter for that mode is built and run over the dialog's
 * overlay bitmap in its GPU pipeline, and the rendered bitmap is shown in the dialog's photo view.
 * All rows are then rebound so the selection mark follows.
 */
package app.editor.list;

import android.view.View;

import app.editor.OverlayEffectDialog;
import effects.BlendMode;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;

import java.util.ArrayList;

public final class FilterItemClickListener implements View.OnClickListener {
    public final BlendModeViewHolder holder;

    public FilterItemClickListener(BlendModeViewHolder filterViewHolder2) {
        this.holder = filterViewHolder2;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        BlendModeViewHolder filterViewHolder2 = this.holder;
        StyleOptionAdapter styleOptionAdapter = filterViewHolder2.adapter;
        // The selection index is set first because the next lines read the tapped item back
        // through it.
        styleOptionAdapter.selectedPosition = filterViewHolder2.getLayoutPosition();
        // The adapter's listener has to be the OverlayEffectDialog itself, since it is cast to
        // that type two lines below.
        EffectSelectionCallback blendModeListener = (EffectSelectionCallback) styleOptionAdapter.listener;
        ArrayList arrayList = (ArrayList) styleOptionAdapter.items;
        BlendMode blendMode = ((BlendModeItem) arrayList.get(styleOptionAdapter.selectedPosition)).mode;
        OverlayEffectDialog overlayEffectDialog = (OverlayEffectDialog) blendModeListener;
        overlayEffectDialog.selectedMode = blendMode;
        GPUImageTwoInputFilter createBlendFilter = OverlayEffectDialog.createBlendFilter(blendMode);
        // setBitmap gives the blend filter its second input; the image passed to the pipeline next
        // is the first input it blends over.
        createBlendFilter.setBitmap(overlayEffectDialog.blendedBitmap);
        overlayEffectDialog.filterPipeline.setFilter(createBlendFilter);
        overlayEffectDialog.filterPipeline.setImage(overlayEffectDialog.overlayBitmap);
        overlayEffectDialog.filterPipeline.requestRender();
        GPUImage filterPipeline = overlayEffectDialog.filterPipeline;
        // getBitmapWithFilterApplied renders the current image through the current filter
        // off-screen and returns a new bitmap for the photo view.
        overlayEffectDialog.effectPhotoView.setFilterBitmap(filterPipeline.getBitmapWithFilterApplied());
        styleOptionAdapter.notifyDataSetChanged();
    }
}
