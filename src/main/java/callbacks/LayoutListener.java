package callbacks;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.privotra.photoeditor.remover.screen.TemplateActivity;

/**
 * Sizes the template screen's collage area once its root has been laid out: the collage and the
 * sticker layer above it become the largest square that fits the root, centred in it, and the
 * activity's collage size follows. Runs once, then unregisters itself.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TemplateActivity activity;
    public final RelativeLayout root;

    public LayoutListener(TemplateActivity activity, RelativeLayout root) {
        this.activity = activity;
        this.root = root;
    }

    @Override
    public void onGlobalLayout() {
        int side = Math.min(this.root.getWidth(), this.root.getHeight());
        // Nothing measured yet: wait for the next layout pass.
        if (side <= 0) {
            return;
        }
        this.root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        TemplateActivity activity = this.activity;
        activity.screenWidth = side;
        activity.screenHeight = side;
        fit(activity.collageContainer, side);
        fit(activity.stickerContainer, side);
    }

    private static void fit(ViewGroup view, int side) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            return;
        }
        params.width = side;
        params.height = side;
        if (params instanceof RelativeLayout.LayoutParams) {
            // 13 is RelativeLayout.CENTER_IN_PARENT.
            ((RelativeLayout.LayoutParams) params).addRule(13, -1);
        }
        view.setLayoutParams(params);
    }
}
