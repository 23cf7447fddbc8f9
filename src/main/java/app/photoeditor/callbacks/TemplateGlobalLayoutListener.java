package app.photoeditor.callbacks;

import android.view.ViewTreeObserver;

import androidx.viewpager.widget.ViewPager;

import com.privotra.photoeditor.remover.screen.TemplateFrameMagicActivity;

/**
 * One-shot layout listener for TemplateFrameMagicActivity that moves to the stored position once
 * views are laid out. Branch 0 jumps the ViewPager there, and any other branch scrolls the
 * RecyclerView.
 */
public final class TemplateGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TemplateFrameMagicActivity activity;
    public final int position;
    public final int branch;

    public TemplateGlobalLayoutListener(TemplateFrameMagicActivity templateFrameMagicActivity, int i, int i2) {
        this.branch = i2;
        this.activity = templateFrameMagicActivity;
        this.position = i;
    }

    @Override
    public final void onGlobalLayout() {
        int i = this.branch;
        int i2 = this.position;
        TemplateFrameMagicActivity host = this.activity;
        switch (i) {
            case 0:
                // The listener removes itself before paging, so later layout passes, including any
                // that setCurrentItem causes, do not call it again; false skips the page
                // animation.
                host.viewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewPager vp = host.viewPager;
                vp.setCurrentItem(i2, false);
                return;
            default:
                // The scroll is requested before removal here, but removal still limits the
                // listener to one call.
                host.recyclerView.smoothScrollToPosition(i2);
                host.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                return;
        }
    }
}
