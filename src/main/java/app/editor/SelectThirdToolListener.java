/*
 * Highlights the confirm button and shows the bottom bar in a DripBackgroundDialog, switching the
 * toggle and back buttons to the plain look and hiding the style and filter lists.
 */
package app.editor;

import android.view.View;
import com.privotra.photoeditor.remover.R;

public final class SelectThirdToolListener implements View.OnClickListener {
    public final DripBackgroundDialog owner;

    public SelectThirdToolListener(DripBackgroundDialog drip_fragment) {
        owner = drip_fragment;
    }

    @Override
    public void onClick(View v) {
        // The chosen button gets the round background and primary-color tint, the others the
        // transparent oval and white, matching the sibling tool listeners.
        owner.confirmButton.setBackgroundResource(R.drawable.round_edittext_custom);
        owner.toggleButton.setBackgroundResource(R.drawable.remover_bg_oval_transparent_bg);
        owner.backButton.setBackgroundResource(R.drawable.remover_bg_oval_transparent_bg);
        owner.confirmButton.setColorFilter(androidx.core.content.ContextCompat.getColor(owner.activity, R.color.primaryColor));
        owner.toggleButton.setColorFilter(androidx.core.content.ContextCompat.getColor(owner.activity, R.color.white));
        owner.backButton.setColorFilter(androidx.core.content.ContextCompat.getColor(owner.activity, R.color.white));
        owner.styleRecycler.setVisibility(View.GONE);
        owner.bottomBar.setVisibility(View.VISIBLE);
        owner.filterRecycler.setVisibility(View.GONE);
    }
}
