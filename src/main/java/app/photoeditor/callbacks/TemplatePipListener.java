package app.photoeditor.callbacks;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.privotra.ads.UtilsAds;
import com.privotra.photoeditor.remover.R;
import com.privotra.photoeditor.remover.module.magic.model.FrameMagicCategoryHomeModel;
import com.privotra.photoeditor.remover.screen.TemplateFramePipActivity;

import app.category.CategoryTabListener;
import app.editor.list.TemplateListAdapter;
import app.frame.FrameItemListener;
import app.remover.Logger;

/**
 * Handles category and frame picks on the PIP frame screen. A category index drives the ViewPager,
 * the adapter highlight and the RecyclerView together. A frame tap goes through an interstitial to
 * TemplateSelectionCallback branch 2 when a connection is available, and otherwise shows a
 * no-internet message.
 */
public final class TemplatePipListener implements FrameItemListener, CategoryTabListener {
    public final TemplateFramePipActivity activity;

    public TemplatePipListener(TemplateFramePipActivity activityObj) {
        this.activity = activityObj;
    }

    @Override
    public final void onCategorySelected(int i) {
        // ViewPager, adapter and RecyclerView are each guarded separately, so any that is null is
        // skipped.
        TemplateFramePipActivity host = this.activity;
        ViewPager vp = host.viewPager;
        if (vp != null)
            vp.setCurrentItem(i);
        TemplateListAdapter adapterObj = host.adapter;
        if (adapterObj != null)
            adapterObj.setSelectedPosition(i);
        RecyclerView rv = host.recyclerView;
        if (rv != null)
            rv.smoothScrollToPosition(i);
    }

    @Override
    public final void onFrameSelected(FrameMagicCategoryHomeModel frameMagicCategoryHomeModel, int i) {
        int defaultPosition = TemplateFramePipActivity.DEFAULT_POSITION;
        TemplateFramePipActivity host = this.activity;
        host.getClass();
        // A null model does nothing; a valid one is only carried forward from the ad's close
        // callback.
        if (frameMagicCategoryHomeModel != null) {
            if (UtilsAds.isConnectionAvailable(host))
                host.showInterstitialIfAllowed(new TemplateSelectionCallback(host, frameMagicCategoryHomeModel, i, 2), 40000);
            else
                Logger.showMessage(host.getApplicationContext(), host.getString(R.string.msg_ads_no_internet));
        }
    }
}
