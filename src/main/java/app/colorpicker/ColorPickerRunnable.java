/*
 * Wraps one call to the picker view's e method with a stored value. As a Runnable, it can be
 * handed to anything that runs one later.
 */
package app.colorpicker;

import com.privotra.colorpickerview.ColorPickerView;

public final class ColorPickerRunnable implements Runnable {

  public final ColorPickerView colorPickerView;
  public final int value;
  public final int mode;

  public ColorPickerRunnable(ColorPickerView colorPickerView, int value, int mode) {
    this.colorPickerView = colorPickerView;
    this.value = value;
	this.mode = mode;
  }

  @Override
  public void run() {
	// Case 0 and the default make the same call, so every mode value ends in e(value).
	switch (mode) {
		case 0:
       try {
		   colorPickerView.e(value);
       } catch (IllegalAccessException e) {
         // An IllegalAccessException is printed and not rethrown, so run() returns normally.
         e.printStackTrace();
       }
         break;
         default:
       try {
		   colorPickerView.e(value);
       } catch (IllegalAccessException e) {
         e.printStackTrace();
       }
         break;
      }
   }
   
}
