// Stand-in for Glide's media-store Uri loader (QMediaStoreUriLoader, whose constructor Glide keeps
// package-private): keeps the context, the File and Uri loaders it picks between, and the data class.
package mediaload;

import android.content.Context;

import loader.StickerSnapshotTask;

public final class MediaFileLoader implements StickerSnapshotTask {
    public final Context context;
    public final StickerSnapshotTask fileDelegate;
    public final StickerSnapshotTask uriDelegate;
    public final Class<?> dataClass;

    public MediaFileLoader(Context context, StickerSnapshotTask fileDelegate, StickerSnapshotTask uriDelegate, Class<?> dataClass) {
        this.context = context.getApplicationContext();
        this.fileDelegate = fileDelegate;
        this.uriDelegate = uriDelegate;
        this.dataClass = dataClass;
    }
}
