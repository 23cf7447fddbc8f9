package com.privotra.views.indicatorseekbar;

/** One progress change of an IndicatorSeekBar, as passed to OnSeekChangeListener.onSeeking. */
public class SeekParams {
    public final IndicatorSeekBar seekBar;
    public int progress;
    public float progressFloat;
    public boolean fromUser;

    public SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
