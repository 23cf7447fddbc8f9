package app.editor.list;

/** Receives the picks of the background option list (StyleOptionAdapter type 0); OptionHolder hands them to the BackgroundEditorFragment that implements it. */
public interface ProcessTask {
}
