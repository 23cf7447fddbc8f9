// Stand-in for Glide's obfuscated model loader factory interface (named loader.LoaderFactory):
// builds a loader, given the multi-model loader registry.
package loader;

public interface LoaderFactory {
    StickerSnapshotTask createLoader(ImageEditHolder registry);
}
