package segmentation;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.Toast;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.privotra.ads.AdmobControl;
import com.privotra.ads.GoogleMobileAdsConsentManager;
import com.privotra.ads.listener.AdsConsentListener;
import com.privotra.gpuimage.view.ImageGLSurfaceView;
import com.privotra.photoeditor.remover.R;
import com.privotra.photoeditor.remover.module.editor.PhotoEditorView;
import com.privotra.photoeditor.remover.screen.RemoverActivity;

import java.io.IOException;

import G4.b_2;
import app.editor.ArtDialogFragment;
import app.editor.BlurDialogFragment;
import app.editor.EffectSelectorFragment;
import app.editor.FrameMagicFragment;
import app.editor.OverlayEffectDialog;
import app.editor.SplashEditDialog;
import app.gallery.ItemClickListener;
import app.photoeditor.callbacks.ImageProcessTask;
import app.splash.ClickAction;
import callbacks.StickerSnapshotTask;
import com.privotra.photoeditor.remover.module.template.frame.FrameArtCateTemplateItem;
import com.privotra.photoeditor.remover.screen.TemplateActivity;

/**
 * Many small callbacks merged into one class; id picks the role, owner and extra are what the
 * role captured.
 * <ul>
 * <li>1, 3: the splash's remote config was activated (owner/extra are the config and the
 * splash callback, in that order for 3 and swapped for 1).</li>
 * <li>8: the remote-config stream task has completed (nothing follows without a server).</li>
 * <li>9: the consent form was gathered: the ads consent listener decides (owner listener, extra
 * consent manager).</li>
 * <li>10: consent information is up to date: the consent form is loaded and shown if required
 * (owner activity, extra gathering listener).</li>
 * <li>11, 12, 13, 14, 17, 22: the person segmentation of a tool succeeded (owner the tool, extra
 * the analyzer, stopped afterwards): 11 art mask, 12 blur (sharp person over the blurred
 * picture), 13 and 14 the effect's person layer, 17 colour splash (person in colour over the
 * grey picture), 22 the remover's cut-out.</li>
 * <li>15: the frame tool's segmentation failed.</li>
 * <li>18: the GL surface of the photo editor was created: the waiting picture is handed over.</li>
 * <li>20: the collage background list's state (owner the activity, extra the list view), read by
 * the list's click handler.</li>
 * <li>23: a tap on a template of the template screen's list (owner the screen, extra the template
 * category): that template is applied and its row selected once loaded.</li>
 * </ul>
 */
