package app.editor;

import android.view.View;

/**
 * Dismisses the owning dialog (crop or sticker) with no other action.
 */
public final class BaseDialogDismissClickListener implements View.OnClickListener {
    public final BaseDialogFragment owner;

    public BaseDialogDismissClickListener(BaseDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.dismissDialog();
    }
}
