package app.splash;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.privotra.ads.GoogleMobileAdsConsentManager;
import com.privotra.ads.UtilsAds;
import com.privotra.photoeditor.remover.R;
import com.privotra.photoeditor.remover.module.magic.model.TypeTemPlateData;
import com.privotra.photoeditor.remover.screen.TemplateFrameArtAllActivity;

import app.editor.ArtDialogFragment;
import app.editor.BackgroundEditorFragment;
import app.editor.DripBackgroundDialog;
import app.editor.FrameMagicDialogFragment;
import app.editor.ShadowDialogFragment;
import app.frame.list.FrameItem;
import app.frame.list.FrameListFragment;
import app.gallery.ItemClickListener;
import app.helper.EditorHelper;
import app.listeners.FolderNameListener;
import app.photoeditor.callbacks.TemplateSelectionCallback;
import app.photoeditor.callbacks.TemplateStickerCallback;
import android.graphics.Bitmap;
import com.privotra.photoeditor.remover.screen.TemplateActivity;
import java.util.List;
import app.resource.Constants;
import listeners.ColorSink;
import com.huawei.hmf.tasks.OnFailureListener;

/**
 * Callbacks of several screens merged into one class; id picks the role and owner is what it
 * works for.
 * <ul>
 * <li>18: the consent information could not be updated: consent gathering ends with the error.</li>
 * <li>19, 24: the art and shadow tools' person segmentation failed.</li>
 * <li>20, 25: the colour picked for the drip background and for the background editor's frame.</li>
 * <li>21: the resource folder for the frame tool is known: the frame catalogue is fetched.</li>
 * <li>22: the effect preview's captured picture (accept): handed to the dialog on the main thread.</li>
 * <li>23: the mosaic tool's pattern list state (its list reads owner).</li>
 * <li>27: a tap on a template of a frame category: after the interstitial (if any) the template
 * opens.</li>
 * </ul>
 * The template screen also keeps the tapped template's row in one (owner the screen, the int its
 * position), read through position; and the effect tool opened on a cell of the template collage
 * hands its result to one (owner the collage's callback, the int the cell), which puts the picture
 * in that cell.
 */
public final class ClickAction implements ConsentInformation.OnConsentInfoUpdateFailureListener, OnFailureListener, ColorSink,
        FolderNameListener, ItemClickListener, EditorHelper {
    public final Object owner;
    public final int id;
    /** The same int, for the instances that carry a list position rather than a role. */
    public final int position;
    /** owner when it is a Context: Lottie's network cache provider keeps its cache folder there. */
    public final android.content.Context context;

    public ClickAction(Object owner, int id) {
        this.owner = owner;
        this.id = id;
        this.position = id;
        this.context = owner instanceof android.content.Context ? (android.content.Context) owner : null;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        GoogleMobileAdsConsentManager.notifyConsentGatheringComplete(
                (GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener) this.owner, formError);
    }

    @Override
    public void onFailure(Exception exception) {
        switch (this.id) {
            case 19: {
                ArtDialogFragment fragment = (ArtDialogFragment) this.owner;
                Toast.makeText(fragment.activity, R.string.frame_add_error, Toast.LENGTH_SHORT).show();
                fragment.setLoadingState(false);
                return;
            }
            default: {
                ShadowDialogFragment fragment = (ShadowDialogFragment) this.owner;
                fragment.setLoading(false);
                Toast.makeText(fragment.activity, 2131952320, Toast.LENGTH_SHORT).show();
                fragment.dismissDialog();
            }
        }
    }

    @Override
    public void onColorSelected(int color) {
        switch (this.id) {
            case 20: {
                // The same colour tints the frame background and the drip view.
                DripBackgroundDialog dialog = (DripBackgroundDialog) this.owner;
                dialog.dripFrame.setBackgroundColor(color);
                dialog.mainDripView.setColorFilter(color);
                return;
            }
            default: {
                BackgroundEditorFragment fragment = (BackgroundEditorFragment) this.owner;
                fragment.imageFrame.setBackgroundColor(color);
                fragment.overlayImage.setVisibility(View.GONE);
                fragment.imageFrame.invalidate();
            }
        }
    }

    @Override
    public void onNameEntered(String name) {
        // An empty name is ignored.
        if (name.isEmpty()) {
            return;
        }
        Constants.EMPTY = name;
        ((FrameMagicDialogFragment) this.owner).fetchRemoteFrames();
    }

    @Override
    public void onItemClick(int position) {
        // 27: a frame category's template grid.
        FrameListFragment fragment = (FrameListFragment) this.owner;
        if (position < 0 || position >= fragment.frameItems.size()) {
            return;
        }
        FrameItem item = (FrameItem) fragment.frameItems.get(position);
        FragmentActivity activity = fragment.getActivity();
        if (item.type != TypeTemPlateData.ITEM || !(activity instanceof TemplateFrameArtAllActivity)) {
            return;
        }
        TemplateFrameArtAllActivity host = (TemplateFrameArtAllActivity) activity;
        if (UtilsAds.isConnectionAvailable(host)) {
            host.showInterstitialIfAllowed(new TemplateSelectionCallback(host, fragment.categoryItem, item.position, 0), 40000);
        } else {
            Toast.makeText(host.getApplicationContext(), R.string.msg_ads_no_internet, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void accept(Bitmap bitmap) {
        if (this.owner instanceof app.editor.AnimatedEffectDialogFragment) {
            // 22: the effect preview's capture, taken on the GL thread; the dialog hands it on
            // from the main thread.
            app.editor.AnimatedEffectDialogFragment dialog = (app.editor.AnimatedEffectDialogFragment) this.owner;
            dialog.activity.runOnUiThread(new app.tasks2.TaskDispatcher(dialog, 13, bitmap));
            return;
        }
        // The picture edited for one cell of the template collage.
        TemplateActivity activity = ((TemplateStickerCallback) this.owner).activity;
        List bitmaps = activity.bitmapList;
        if (bitmap == null || bitmaps == null || this.position < 0 || this.position >= bitmaps.size()) {
            return;
        }
        activity.replaceCellBitmap(this.position, bitmap);
    }
}
