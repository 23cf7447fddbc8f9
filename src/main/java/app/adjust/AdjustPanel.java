package app.adjust;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

/**
 * The slider panel of the filter dialog for one adjustment: one seek bar per parameter of
 * adjuster, over its slider range; moving a bar moves the parameter and runs onChange, which
 * applies the adjuster's filter again.
 */
public final class AdjustPanel extends Fragment {
    public FilterAdjuster adjuster;
    public Runnable onChange;

    public AdjustPanel() {
    }

    public AdjustPanel(FilterAdjuster adjuster, Runnable onChange) {
        this.adjuster = adjuster;
        this.onChange = onChange;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        if (this.adjuster == null) {
            return layout;
        }
        for (int i = 0; i < this.adjuster.params.size(); i++) {
            final int index = i;
            final AdjustParam param = this.adjuster.params.get(i);
            SeekBar seekBar = new SeekBar(inflater.getContext());
            int range = Math.round(param.sliderMax - param.sliderMin);
            seekBar.setMax(range);
            seekBar.setProgress(Math.round(param.progress - param.sliderMin));
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                    if (!fromUser) {
                        return;
                    }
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
