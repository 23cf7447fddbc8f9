/*
 * Listener shared by the shadow dialog's three sliders, with code choosing the slider: 0 for
 * angle, 1 for copies and any other value for opacity. Each change writes the owner's field and
 * its label. Copies and opacity redraw the shadow at once. The angle redraws only when the finger
 * is lifted, so dragging it does not rebuild the bitmap on every step.
 */
package app.editor;

import android.widget.SeekBar;

public final class EffectSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final int code;
    public final ShadowDialogFragment owner;

    public EffectSeekBarListener(ShadowDialogFragment owner, int code) {
        this.code = code;
        this.owner = owner;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ShadowDialogFragment fragment = this.owner;
        switch (this.code) {
            case 0:
                fragment.angleLabel.setText("" + progress);
                // The label shows whole degrees, while drawShadow reads radians.
                fragment.angleRadians = Math.toRadians((double) progress);
                break;
            case 1:
                fragment.copies = progress;
                if (progress < 0) {
                    fragment.copies = 0;
                }

                // The label shows the raw progress, even in a case where copies was clamped.
                fragment.copiesLabel.setText("" + progress);
                fragment.drawShadow();
                break;
            default:
                // Maps the percent range 0-100 to an alpha of 0-255 with integer division. For
                // example, 50 gives 12750 / 100 = 127, and 100 gives 255.
                fragment.opacity = progress * 255 / 100;
                if (fragment.opacity < 0) {
                    fragment.opacity = 0;
                }

                fragment.opacityLabel.setText("" + progress);
                fragment.drawShadow();
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.code) {
            case 0:
                this.owner.drawShadow();
                break;
            default:
        }
    }
}
