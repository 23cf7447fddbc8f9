/*
 * Text watcher that copies every edit of the fragment's input field into both the preview TextView
 * and style.text.
 */
package app.editor;

import android.text.Editable;
import android.text.TextWatcher;

public final class TextSyncWatcher implements TextWatcher {
    public final TextEditorFragment owner;

    public TextSyncWatcher(TextEditorFragment textEditorFragment) {
        this.owner = textEditorFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        TextEditorFragment textEditorFragment = this.owner;
        // The whole current sequence is copied on each change, not just the changed range.
        textEditorFragment.previewText.setText(charSequence.toString());
        textEditorFragment.style.text = charSequence.toString();
    }
}
