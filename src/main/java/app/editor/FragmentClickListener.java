/*
 * Closes the owning splash edit dialog through its dismissDialog method whenever the attached view
 * is clicked.
 */
package app.editor;

import android.view.View;

public final class FragmentClickListener implements android.view.View.OnClickListener {
    public final SplashEditDialog owner;

    public FragmentClickListener(SplashEditDialog splashEditDialog) {
        this.owner = splashEditDialog;
    }

    @Override
    public void onClick(View view) {
        this.owner.dismissDialog();
    }
}
