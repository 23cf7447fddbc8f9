// Stand-in for an obfuscated Glide model loader type (named loader.StickerSnapshotTask): what a
// loader factory builds; the loaders here only keep what they were built from.
package loader;

public interface StickerSnapshotTask {
}
