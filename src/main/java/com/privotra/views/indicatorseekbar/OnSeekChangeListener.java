package com.privotra.views.indicatorseekbar;

/** Told when an IndicatorSeekBar's progress changes and when a drag starts and ends. */
public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
