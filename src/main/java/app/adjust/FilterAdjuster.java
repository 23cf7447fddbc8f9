package app.adjust;

import android.content.Context;

import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * One adjustment of the filter dialog (its type picks the filter) with its sliders; getFilter gives
 * the GPUImage filter set to the sliders' current values.
 */
public abstract class FilterAdjuster {
    public final Context context;
    public final int type;
    public final ArrayList<AdjustParam> params;

    protected FilterAdjuster(Context context, int type, ArrayList<AdjustParam> params) {
        this.context = context;
        this.type = type;
        this.params = params;
    }

    /** Moves slider index to progress; the next getFilter uses the new value. */
    public void setProgress(int index, float progress) {
        if (index >= 0 && index < params.size()) {
            params.get(index).setProgress(progress);
        }
    }

    public float getValue(int index) {
        return params.get(index).value;
    }

    public void reset() {
        for (AdjustParam param : params) {
            param.reset();
        }
    }

    public abstract GPUImageFilter getFilter();
}
