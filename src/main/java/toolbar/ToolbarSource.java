package toolbar;

/**
 * Marks the owner of a mode-2 ToolbarAdapter (the template screen's tool bar); taps on its rows
 * reach the owner through a_2 case 18.
 */
public interface ToolbarSource {
}
