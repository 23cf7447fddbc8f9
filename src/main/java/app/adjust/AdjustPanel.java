/*
 * Builds the adjustment panel in code rather than from a layout. A vertical layout holds a title
 * row, with the name and a Done button, followed by one seek bar per AdjustParam of adjuster. A
 * user's bar movement is turned back into the parameter's slider scale and stored through
 * adjuster.setProgress, and then onChange runs so the caller can rebuild the filter from the new
 * value.
 */
package app.adjust;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.privotra.photoeditor.remover.R;

import androidx.fragment.app.Fragment;

/**
 * The slider panel of the filter dialog for one adjustment: the adjustment's name and a Done button
 * that runs onClose (back to the adjustment list), then one seek bar per parameter of adjuster,
 * over its slider range; moving a bar moves the parameter and runs onChange, which applies the
 * adjuster's filter again.
 */
public final class AdjustPanel extends Fragment {
    public FilterAdjuster adjuster;
    public Runnable onChange;
    public String name;
    public Runnable onClose;

    /**
     * Used when the framework recreates the fragment. The fields are not restored then, so
     * adjuster is null and onCreateView returns an empty layout.
     */
    public AdjustPanel() {
    }

    public AdjustPanel(FilterAdjuster adjuster, String name, Runnable onChange, Runnable onClose) {
        this.adjuster = adjuster;
        this.name = name;
        this.onChange = onChange;
        this.onClose = onClose;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        if (this.adjuster == null) {
            return layout;
        }
        LinearLayout titleRow = new LinearLayout(inflater.getContext());
        TextView title = new TextView(inflater.getContext());
        title.setText(this.name);
        // Zero width with weight 1 lets the title take all spare width, which pushes Done to the
        // row's right end.
        titleRow.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button done = new Button(inflater.getContext());
        done.setText(R.string.done);
        done.setOnClickListener(v -> {
            if (this.onClose != null) {
                this.onClose.run();
            }
        });
        titleRow.addView(done);
        titleRow.setGravity(android.view.Gravity.CENTER_VERTICAL);
        layout.addView(titleRow);
        for (int i = 0; i < this.adjuster.params.size(); i++) {
            // index and param are final copies, so each bar's listener updates its own parameter.
            final int index = i;
            final AdjustParam param = this.adjuster.params.get(i);
            SeekBar seekBar = new SeekBar(inflater.getContext());
            // A SeekBar counts from 0, so the slider range is shifted by sliderMin. For example,
            // -50..50 gives max 100, and the centre progress 0 puts the bar at 50. Fractional ends
            // are rounded.
            int range = Math.round(param.sliderMax - param.sliderMin);
            seekBar.setMax(range);
            seekBar.setProgress(Math.round(param.progress - param.sliderMin));
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                    // Ignores changes that do not come from the user, so only touches change the
                    // filter.
                    if (!fromUser) {
                        return;
                    }
                    // Shifts back to the slider scale: bar 75 with sliderMin -50 becomes progress
                    // 25. The value is stored before onChange runs, so the rebuilt filter sees it.
                    AdjustPanel.this.adjuster.setProgress(index, param.sliderMin + progress);
                    if (AdjustPanel.this.onChange != null) {
                        AdjustPanel.this.onChange.run();
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar bar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar bar) {
                }
            });
            layout.addView(seekBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return layout;
    }
}
