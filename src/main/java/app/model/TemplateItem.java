package app.model;

/** One picture of a template catalogue folder: its thumbnail and full-size picture URLs. */
public class TemplateItem {
    public String thumbUrl;
    public String imageUrl;
}
