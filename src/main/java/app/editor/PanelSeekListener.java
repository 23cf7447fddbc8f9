/*
 * Applies each slider of a text style panel to the live preview text and to the panel's style
 * object, with mode choosing which property a listener instance drives. A progress change updates
 * the label, the preview and the stored value at once; the end of a drag on a padding or
 * background slider also switches the background on. Some values are stored inverted or clamped,
 * so the stored number can differ from the label.
 */
package app.editor;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.SeekBar;

import app.util.BitmapScaler;

public final class PanelSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final TextEditorFragment panel;
    /**
     * Fixed per instance; any value other than 0 to 4 drives text size.
     */
    public final int mode;
    public PanelSeekListener(TextEditorFragment panel, int mode) {
        this.panel = panel;
        this.mode = mode;
    }
    @Override
    public final void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
        // Labels always show the raw slider value, taken before any inversion or clamping below.
        String sLabel = String.valueOf(value);
        switch (mode) {
            case 0:
                // Text opacity slider
                panel.shadowLabel.setText(sLabel);
                // Inverted, so a slider at 0 gives a fully opaque alpha of 255 and a slider at 100
                // gives 155; the text's RGB is taken from the style.
                value = 255 - value;
                panel.style.textAlpha = value;
                panel.previewText.setTextColor(Color.argb(
                        value,
                        Color.red(panel.style.textColor),
                        Color.green(panel.style.textColor),
                        Color.blue(panel.style.textColor)));
                break;

            case 1:
                // Horizontal padding slider
                panel.spacingLabel.setText(sLabel);
                // Padding is stored in dp but applied in pixels; only left and right change, and
                // top and bottom are kept.
                panel.previewText.setPadding(
                        BitmapScaler.dpToPx(panel.requireContext(), value),
                        panel.previewText.getPaddingTop(),
                        BitmapScaler.dpToPx(panel.getContext(), value),
                        panel.previewText.getPaddingBottom());
                panel.style.horizontalPadding = value;
                break;

            case 2:
                // Vertical padding slider
                panel.rotationLabel.setText(sLabel);
                // Only top and bottom change here, so this slider and the horizontal one never
                // overwrite each other.
                panel.previewText.setPadding(panel.previewText.getPaddingLeft(), BitmapScaler.dpToPx(panel.requireContext(), value), panel.previewText.getPaddingRight(), BitmapScaler.dpToPx(panel.getContext(), value));
                panel.style.verticalPadding = value;
                break;

            case 3:
                // Opacity of the background shape
                panel.outlineLabel.setText(sLabel);
                // Stored inverted like text opacity, e.g. slider 55 gives alpha 200.
                panel.style.backgroundAlpha = 255 - value;
                // A fresh drawable is built from the stored color, alpha and corner radius, so the
                // radius last set by mode 4 is kept.
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(Color.argb(
                        panel.style.backgroundAlpha,
                        Color.red(panel.style.backgroundColor),
                        Color.green(panel.style.backgroundColor),
                        Color.blue(panel.style.backgroundColor)));
                gradientDrawable.setCornerRadius(BitmapScaler.dpToPx(panel.requireContext(), panel.style.cornerRadius));
                panel.previewText.setBackground(gradientDrawable);
                break;

            case 4:
                // Corner radius of the background shape
                panel.sizeLabel.setText(sLabel);
                panel.style.cornerRadius = value;
                // Mirrors mode 3, using the new radius and the stored alpha, so either slider
                // redraws the full background.
                GradientDrawable gradientDrawable2 = new GradientDrawable();
                gradientDrawable2.setCornerRadius(BitmapScaler.dpToPx(panel.requireContext(), value));
                gradientDrawable2.setColor(Color.argb(
                        panel.style.backgroundAlpha,
                        Color.red(panel.style.backgroundColor),
                        Color.green(panel.style.backgroundColor),
                        Color.blue(panel.style.backgroundColor)));
                panel.previewText.setBackground(gradientDrawable2);
                break;

            default:
                // Text size slider, never below 15
                panel.opacityLabel.setText(sLabel);
                // Below 15 the size is raised to 15 while the label keeps the raw value, e.g.
                // slider 10 shows 10 but sets size 15.
                if (value < 15) {
                    value = 15;
                }
                // setTextSize(float) reads the value in scaled pixels.
                panel.previewText.setTextSize(value);
                panel.style.textSize = value;
                break;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Only the end of a drag switches the background on; mode 0 and the text size mode have no
        // case here and change nothing.
        switch (mode) {
            case 1:
                // Changing the padding turns the background on
                if (!panel.style.backgroundEnabled) {
                    panel.style.backgroundEnabled = true;
                    panel.backgroundCheckBox.setChecked(true);
                }
                break;

            case 2:
                // Changing the padding turns the background on
                if (!panel.style.backgroundEnabled) {
                    panel.style.backgroundEnabled = true;
                    panel.backgroundCheckBox.setChecked(true);
                }
                break;


            case 3:
                // Changing the background opacity turns the background on
                if (!panel.style.backgroundEnabled) {
                    panel.style.backgroundEnabled = true;
                    panel.backgroundCheckBox.setChecked(true);
                }
                break;
            case 4:
                // Changing the corner radius turns the background on
                if (!panel.style.backgroundEnabled) {
                    panel.style.backgroundEnabled = true;
                    panel.backgroundCheckBox.setChecked(true);
                }
                break;



        }
    }
}
