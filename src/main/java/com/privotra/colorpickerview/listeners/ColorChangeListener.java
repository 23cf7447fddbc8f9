package com.privotra.colorpickerview.listeners;

/**
 * Any listener a ColorPickerView holds. It declares nothing: the picker's dialog tells the kinds
 * apart (ColorSwatchListener gets the picked colour) when its positive button is pressed.
 */
public interface ColorChangeListener {
}
