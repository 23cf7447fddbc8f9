package app.editor.list;

import android.view.View;

import app.editor.OverlayEffectDialog;
import effects.BlendMode;
import app.gpu.BlurProcessor;
import app.gpu.filters.BlendFilter;

import java.util.ArrayList;

/**
 * Applies the tapped blend mode to the overlay preview.
 */
public final class FilterItemClickListener implements View.OnClickListener {
    public final FilterViewHolder2 holder;

    public FilterItemClickListener(FilterViewHolder2 filterViewHolder2) {
        this.holder = filterViewHolder2;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        FilterViewHolder2 filterViewHolder2 = this.holder;
        StyleOptionAdapter styleOptionAdapter = filterViewHolder2.adapter;
        styleOptionAdapter.selectedPosition = filterViewHolder2.getLayoutPosition();
        BlendModeListener blendModeListener = (BlendModeListener) styleOptionAdapter.listener;
        ArrayList arrayList = (ArrayList) styleOptionAdapter.items;
        BlendMode blendMode = ((BlendModeItem) arrayList.get(styleOptionAdapter.selectedPosition)).mode;
        // The adapter's listener must be an OverlayEffectDialog, or this cast throws.
        OverlayEffectDialog overlayEffectDialog = (OverlayEffectDialog) blendModeListener;
        overlayEffectDialog.selectedMode = blendMode;
        BlendFilter createBlendFilter = OverlayEffectDialog.createBlendFilter(blendMode);
        createBlendFilter.setBitmap(overlayEffectDialog.blendedBitmap);
        overlayEffectDialog.filterPipeline.setFilter(createBlendFilter);
        // Filter and image are both set before rendering, so the preview shows the new mode.
        overlayEffectDialog.filterPipeline.setImage(overlayEffectDialog.overlayBitmap);
        overlayEffectDialog.filterPipeline.render();
        BlurProcessor filterPipeline = overlayEffectDialog.filterPipeline;
        overlayEffectDialog.effectPhotoView.setFilterBitmap(filterPipeline.getFilteredBitmap(filterPipeline.image));
        // Rebinds all rows so the highlight moves to the tapped one.
        styleOptionAdapter.notifyDataSetChanged();
    }
}
