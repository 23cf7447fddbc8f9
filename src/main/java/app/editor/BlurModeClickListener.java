/*
 * Switches the blur dialog's BlurView to mode 1 and restyles the three option buttons so the third
 * shows as selected. The third gets the highlight background and color, while the first two get
 * the plain background and the dimmed color. No bitmap or canvas is reset here.
 */
package app.editor;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.privotra.photoeditor.R;

/**
 * Listener kích hoạt chế độ toàn bộ blur
 */
public final class BlurModeClickListener implements View.OnClickListener {

    public final BlurDialogFragment dialog;

    public BlurModeClickListener(BlurDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.blurView.mode = 1;
        dialog.thirdOption.setBackgroundResource(R.drawable.ink_button);
        dialog.thirdOption.setColorFilter(ContextCompat.getColor(dialog.activity, R.color.originalText));
        dialog.firstOption.setColorFilter(ContextCompat.getColor(dialog.activity, R.color.info));
        dialog.secondOption.setColorFilter(ContextCompat.getColor(dialog.activity, R.color.info));
        dialog.firstOption.setBackgroundResource(R.drawable.animation);
        dialog.secondOption.setBackgroundResource(R.drawable.animation);
    }
}
