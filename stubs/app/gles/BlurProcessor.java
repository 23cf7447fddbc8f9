package app.gles;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Stand-in for GPUImage's image holder as app.core.DispatchRunnable case 17 reads it: the filter it
 * renders with, which the served GPUImage keeps private. Nothing in the app builds that case.
 */
public class BlurProcessor {
    public GPUImageFilter pendingTasks;
}
