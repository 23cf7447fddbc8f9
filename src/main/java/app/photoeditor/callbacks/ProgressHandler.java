package app.photoeditor.callbacks;

import android.os.Handler;

import app.tasks.PostedPageRunnable;

/**
 * Page-change listener that, when a page is selected, posts a PostedPageRunnable with the page
 * index. The code depends on branch: 7 for 0, 9 for 1, and 11 otherwise.
 */
public final class ProgressHandler extends androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener {
    public final BaseActivity host;
    public final int branch;

    public ProgressHandler(BaseActivity baseActivity, int i) {
        this.branch = i;
        this.host = baseActivity;
    }

    @Override
    public final void onPageSelected(int i) {
        int i2 = this.branch;
        switch (i2) {
            case 0:
                // new Handler() binds to the calling thread's looper, so the runnable runs after
                // onPageSelected returns rather than inside it.
                new Handler().post(new PostedPageRunnable(this, i, 7));
                return;
            case 1:
                new Handler().post(new PostedPageRunnable(this, i, 9));
                return;
            default:
                new Handler().post(new PostedPageRunnable(this, i, 11));
                return;
        }
    }
}
