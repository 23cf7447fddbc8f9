package menu;

import android.graphics.drawable.Drawable;

/** One row of a label list (the filter dialog's adjust tools): an icon and its label. */
public class LabelItem {
    public final Drawable icon;
    public final String label;

    public LabelItem(Drawable icon, String label) {
        this.icon = icon;
        this.label = label;
    }
}
