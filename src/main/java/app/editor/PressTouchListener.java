/*
 * Shows a comparison image on the host's scaleImage while a finger is down, and puts host.bitmap
 * back on lift or cancel. The action code picks the variant: code 3 shows backupBitmap and freezes
 * the other controls during the press. Every other code shows the static
 * BodyEditFragment.sourceBitmap.
 */
package app.editor;

import android.view.MotionEvent;
import android.view.View;

/**
 * Listener giữ ảnh gốc để so sánh
 */
public final class PressTouchListener implements View.OnTouchListener {

    public final int action;
    public final BodyEditFragment host;

    public PressTouchListener(BodyEditFragment host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (action) {
            case 0: {
                int eventAction = event.getAction();
                if (eventAction == MotionEvent.ACTION_DOWN) {
                    host.scaleImage.setImageBitmap(BodyEditFragment.sourceBitmap);
                } else if (eventAction == MotionEvent.ACTION_UP || eventAction == MotionEvent.ACTION_CANCEL) {
                    host.scaleImage.setImageBitmap(host.bitmap);
                }
                // Returning true consumes ACTION_DOWN, which the view needs in order to receive
                // the matching ACTION_UP or ACTION_CANCEL; move events are ignored.
                return true;
            }
            case 1: {
                int eventAction = event.getAction();
                if (eventAction == MotionEvent.ACTION_DOWN) {
                    host.scaleImage.setImageBitmap(BodyEditFragment.sourceBitmap);
                } else if (eventAction == MotionEvent.ACTION_UP || eventAction == MotionEvent.ACTION_CANCEL) {
                    host.scaleImage.setImageBitmap(host.bitmap);
                }
                return true;
            }
            case 2: {
                int eventAction = event.getAction();
                if (eventAction == MotionEvent.ACTION_DOWN) {
                    host.scaleImage.setImageBitmap(BodyEditFragment.sourceBitmap);
                } else if (eventAction == MotionEvent.ACTION_UP || eventAction == MotionEvent.ACTION_CANCEL) {
                    host.scaleImage.setImageBitmap(host.bitmap);
                }
                return true;
            }
            case 3: {
                int eventAction = event.getAction();
                if (eventAction == MotionEvent.ACTION_DOWN) {
                    // While the backup is shown, scaleImage loses its touch callback, the seek bar
                    // is disabled and the crop rectangle is hidden; all three are restored on
                    // release.
                    host.scaleImage.setImageBitmap(host.backupBitmap);
                    host.scaleImage.setOnTouchInterface(null);
                    host.seekBar.setEnabled(false);
                    host.clCropRect.setVisibility(View.INVISIBLE);
                } else if (eventAction == MotionEvent.ACTION_UP || eventAction == MotionEvent.ACTION_CANCEL) {
                    host.scaleImage.setImageBitmap(host.bitmap);
                    // Reattaching the host pairs with the null set on press; without it,
                    // scaleImage keeps no touch callback after one comparison.
                    host.scaleImage.setOnTouchInterface(host);
                    host.seekBar.setEnabled(true);
                    host.clCropRect.setVisibility(View.VISIBLE);
                }
                return true;
            }
            default: {
                int eventAction = event.getAction();
                if (eventAction == MotionEvent.ACTION_DOWN) {
                    host.scaleImage.setImageBitmap(BodyEditFragment.sourceBitmap);
                } else if (eventAction == MotionEvent.ACTION_UP || eventAction == MotionEvent.ACTION_CANCEL) {
                    host.scaleImage.setImageBitmap(host.bitmap);
                }
                return true;
            }
        }
    }
}
