package app.photoeditor.callbacks;

import com.privotra.photoeditor.remover.screen.YourAlbumActivity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;
import app.gallery.ItemClickListener;

/**
 * Listens on the album screen for pull-to-refresh and image taps. A tap shows an interstitial and
 * hands the tapped index to AdCloseCallback code 1 for when the ad closes.
 */
public final class YourAlbumListener implements OnRefreshListener, ItemClickListener {
    public final YourAlbumActivity album;

    public YourAlbumListener(YourAlbumActivity albumActivity) {
        this.album = albumActivity;
    }

    /** Pull to refresh: the album is listed again and the spinner stops. */
    @Override
    public final void onRefresh() {
        this.album.loadAlbumImages();
        this.album.refreshLayout.setRefreshing(false);
    }

    @Override
    public final void onItemClick(int i) {
        int defaultPosition = YourAlbumActivity.DEFAULT_INDEX;
        BaseActivity host = this.album;
        host.getClass();
        // Nothing happens to the tapped item here; index i travels inside AdCloseCallback and is
        // acted on only from the ad's close callback.
        host.showInterstitial(new AdCloseCallback(host, i, 1), 40000);
    }
}
