/*
 * Click listener that closes its BackgroundEditorFragment owner through dismissDialog, whichever
 * view was clicked.
 */
package app.editor;

import android.view.View;

/**
 * Dismisses the owning fragment when clicked.
 */
public final class OwnerClickListener implements View.OnClickListener {

    public final BackgroundEditorFragment owner;

    public OwnerClickListener(BackgroundEditorFragment owner) { this.owner = owner; }

    @Override
    public void onClick(View v) {
        owner.dismissDialog();
    }
}
