package app.editor;

/**
 * The editor screen as the receiver of the sticker and background tools: their finished picture
 * replaces its current image.
 */
public interface EditorHost {
}
