package editor;

/**
 * Type of TemplateActivity.editorSession. No code of the app reads or writes that field, so the
 * type has no members.
 */
public final class EditorSession {
}
