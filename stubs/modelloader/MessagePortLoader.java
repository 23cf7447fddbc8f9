// Stand-in for an obfuscated Glide model loader (named modelloader.MessagePortLoader): a loader over
// the adapter its factory holds.
package modelloader;

import loader.StickerSnapshotTask;
import menu.MessagePortAdapter;

public class MessagePortLoader implements StickerSnapshotTask {
    public final MessagePortAdapter adapter;

    public MessagePortLoader(MessagePortAdapter adapter) {
        this.adapter = adapter;
    }
}
