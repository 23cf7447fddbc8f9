package brush;

/**
 * Marks the editor screen as owner of the brush colour list (ColorListAdapter): a tapped swatch
 * sets the colour of the screen's brush drawing view.
 */
public interface BrushHost {
}
