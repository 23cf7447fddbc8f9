package app.photoeditor.callbacks;

import com.privotra.photoeditor.remover.screen.YourAlbumActivity;

import app.album.AlbumItemListener;
import app.gallery.ItemClickListener;

public final class YourAlbumListener implements AlbumItemListener, ItemClickListener {
    public final YourAlbumActivity album;

    public YourAlbumListener(YourAlbumActivity albumActivity) {
        this.album = albumActivity;
    }

    @Override
    public final void onItemClick(int i) {
        int defaultPosition = YourAlbumActivity.DEFAULT_POSITION;
        BaseActivity host = this.album;
        host.getClass();
        // Every item click goes through an interstitial first. AdCloseCallback branch 1 is given
        // the clicked index.
        host.showInterstitial(new AdCloseCallback(host, i, 1), 40000);
    }
}
