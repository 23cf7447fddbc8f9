package android.support.v4.media;

import android.view.View;

/**
 * View binding of the colour picker dialog's layout: the scroll view root, then each slide bar
 * and the picker with the frame that holds it, then the spacer under them.
 */
public final class b_2 {
    /** The root ScrollView. */
    public final View a;
    /** The AlphaSlideBar and its FrameLayout. */
    public final View b;
    public final View c;
    /** The BrightnessSlideBar and its FrameLayout. */
    public final View d;
    public final View e;
    /** The ColorPickerView and its FrameLayout. */
    public final View f;
    public final View g;
    /** The Space under the sliders. */
    public final View h;

    public b_2(View root, View alphaSlideBar, View alphaSlideBarFrame, View brightnessSlideBar,
            View brightnessSlideBarFrame, View colorPickerView, View colorPickerViewFrame, View space) {
        this.a = root;
        this.b = alphaSlideBar;
        this.c = alphaSlideBarFrame;
        this.d = brightnessSlideBar;
        this.e = brightnessSlideBarFrame;
        this.f = colorPickerView;
        this.g = colorPickerViewFrame;
        this.h = space;
    }
}
