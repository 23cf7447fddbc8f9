package app.listeners;

import android.widget.CompoundButton;

import app.editor.TextEditorFragment;

/**
 * Check box listeners merged into one class; id picks the check box. 1: the text editor's
 * "background" box: it turns the text's background on (the style's colour, opacity and corners
 * are applied to the preview) or off (the preview loses its background).
 */
public final class CheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Object owner;
    public final int id;

    public CheckListener(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        TextEditorFragment fragment = (TextEditorFragment) this.owner;
        fragment.style.backgroundEnabled = checked;
        if (checked) {
            fragment.applyTextStyle();
        } else {
            fragment.previewText.setBackground(null);
        }
    }
}
