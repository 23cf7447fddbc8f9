/*
 * Adjusts the collage layout in one of two ways, chosen by mode. Mode 0 adds a centring rule to
 * the collage view's parent layout params. Any other mode resizes the editor container to the
 * collage ratio scaled by the view's screen width.
 */
package app.photoeditor.callbacks;

import android.graphics.PointF;
import android.widget.RelativeLayout;

import com.privotra.photoeditor.remover.screen.CollageActivity;

public final class CollageLayoutTask implements Runnable {
    public final CollageActivity collageActivity;
    public final int mode;

    public CollageLayoutTask(CollageActivity collageActivity, int i) {
        this.mode = i;
        this.collageActivity = collageActivity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.collageActivity.collageView.getLayoutParams();
                // center the collage in its parent
                layoutParams.addRule(13, -1);
                this.collageActivity.collageView.setLayoutParams(layoutParams);
                return;
            default:
                // Both dimensions are scaled by the screen width, not the height. For example,
                // ratio (1, 1.5) with a width of 1080 gives 1080 by 1620.
                PointF ratio = this.collageActivity.collageView.getRatio();
                // The sizes are first stored in the activity's screenWidth and screenHeight
                // fields, then copied into the container params; the int cast drops any fraction.
                this.collageActivity.screenWidth = (int) (ratio.x * this.collageActivity.collageView.getScreenWidth());
                this.collageActivity.screenHeight = (int) (ratio.y * this.collageActivity.collageView.getScreenWidth());
                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) this.collageActivity.editorContainer.getLayoutParams();
                layoutParams2.width = this.collageActivity.screenWidth;
                layoutParams2.height = this.collageActivity.screenHeight;
                this.collageActivity.editorContainer.setLayoutParams(layoutParams2);
                return;
        }
    }
}
