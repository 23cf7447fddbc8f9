/*
 * Holds one packed ARGB color int in a public final field, built from any int, with every bit
 * pattern accepted as a color.
 */
package app.colorpicker;

import android.graphics.Color;

import java.util.Locale;

public final class ArgbColor {
  public final int argb;

  public ArgbColor(int argb) {
    this.argb = argb;
    // Two uppercase hex digits per channel in alpha, red, green, blue order, so 0xFF00FF00 formats
    // as "FF00FF00", always eight characters.
    final String hexCode =
        String.format(
           Locale.getDefault(),
            "%02X%02X%02X%02X",
            Color.alpha(argb),
            Color.red(argb),
            Color.green(argb),
            Color.blue(argb)
       );
    final int alpha = Color.alpha(argb);
    final int red = Color.red(argb);
    final int green = Color.green(argb);
    final int blue = Color.blue(argb);
  }
}
