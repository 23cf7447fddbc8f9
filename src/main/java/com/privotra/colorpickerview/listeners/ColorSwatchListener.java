package com.privotra.colorpickerview.listeners;

/** A listener that is handed the picked colour as an int when the picker's dialog is confirmed. */
public interface ColorSwatchListener extends ColorChangeListener {
}
