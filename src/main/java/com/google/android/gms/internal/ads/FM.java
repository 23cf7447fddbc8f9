package com.google.android.gms.internal.ads;

/**
 * The app's collage layout result (R8 placed it under this name): what CollageBuilder measured
 * from the masks of a template.
 */
public final class FM {
    /** Index of the cell to highlight, -1 for none. */
    public int a;
    /** Unused flag, always false. */
    public boolean b;
    /** Unused, always null. */
    public Object c;
    /** The cropped masks, one per cell (a List of Bitmap). */
    public Object d;
    /** The corners of each mask's area scaled to the output width (a List of PointF[4]). */
    public Object e;
}
