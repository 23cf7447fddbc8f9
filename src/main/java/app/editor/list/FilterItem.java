/*
 * Describes one tool entry: string and drawable resource ids, the tool id that ToolClickListener
 * dispatches on, and a premium flag.
 */
package app.editor.list;

public final class FilterItem {
    public final int iconRes;
    public final boolean premium;
    public final int titleRes;
    public final int toolId;

    public FilterItem(int titleRes, int iconRes, int toolId, boolean premium) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.toolId = toolId;
        this.premium = premium;
    }
}
