/*
 * Dismisses the owning TemplateDialogFragment on click; it keeps no state beyond that reference.
 */
package app.editor;

import android.view.View;

public final class TemplateDismissListener implements View.OnClickListener {
    public final TemplateDialogFragment owner;

    public TemplateDismissListener(TemplateDialogFragment template_fragment) {
        owner = template_fragment;
    }

    @Override
    public void onClick(View v) {
        owner.dismiss();
    }
}
