/*
 * Opens the screen the user was heading to once an ad closes, picked by kind. Kind 0 opens the
 * frame-magic template screen from the home activity, and any other kind opens a preview of an
 * album item.
 */
package app.photoeditor.callbacks;

import android.content.Intent;

import com.privotra.ads.listener.OnUserOperationCallBack;
import com.privotra.photoeditor.remover.screen.HomeNewActivity;
import com.privotra.photoeditor.remover.screen.PreviewActivity;
import com.privotra.photoeditor.remover.screen.TemplateFrameMagicActivity;
import com.privotra.photoeditor.remover.screen.YourAlbumActivity;

import app.album.AlbumItem;
import app.keys.ExtraKeys;

public final class AdCloseCallback implements OnUserOperationCallBack {

    public final int kind;
    public final BaseActivity activity;
    public final int position;

    public AdCloseCallback(BaseActivity activity, int position, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onCloseAds() {
        switch (kind) {
        case 0:
            // Kind 0 needs the activity to be a HomeNewActivity, or this cast throws
            // ClassCastException.
            final HomeNewActivity home = (HomeNewActivity) activity;
            Intent intent = new Intent(home, TemplateFrameMagicActivity.class);
            intent.putExtra("DATA_FRAME_MAGIC", position);
            home.startActivity(intent);

            break;

        default:
            final YourAlbumActivity target = (YourAlbumActivity) activity;
            // position must be a valid index into the album screen's albumItems. The item's path
            // is passed on, and the hide-ads flag is set to true for the preview.
            AlbumItem albumItem = (AlbumItem) target.albumItems.get(position);
            Intent intent1 = new Intent(target, PreviewActivity.class);
            intent1.putExtra(ExtraKeys.KEY_IMAGE_PATH, albumItem.path);
            intent1.putExtra(ExtraKeys.KEY_HIDE_ADS, true);
            target.startActivity(intent1);

            break;
        }
    }

}
