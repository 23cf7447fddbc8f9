package app.background;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A page of the collage screen's background list (its colour page and one page per pattern),
 * shown in the same RecyclerView one at a time. selectedPosition is the highlighted row, -1 for
 * none; refresh clears it when the page is shown again, so a page opens with nothing picked.
 */
public abstract class PageAdapter extends RecyclerView.Adapter {
    public int selectedPosition = -1;

    /** Clears the highlighted row; the caller redraws the rows (setAdapter or notifyDataSetChanged). */
    public void refresh() {
        this.selectedPosition = -1;
    }
}
