package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;

import com.privotra.colorpickerview.ColorPickerView;

/**
 * Merged class (one class behind many small roles; the listener roles switch on an id given at
 * construction). This part is the colour picker's preference store: the shared instance keeps the
 * SharedPreferences a ColorPickerView with a preference name saves its selection to (colour,
 * selector point, slide bar places, each under the preference name and a suffix) and is restored
 * from.
 */
public final class HardnessSeekListener {

    private static HardnessSeekListener instance;

    /** The colour picker's SharedPreferences. */
    public Object preferences;

    public static synchronized HardnessSeekListener getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            instance = new HardnessSeekListener();
            instance.preferences = app.getSharedPreferences("com.privotra.colorpickerview", Context.MODE_PRIVATE);
        }
        return instance;
    }

    public static HardnessSeekListener from(Context context) {
        return getInstance(context);
    }

    /** The saved selector point under the name, or the given default. */
    public Point computeCenter(String name, Point defaultPoint) {
        SharedPreferences prefs = (SharedPreferences) preferences;
        return new Point(prefs.getInt(name + "_SELECTOR_X", defaultPoint.x),
                prefs.getInt(name + "_SELECTOR_Y", defaultPoint.y));
    }

    /** Saves the picker's selection under its preference name; without a name nothing is saved. */
    public void attach(ColorPickerView view) {
        String name = view.getPreferenceName();
        if (name == null) {
            return;
        }
        SharedPreferences.Editor editor = ((SharedPreferences) preferences).edit();
        editor.putInt(name + "_COLOR", view.getColor());
        editor.putInt(name + "_SELECTOR_X", view.selectedPoint.x);
        editor.putInt(name + "_SELECTOR_Y", view.selectedPoint.y);
        if (view.getAlphaSlideBar() != null) {
            editor.putInt(name + "_SLIDER_ALPHA", view.getAlphaSlideBar().getSelectorX());
        }
        if (view.getBrightnessSlider() != null) {
            editor.putInt(name + "_SLIDER_BRIGHTNESS", view.getBrightnessSlider().getSelectorX());
        }
        editor.apply();
    }
}
