/*
 * Implements ColorChangeListener with no members; ColorPickerDialog sets it as the picker's
 * listener.
 */
package app.colorpicker;

import com.privotra.colorpickerview.listeners.ColorChangeListener;

public final class EmptyColorListener implements ColorChangeListener {
  public EmptyColorListener() {
  }
}
