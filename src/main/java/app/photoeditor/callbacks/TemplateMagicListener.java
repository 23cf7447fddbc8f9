package app.photoeditor.callbacks;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.privotra.ads.UtilsAds;
import com.privotra.photoeditor.remover.R;
import com.privotra.photoeditor.remover.module.magic.model.FrameMagicCategoryHomeModel;
import com.privotra.photoeditor.remover.screen.TemplateFrameMagicActivity;

import app.category.CategoryTabListener;
import app.editor.list.TemplateListAdapter;
import app.frame.FrameItemListener;
import app.remover.Logger;

/**
 * Handles two picks on the magic-frame screen. A category tab moves the ViewPager, the adapter's
 * highlight and the RecyclerView to the same index. A frame tap with a network connection shows an
 * interstitial whose close callback, TemplateSelectionCallback branch 1, carries the frame onward.
 * Without a connection it shows a no-internet message.
 */
public final class TemplateMagicListener implements CategoryTabListener, FrameItemListener {
    public final TemplateFrameMagicActivity activity;

    public TemplateMagicListener(TemplateFrameMagicActivity templateFrameMagicActivity) {
        this.activity = templateFrameMagicActivity;
    }

    @Override
    public final void onCategorySelected(int i) {
        TemplateFrameMagicActivity templateActivity = this.activity;
        // Each view is null-checked on its own, so a missing one is skipped while the others still
        // follow index i.
        ViewPager vp = templateActivity.viewPager;
        if (vp != null)
            vp.setCurrentItem(i);
        TemplateListAdapter adapterObj = templateActivity.adapter;
        if (adapterObj != null)
            adapterObj.setSelectedPosition(i);
        RecyclerView rv = templateActivity.recyclerView;
        if (rv != null)
            rv.smoothScrollToPosition(i);
    }

    @Override
    public final void onFrameSelected(FrameMagicCategoryHomeModel frameMagicCategoryHomeModel, int position) {
        int defaultPosition = TemplateFrameMagicActivity.DEFAULT_POSITION;
        TemplateFrameMagicActivity host = this.activity;
        host.getClass();
        // A null model is ignored without any message or ad.
        if (frameMagicCategoryHomeModel != null) {
            // Connectivity is checked before the ad, so an offline tap shows msg_ads_no_internet
            // and never reaches the picker route.
            if (UtilsAds.isConnectionAvailable(host))
                host.showInterstitialIfAllowed(new TemplateSelectionCallback(host, frameMagicCategoryHomeModel, position, 1), 40000);
            else
                Logger.showMessage(host.getApplicationContext(), host.getString(R.string.msg_ads_no_internet));
        }
    }
}
