/*
 * Highlights the toggle button and shows the filter list in a DripBackgroundDialog, switching the
 * back and confirm buttons to the plain look and hiding the style list and bottom bar.
 */
package app.editor;

import android.view.View;
import com.privotra.photoeditor.remover.R;

public final class SelectSecondToolListener implements View.OnClickListener {
    public final DripBackgroundDialog owner;

    public SelectSecondToolListener(DripBackgroundDialog drip_fragment) {
        owner = drip_fragment;
    }

    @Override
    public void onClick(View v) {
        // The chosen button gets the round background and primary-color tint, the others the
        // transparent oval and white, matching the sibling tool listeners.
        owner.toggleButton.setBackgroundResource(R.drawable.round_edittext_custom);
        owner.backButton.setBackgroundResource(R.drawable.remover_bg_oval_transparent_bg);
        owner.confirmButton.setBackgroundResource(R.drawable.remover_bg_oval_transparent_bg);
        owner.toggleButton.setColorFilter(androidx.core.content.ContextCompat.getColor(owner.activity, R.color.primaryColor));
        owner.backButton.setColorFilter(androidx.core.content.ContextCompat.getColor(owner.activity, R.color.white));
        owner.confirmButton.setColorFilter(androidx.core.content.ContextCompat.getColor(owner.activity, R.color.white));
        owner.styleRecycler.setVisibility(View.GONE);
        owner.bottomBar.setVisibility(View.GONE);
        owner.filterRecycler.setVisibility(View.VISIBLE);
    }
}
