// Stand-in for Glide's ModelLoaderFactory as the merged loaders name it (loading.ToolClickListener):
// builds a model loader from the multi-model loader registry.
package loading;

import loader.ImageEditHolder;
import loader.StickerSnapshotTask;

public interface ToolClickListener {
    StickerSnapshotTask buildLoader(ImageEditHolder registry);
}
