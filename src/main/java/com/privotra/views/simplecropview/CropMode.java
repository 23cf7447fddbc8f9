package com.privotra.views.simplecropview;

/** How the crop frame's shape is chosen: freely, or held at the view's custom ratio. */
public enum CropMode {
    FREE,
    CUSTOM
}
