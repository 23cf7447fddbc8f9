// Stand-in for an obfuscated Glide merged model loader (named loader.ActionLoader): a loader over
// the holder it was built from; id picks which of the merged loaders it is.
package loader;

import holder.ActionHolder;

public class ActionLoader implements StickerSnapshotTask {
    public final ActionHolder holder;
    public final int id;

    public ActionLoader(ActionHolder holder, int id) {
        this.holder = holder;
        this.id = id;
    }
}
