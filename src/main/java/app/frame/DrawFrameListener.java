package app.frame;

/**
 * Marks the owner a CreativeFrameView reports to (set with setDrawFrameListener): the frame magic
 * screen, which gets the frame's size once the background is scaled and handles the sticker's
 * save and delete handles.
 */
public interface DrawFrameListener {
}
