package app.editor;

import android.view.View;

/**
 * Dismisses the owning sticker dialog with no other action.
 */
public final class DismissClickListener2 implements View.OnClickListener {
    public final BaseDialogFragment owner;

    public DismissClickListener2(BaseDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.dismissDialog();
    }
}
