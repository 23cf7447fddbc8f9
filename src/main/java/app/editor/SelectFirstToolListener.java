/*
 * Highlights the back button and shows the style list in a DripBackgroundDialog, switching the
 * other two tool buttons to the plain look and hiding the bottom bar and filter list.
 */
package app.editor;

import android.view.View;
import com.privotra.photoeditor.remover.R;

public final class SelectFirstToolListener implements View.OnClickListener {
    public final DripBackgroundDialog owner;

    public SelectFirstToolListener(DripBackgroundDialog drip_fragment) {
        owner = drip_fragment;
    }

    @Override
    public void onClick(View v) {
        // The sibling tool listeners apply the same pattern to their own button and panel, so all
        // three must change together to keep exactly one selection.
        owner.backButton.setBackgroundResource(R.drawable.round_edittext_custom);
        owner.toggleButton.setBackgroundResource(R.drawable.remover_bg_oval_transparent_bg);
        owner.confirmButton.setBackgroundResource(R.drawable.remover_bg_oval_transparent_bg);
        owner.backButton.setColorFilter(androidx.core.content.ContextCompat.getColor(owner.activity, R.color.primaryColor));
        owner.toggleButton.setColorFilter(androidx.core.content.ContextCompat.getColor(owner.activity, R.color.white));
        owner.confirmButton.setColorFilter(androidx.core.content.ContextCompat.getColor(owner.activity, R.color.white));
        owner.styleRecycler.setVisibility(View.VISIBLE);
        owner.bottomBar.setVisibility(View.GONE);
        owner.filterRecycler.setVisibility(View.GONE);
    }
}
