package app.photoeditor.callbacks;

import android.view.ViewTreeObserver;

import androidx.viewpager.widget.ViewPager;

import com.privotra.photoeditor.remover.screen.TemplateFramePipActivity;

/**
 * One-shot layout listener for TemplateFramePipActivity that moves to a stored position after
 * layout. Branch 0 sets the ViewPager page and any other branch scrolls the RecyclerView.
 */
public final class TemplatePipLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TemplateFramePipActivity activity;
    public final int position;
    public final int branch;

    public TemplatePipLayoutListener(TemplateFramePipActivity templateFramePipActivity, int i, int i2) {
        this.branch = i2;
        this.activity = templateFramePipActivity;
        this.position = i;
    }

    @Override
    public final void onGlobalLayout() {
        int i = this.branch;
        int pos = this.position;
        TemplateFramePipActivity host = this.activity;
        switch (i) {
            case 0:
                // Removing itself before setCurrentItem keeps the page change's own layout pass
                // from calling this listener again; false makes the jump instant.
                host.viewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewPager vp = host.viewPager;
                vp.setCurrentItem(pos, false);
                return;
            default:
                // The scroll is started first and the listener removed right after, so it still
                // acts only once.
                host.recyclerView.smoothScrollToPosition(pos);
                host.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                return;
        }
    }
}
