package sticker;

import java.util.List;

/** One sticker category: the icon of its tab and the URLs of its stickers (one page of the pager). */
public class PageItem {
    public final String icon;
    public final List<String> items;

    public PageItem(String icon, List<String> items) {
        this.icon = icon;
        this.items = items;
    }
}
