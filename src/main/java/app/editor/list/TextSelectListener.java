/*
 * Callback that StringItemViewHolder invokes with the string at the clicked position.
 */
package app.editor.list;

public interface TextSelectListener {
    void onTextSelected(String str);
}
