/*
 * One global-layout listener serves three screens, chosen by mode. Mode 0 scrolls a
 * FrameMagicFragment's frame list, 1 scrolls a FrameMagicDialogFragment's frame recycler, and any
 * other value jumps a TemplateFrameArtAllActivity's pager to position. Each branch unregisters the
 * listener, so the action runs on the first layout pass only.
 */
package app.editor;

import android.view.ViewTreeObserver;

import androidx.viewpager.widget.ViewPager;

import com.privotra.photoeditor.remover.screen.TemplateFrameArtAllActivity;

public final class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object target;
    public final int position;
    public final int mode;

    public LayoutReadyListener(Object target, int position, int mode) {
        this.mode = mode;
        this.target = target;
        this.position = position;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        int mode = this.mode;
        int position = this.position;
        // target must have the class that matches mode; a mismatch throws ClassCastException at
        // the cast below.
        Object target = this.target;
        switch (mode) {
            case 0:
                FrameMagicFragment frameMagicFragment = (FrameMagicFragment) target;
                frameMagicFragment.frameList.smoothScrollToPosition(position);
                frameMagicFragment.frameList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                return;
            case 1:
                FrameMagicDialogFragment frameMagicDialogFragment = (FrameMagicDialogFragment) target;
                frameMagicDialogFragment.frameRecycler.smoothScrollToPosition(position);
                frameMagicDialogFragment.frameRecycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                return;
            default:
                TemplateFrameArtAllActivity templateFrameArtAllActivity = (TemplateFrameArtAllActivity) target;
                templateFrameArtAllActivity.templatePager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewPager viewPager = templateFrameArtAllActivity.templatePager;
                // false jumps straight to the page with no scroll animation.
                viewPager.setCurrentItem(position, false);
                return;
        }
    }
}
