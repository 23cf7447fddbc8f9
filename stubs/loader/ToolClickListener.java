// Stand-in for Glide's obfuscated asset fetcher factory (named loader.ToolClickListener): makes the
// data fetcher that reads one asset path.
package loader;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.DataFetcher;

public interface ToolClickListener {
    DataFetcher<?> createFetcher(AssetManager assetManager, String path);
}
