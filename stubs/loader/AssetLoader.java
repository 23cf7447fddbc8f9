// Stand-in for Glide's obfuscated asset URI loader (named loader.AssetLoader): reads asset paths
// through the fetchers its factory makes.
package loader;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.DataFetcher;

public class AssetLoader implements StickerSnapshotTask {
    public final AssetManager assetManager;
    public final ToolClickListener fetcherFactory;

    public AssetLoader(AssetManager assetManager, ToolClickListener fetcherFactory) {
        this.assetManager = assetManager;
        this.fetcherFactory = fetcherFactory;
    }

    /** The fetcher for one asset path, made by the factory. */
    public DataFetcher<?> fetcherFor(String path) {
        return fetcherFactory.createFetcher(assetManager, path);
    }
}
