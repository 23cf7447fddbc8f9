package app.editor.list;

/** Receives the shadow-preset picks of StyleAdapter type 1; ShadowItemHolder applies them to the TextEditorFragment that implements it. */
public interface CollageSnapshotTask {
}
