package app.editor.list;

/** Receives the background colour picks of StyleOptionAdapter type 6; TextBackgroundColorViewHolder applies them to the TextEditorFragment that implements it. */
public interface BackgroundListener {
}
