/*
 * Opens RemoverActivity for the fragment's source image. The bitmap is passed through a static
 * field, and the result comes back through the fragment's onActivityResult.
 */
package app.editor;

import android.content.Intent;
import android.view.View;

import com.privotra.photoeditor.remover.screen.RemoverActivity;

public final class WingsOpenRemoverClickListener implements View.OnClickListener {
    public final WingsDialogFragment fragment;

    public WingsOpenRemoverClickListener(WingsDialogFragment wingsDialogFragment) {
        this.fragment = wingsDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        WingsDialogFragment wingsDialogFragment = this.fragment;
        if (wingsDialogFragment.isDebounced()) {
            return;
        }
        if (wingsDialogFragment.sourceBitmap != null) {
            // The bitmap travels in static fields, not in the intent, and useCachedResult is reset
            // to false for this launch.
            RemoverActivity.sourceBitmap = wingsDialogFragment.sourceBitmap;
            RemoverActivity.useCachedResult = false;
            Intent intent = new Intent(wingsDialogFragment.activity, RemoverActivity.class);
            intent.putExtra("openFrom", "openFromWing");
            // 1024 must stay equal to the code that WingsDialogFragment.onActivityResult checks,
            // or the result is ignored.
            wingsDialogFragment.startActivityForResult(intent, 1024);
        }
    }
}
