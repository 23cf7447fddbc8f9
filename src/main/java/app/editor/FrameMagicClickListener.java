package app.editor;

import android.graphics.Bitmap;
import android.view.View;

/**
 * The magic frame tool's buttons (one merged click listener): 0 closes the tool without a result,
 * 1 exports the framed picture, 2 opens the remover on the picture to touch up the cut-out.
 */
public final class FrameMagicClickListener implements View.OnClickListener {
    public final FrameMagicFragment owner;
    public final int id;

    public FrameMagicClickListener(FrameMagicFragment owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        FrameMagicFragment fragment = this.owner;
        switch (this.id) {
            case 0:
                if (fragment.analysisTask != null) {
                    fragment.analysisTask.onEditReset();
                }
                fragment.dismissDialog();
                return;
            case 1:
                if (fragment.activity.isRapidClick()) {
                    return;
                }
                new BitmapWorker(fragment).execute(null);
                return;
            default: {
                if (fragment.activity.isRapidClick()) {
                    return;
                }
                // The original picture, or the processed one when the original is gone.
                Bitmap source = fragment.originalBitmap;
                if (source == null || source.isRecycled()) {
                    source = fragment.processedBitmap;
                }
                if (source != null && !source.isRecycled()) {
                    FrameMagicFragment.openRemoverWithBitmap(fragment, source);
                }
            }
        }
    }
}
