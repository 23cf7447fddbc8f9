package effects;

/**
 * What an effect/overlay entry applies: its name, thumbnail and picture paths, how it blends
 * (mode) and at what opacity in percent (progress, the opacity bar's value), and its preview URL.
 */
public class EffectItemInfo {
    public final String name;
    public final String thumbPath;
    public final String path;
    public final Object mode;
    public final int progress;
    public final String previewUrl;

    public EffectItemInfo(String name, String thumbPath, String path, BlendMode mode, int progress, String previewUrl) {
        this.name = name;
        this.thumbPath = thumbPath;
        this.path = path;
        this.mode = mode;
        this.progress = progress;
        this.previewUrl = previewUrl;
    }
}
