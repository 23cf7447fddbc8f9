/*
 * Groups attribute resource ids into three static arrays: one for the alpha slider, one for the
 * brightness slider, and one for the color picker view.
 */
package app.colorpicker;

public abstract class ColorPickerAttrs {
    public static final int[] attrsAlphaSlider = {
		2130968739,
        2130968743,
        2130969757
		};
    public static final int[] attrsBrightnessSlider = {
		2130968740,
        2130968744,
        2130969758
		};
	public static final int[] attrsColorPicker = {
		2130968594,
        2130969037,
        2130969163,
        2130969164,
        2130969272,
        2130969661,
        2130969687,
        2130969755,
        2130969759,
        2130969760
		};
    
}
