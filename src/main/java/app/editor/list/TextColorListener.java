package app.editor.list;

/** Receives the text colour picks of StyleOptionAdapter type 7; TextColorViewHolder applies them to the TextEditorFragment that implements it. */
public interface TextColorListener {
}
