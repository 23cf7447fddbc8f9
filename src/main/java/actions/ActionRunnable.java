package actions;

import android.content.Intent;

import com.privotra.photoeditor.remover.module.magic.CreativeFrameView;
import com.privotra.photoeditor.remover.screen.HomeNewActivity;
import com.privotra.photoeditor.remover.screen.PickerPhotoActivity;
import com.privotra.photoeditor.remover.screen.PreviewActivity;
import com.privotra.photoeditor.remover.screen.YourAlbumActivity;

import java.util.concurrent.Callable;

import app.core.EventDispatcher2;
import app.editor.BackgroundEditorDialog;
import app.editor.BitmapWorker;
import app.editor.FrameDialogFragment;
import app.photoeditor.callbacks.PreviewAdsCloseListener;
import io.reactivex.Observable;

/**
 * Deferred actions of several screens merged into one class; id picks the action and owner is
 * what it acts on. It runs as a Runnable, or as a Callable where the caller needs one (the
 * permission checks run it once access is granted; the frame view defers its background work
 * with it).
 * <ul>
 * <li>5, 8: the background and frame dialogs' item lists are ready: their loading ends.</li>
 * <li>12: the magic frame view's background job: it hands the view's background on, after which
 * the view scales it.</li>
 * <li>14: the picker may read the photos: they are loaded and the permission bar updated.</li>
 * <li>15: the preview screen's "load more": after an interstitial, the magic-frame gallery opens.</li>
 * <li>16: the template screen saves its picture.</li>
 * <li>17: the album screen goes back home.</li>
 * </ul>
 */
public final class ActionRunnable implements Runnable, Callable {
    /** The mode of BitmapWorker that exports and saves the template screen's picture. */
    private static final int SAVE_TEMPLATE = 20;

    public final Object owner;
    public final int id;

    public ActionRunnable(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void run() {
        call();
    }

    @Override
    public Object call() {
        switch (this.id) {
            case 5:
                ((BackgroundEditorDialog) ((EventDispatcher2) this.owner).target).setLoading(false);
                return null;
            case 8:
                ((FrameDialogFragment) ((EventDispatcher2) this.owner).target).setLoadingState(false);
                return null;
            case 12: {
                CreativeFrameView view = (CreativeFrameView) this.owner;
                return view.backgroundBitmap != null ? Observable.just(view.backgroundBitmap) : Observable.empty();
            }
            case 14: {
                PickerPhotoActivity activity = (PickerPhotoActivity) this.owner;
                activity.loadPhotos();
                activity.updatePermissionBar();
                return null;
            }
            case 15: {
                PreviewActivity activity = (PreviewActivity) this.owner;
                activity.showInterstitialIfAllowed(new PreviewAdsCloseListener(activity, 0), 40000);
                return null;
            }
            case 16:
                new BitmapWorker(this.owner, SAVE_TEMPLATE).execute(null);
                return null;
            case 17: {
                YourAlbumActivity activity = (YourAlbumActivity) this.owner;
                Intent intent = new Intent(activity, HomeNewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                return null;
            }
            default:
                return null;
        }
    }
}
