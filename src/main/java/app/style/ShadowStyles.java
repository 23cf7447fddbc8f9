package app.style;

import android.graphics.Shader;

import java.util.ArrayList;

import shadow.ShadowStyle;

/**
 * The style of one text sticker, edited by the text dialog and drawn by TextSticker: the text,
 * its font (an asset under fonts/), colour and alpha, size in sp, alignment (a View text-alignment
 * constant: 2 start, 3 end, 4 centre), an optional rounded background (colour, alpha, corner
 * radius in dp, padding), a shader painting the letters, a shadow preset, and the size the
 * preview measured. The static lists are the shadow presets the dialog offers.
 */
public final class ShadowStyles {
    public String text;
    public String fontName;
    public int textSize;
    public int textColor;
    public int textAlpha;
    public int alignment;
    public boolean backgroundEnabled;
    public int backgroundColor;
    public int backgroundAlpha;
    public int cornerRadius;
    public int horizontalPadding;
    public int verticalPadding;
    public int selectedPosition;
    public Shader shader;
    public ShadowStyle selectedShadow;
    public int width;
    public int height;

    private static ArrayList presets;

    /** The shadow presets, first one without a shadow. */
    public static synchronized ArrayList getPresets() {
        if (presets == null) {
            presets = new ArrayList();
            presets.add(new ShadowStyle(0f, 0f, 0f, 0));
            presets.add(new ShadowStyle(4f, 2f, 2f, 0xFF000000));
            presets.add(new ShadowStyle(8f, 0f, 0f, 0xFF000000));
            presets.add(new ShadowStyle(1f, 3f, 3f, 0xFF000000));
            presets.add(new ShadowStyle(8f, 0f, 0f, 0xFFFFFFFF));
            presets.add(new ShadowStyle(10f, 0f, 0f, 0xFFFF4081));
            presets.add(new ShadowStyle(10f, 0f, 0f, 0xFF00E5FF));
            presets.add(new ShadowStyle(6f, -3f, 3f, 0xFFFFEB3B));
        }
        return presets;
    }

    public static ArrayList getAll() {
        return getPresets();
    }
}
