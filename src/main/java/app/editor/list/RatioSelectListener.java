/*
 * Callback that RatioViewHolder invokes with the newly chosen ratio entry.
 */
package app.editor.list;

import app.ratio.LayoutSelection;

public interface RatioSelectListener {
    void onRatioSelected(LayoutSelection layoutSelection);
}
