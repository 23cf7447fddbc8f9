/*
 * Radio group listener that sets the preview fragment's resultBitmap to null on every checked
 * change, whichever button id is now checked.
 */
package app.editor;

import android.widget.RadioGroup;

public final class ClearSelectionListener implements RadioGroup.OnCheckedChangeListener {
    public final PreviewDialogFragment owner;

    public ClearSelectionListener(PreviewDialogFragment previewDialogFragment) {
        this.owner = previewDialogFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        this.owner.resultBitmap = null;
    }
}
