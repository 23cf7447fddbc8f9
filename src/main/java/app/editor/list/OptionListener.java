package app.editor.list;

/** Receives the font picks of StyleAdapter type 0; StyleViewHolder applies them to the TextEditorFragment that implements it. */
public interface OptionListener {
}
