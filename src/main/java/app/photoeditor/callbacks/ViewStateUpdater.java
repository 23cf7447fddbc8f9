/*
 * Updates one remover button on run. It sets the icon resource on the first image view, tints the
 * second view with one of two color resources depending on tinted, then enables or disables the
 * first view.
 */
package app.photoeditor.callbacks;

import android.widget.ImageView;

import com.privotra.photoeditor.remover.screen.RemoverActivity;

public final class ViewStateUpdater implements Runnable {
    public final boolean enabled;
    public final ImageView iconView;
    public final int iconRes;
    public final ImageView tintView;
    public final boolean tinted;

    /**
     * Check the argument order: the boolean after the icon resource is the tint flag, and the last
     * boolean is the enabled state.
     */
    public ViewStateUpdater(RemoverActivity removerActivity, ImageView imageView, int iconRes, boolean z, ImageView imageView2, boolean z2) {
        this.removerActivity = removerActivity;
        this.iconView = imageView;
        this.iconRes = iconRes;
        this.tinted = z;
        this.tintView = imageView2;
        this.enabled = z2;
    }

    @Override
    public final void run() {
        this.iconView.setImageResource(this.iconRes);
        if (this.tinted) {
            this.tintView.setColorFilter(androidx.core.content.ContextCompat.getColor(this.removerActivity, 2131100532));
        } else {
            this.tintView.setColorFilter(androidx.core.content.ContextCompat.getColor(this.removerActivity, 2131099752));
        }
        this.iconView.setEnabled(this.enabled);
    }

    public final RemoverActivity removerActivity;
}
