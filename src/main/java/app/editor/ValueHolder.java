/*
 * Keeps a ColorSink and an index as the two final fields of a ColorSwatchListener; the constructor
 * only stores them.
 */
package app.editor;

import listeners.ColorSink;
import com.privotra.colorpickerview.listeners.ColorSwatchListener;

public final class ValueHolder implements ColorSwatchListener {
    public final ColorSink callback;
    public final int index;

    public ValueHolder(ColorSink colorSink, int index) {
        this.index = index;
        this.callback = colorSink;
    }
}
