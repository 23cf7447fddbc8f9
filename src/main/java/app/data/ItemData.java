package app.data;

/**
 * One catalogue entry of a resource list: its name, its thumbnail URL, the URL of the full picture
 * and the kind of list it belongs to (2 drip styles, 3 backgrounds, frames and textures).
 */
public final class ItemData {
    public final String name;
    public final String thumbUrl;
    public final String url;
    public final int type;

    public ItemData(String name, String thumbUrl, String url, int type) {
        this.name = name;
        this.thumbUrl = thumbUrl;
        this.url = url;
        this.type = type;
    }
}
