package toolbar;

/**
 * Marks the owner of a mode-3 ToolbarAdapter (the template screen's cell tools); taps on its rows
 * reach the owner through a_2 case 19.
 */
public interface ListSource {
}
