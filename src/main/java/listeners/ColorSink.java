package listeners;

/** Receives the colour picked in a colour picker dialog or a colour list. */
public interface ColorSink {
    void onColorSelected(int color);
}