public final class SegmentationFailureCallback implements OnCompleteListener, Continuation,
        GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener,
        ConsentInformation.OnConsentInfoUpdateSuccessListener, OnSuccessListener, OnFailureListener,
        ImageGLSurfaceView.OnSurfaceCreatedCallback, ItemClickListener {

    public final Object owner;
    public final int id;
    public final Object extra;

    public SegmentationFailureCallback(Object owner, int id, Object extra) {
        this.owner = owner;
        this.id = id;
        this.extra = extra;
    }

    @Override
    public void onComplete(Task task) {
        switch (this.id) {
            case 1:
                ((StickerSnapshotTask) this.owner).onConfigActivated((b_2) this.extra);
                return;
            case 3:
                ((StickerSnapshotTask) this.extra).onConfigActivated((b_2) this.owner);
                return;
            default:
        }
    }

    @Override
    public Object then(Task task) {
        // 8: the stream is closed; with no config server there is nothing to fetch or retry.
        return null;
    }

    @Override
    public void consentGatheringComplete(FormError formError) {
        AdmobControl.Companion.onConsentFormResult((AdsConsentListener) this.owner,
                (GoogleMobileAdsConsentManager) this.extra, formError);
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        GoogleMobileAdsConsentManager.loadAndShowConsentForm((Activity) this.owner,
                (GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener) this.extra);
    }

    @Override
    public void surfaceCreated() {
        PhotoEditorView editorView = (PhotoEditorView) this.owner;
        editorView.glSurfaceView.setImageBitmap((Bitmap) this.extra);
    }

    @Override
    public void onSuccess(Object result) {
        Bitmap foreground = result == null ? null : ((MLImageSegmentation) result).getForeground();
        switch (this.id) {
            case 11: {
                ArtDialogFragment fragment = (ArtDialogFragment) this.owner;
                if (foreground != null) {
                    fragment.resultBitmap = foreground;
                    fragment.maskDrip.setImageBitmap(foreground);
                } else {
                    Toast.makeText(fragment.activity, R.string.frame_add_error, Toast.LENGTH_SHORT).show();
                }
                fragment.setLoadingState(false);
                break;
            }
            case 12: {
                BlurDialogFragment fragment = (BlurDialogFragment) this.owner;
                if (foreground != null && fragment.blurredBitmap != null) {
                    Bitmap preview = overlay(fragment.blurredBitmap, foreground);
                    fragment.previewBitmap = preview;
                    fragment.blurView.baseBitmap = preview;
                    fragment.blurView.resetCanvas();
                    fragment.blurView.refresh();
                } else {
                    Toast.makeText(fragment.activity, R.string.frame_add_error, Toast.LENGTH_SHORT).show();
                }
                fragment.notifyResult(false);
                break;
            }
            case 13: {
                EffectSelectorFragment fragment = (EffectSelectorFragment) this.owner;
                if (foreground != null) {
                    fragment.previewBitmap = foreground;
                    fragment.photoView.setBitmapOriginPeople(foreground);
                    fragment.photoView.setTab("TAB_FILTER_BACKGROUND");
                    fragment.backButton.setBackgroundResource(2131231005);
                } else {
                    Toast.makeText(fragment.activity, R.string.error_not_found, Toast.LENGTH_SHORT).show();
                }
                fragment.setLoading(false);
                break;
            }
            case 14: {
                OverlayEffectDialog dialog = (OverlayEffectDialog) this.owner;
                if (foreground != null) {
                    dialog.previewBitmap = foreground;
                    dialog.effectPhotoView.setBitmapOriginPeople(foreground);
                    dialog.effectPhotoView.setTab("TAB_FILTER_BACKGROUND");
                    dialog.confirmButton.setBackgroundResource(2131231005);
                } else {
                    Toast.makeText(dialog.activity, R.string.error_not_found, Toast.LENGTH_SHORT).show();
                }
                dialog.showLoading(false);
                break;
            }
            case 17: {
                SplashEditDialog dialog = (SplashEditDialog) this.owner;
                if (foreground != null && dialog.grayBitmap != null) {
                    dialog.splashView.baseBitmap = overlay(dialog.grayBitmap, foreground);
                    dialog.splashView.resetCanvas();
                    dialog.splashView.refresh();
                } else {
                    Toast.makeText(dialog.activity, R.string.frame_add_error, Toast.LENGTH_SHORT).show();
                }
                dialog.notifyDismiss(false);
                break;
            }
            case 22: {
                RemoverActivity activity = (RemoverActivity) this.owner;
                activity.hideDialog();
                if (foreground != null) {
                    new ImageProcessTask(activity, false, 1).execute(foreground);
                } else {
                    Toast.makeText(activity.getApplicationContext(), R.string.process_error, Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default:
        }
        stopAnalyzer();
    }

    @Override
    public void onFailure(Exception exception) {
        // 15: the frame tool could not segment the picture.
        FrameMagicFragment fragment = (FrameMagicFragment) this.owner;
        Toast.makeText(fragment.activity, R.string.frame_add_error, Toast.LENGTH_SHORT).show();
        fragment.setLoading(false);
        stopAnalyzer();
    }

    @Override
    public void onItemClick(int position) {
        TemplateActivity activity = (TemplateActivity) this.owner;
        FrameArtCateTemplateItem category = (FrameArtCateTemplateItem) this.extra;
        if (position < 0 || position >= category.getListFrameItem().size()) {
            return;
        }
        activity.applyTemplate(category.getListFrameItem().get(position), new ClickAction(activity, position));
    }

    /** A copy of base with picture drawn over it at the origin, scaled to base's size. */
    private static Bitmap overlay(Bitmap base, Bitmap picture) {
        Bitmap result = base.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        if (picture.getWidth() == base.getWidth() && picture.getHeight() == base.getHeight()) {
            canvas.drawBitmap(picture, 0f, 0f, null);
        } else {
            canvas.drawBitmap(Bitmap.createScaledBitmap(picture, base.getWidth(), base.getHeight(), true), 0f, 0f, null);
        }
        return result;
    }

    private void stopAnalyzer() {
        if (this.extra instanceof MLImageSegmentationAnalyzer) {
            stopAnalyzer((MLImageSegmentationAnalyzer) this.extra);
        }
    }

    /** Stops a segmentation analyzer, if there is one; a failed stop() is ignored. */
    public static void stopAnalyzer(MLImageSegmentationAnalyzer analyzer) {
        if (analyzer == null) {
            return;
        }
        try {
            analyzer.stop();
        } catch (IOException ignored) {
        }
    }
}
