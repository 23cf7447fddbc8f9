package effects;

/**
 * One entry of the effect and overlay lists: its name (the catalogue folder's English name), what
 * it applies (info) and whether it is selected. locked marks an entry that needs premium.
 */
public class EffectItem {
    public final String name;
    public final EffectItemInfo info;
    public boolean selected;
    public boolean locked;

    public EffectItem(String name, EffectItemInfo info, boolean selected) {
        this.name = name;
        this.info = info;
        this.selected = selected;
    }
}
