package app.helpers;

import android.content.Context;

import app.ui.AlertHelper;

import com.privotra.views.indicatorseekbar.IndicatorSeekBar;

/**
 * Outlined snippets of the editor panels: a seek bar's value written into a filter rule, and a
 * short message from a string resource.
 */
public final class ViewHelpers {
    private ViewHelpers() {
    }

    /** Appends the bar's progress divided by scale, then separator. */
    public static void appendProgress(IndicatorSeekBar seekBar, float scale, StringBuilder builder, String separator) {
        builder.append(seekBar.getProgressFloat() / scale);
        builder.append(separator);
    }

    /** Appends the bar's progress divided by scale and the closing text, and returns the rule. */
    public static String appendProgressAndClose(IndicatorSeekBar seekBar, float scale, StringBuilder builder, String close) {
        appendProgress(seekBar, scale, builder, close);
        return builder.toString();
    }

    /** The first context shows the toast, the second one resolves the text. */
    public static void showMessage(Context context, int resId, Context resources) {
        AlertHelper.showMessage(context, resId, resources);
    }
}
