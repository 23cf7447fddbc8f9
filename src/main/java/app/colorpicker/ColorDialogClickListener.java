/*
 * Handles the positive button that ColorPickerDialog.setButton installs. When the target is a
 * ColorSwatchListener, a click reads the picker's current color and passes it to that holder's
 * ColorSink callback. Every click then builds a HardnessSeekListener from the dialog's context and
 * attaches it to the picker view.
 */
package app.colorpicker;

import android.content.DialogInterface;

import app.core.HardnessSeekListener;

import app.editor.ValueHolder;

import listeners.ColorSink;


import com.privotra.colorpickerview.listeners.ColorChangeListener;
import com.privotra.colorpickerview.listeners.ColorSwatchListener;

public final class ColorDialogClickListener implements DialogInterface.OnClickListener {

  public final ColorPickerDialog dialog;
  /**
   * Typed as ColorChangeListener but filled from a ValueHolder, so the instanceof checks below
   * test what that holder also implements.
   */
  public final ColorChangeListener target;

  public ColorDialogClickListener(ColorPickerDialog dialog, ValueHolder target) {
    this.dialog = dialog;
    this.target = target;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    if (target instanceof ColorSwatchListener) {
      final int color = dialog.colorPickerView.getColor();
      // The cast cannot fail because the constructor accepts only a ValueHolder.
      final ColorSink sink = ((ValueHolder) target).callback;
      sink.onColorSelected(color);
    } else if (target instanceof EmptyColorListener) {
      dialog.colorPickerView.getColorEnvelope();
    }

    var colorPicker = dialog.colorPickerView;
	    if (colorPicker != null) {
    var keyboard = HardnessSeekListener.from(dialog.getContext());
    keyboard.attach(colorPicker);
	    }
  }
}
