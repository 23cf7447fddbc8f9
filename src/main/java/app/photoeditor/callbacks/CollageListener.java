package app.photoeditor.callbacks;

/**
 * Marks the owner a template CollageView reports to (TemplateStickerCallback): taps on its cells
 * switch the template screen's panel or open the photo picker for an empty cell.
 */
public interface CollageListener {
}
