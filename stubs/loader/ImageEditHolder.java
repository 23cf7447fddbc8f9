// Stand-in for Glide's obfuscated multi-model loader factory (named loader.ImageEditHolder): the
// registry a loader factory is handed when it builds its loader.
package loader;

public class ImageEditHolder {
    /** Nothing is registered in this stand-in, so, as Glide does for an unknown pair, it fails. */
    public StickerSnapshotTask build(Class<?> modelClass, Class<?> dataClass) {
        throw new IllegalStateException("No model loader registered for " + modelClass + " -> " + dataClass);
    }
}
