package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.widget.Toast;

import com.android.billingclient.api.BillingClientStateListener;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.reflect.TypeToken;
import com.privotra.colorpickerview.ColorPickerView;
import com.privotra.libs.resource.models.DataResponse;
import com.privotra.libs.resource.models.GetDataListener;
import com.privotra.libs.resource.models.ResourceModel;
import com.privotra.libs.resource.models.pixlab.GetPixlabListener;
import com.privotra.libs.resource.models.pixlab.PixlabResponse;
import com.privotra.libs.resource.models.spiral.GetSpiralListener;
import com.privotra.libs.resource.models.spiral.SpiralResponse;
import com.privotra.photoeditor.remover.R;
import com.privotra.photoeditor.remover.screen.RemoverActivity;
import com.privotra.photoeditor.remover.screen.VipPurchaseActivity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

import app.color.ColorListener;
import app.editor.BackgroundEditorDialog;
import app.editor.EffectSelectorFragment;
import app.editor.FrameMagicDownloadCallback;
import app.editor.FrameMagicDialogFragment;
import app.editor.OverlayEffectDialog;
import app.editor.TemplateDialogFragment;
import app.editor.WingsDialogFragment;
import app.frame.FrameDownloader;
import app.frame.FrameItem;
import app.photoeditor.callbacks.VipPurchaseRunnable;
import effects.EffectItem;
import billing.e_2;
import com.huawei.hmf.tasks.OnFailureListener;

/**
 * Merged class (one class behind many small roles; the listener roles switch on an id given at
 * construction, target is what the role works for). The shared instance is the colour picker's
 * preference store: it keeps the SharedPreferences a ColorPickerView with a preference name saves
 * its selection to (colour, selector point, slide bar places, each under the preference name and a
 * suffix) and is restored from. The roles:
 * <ul>
 * <li>7: gson's creator of an EnumMap for the map type in target.</li>
 * <li>11: a tap on the effect list of the effect tool: that effect's picture is loaded and
 * applied.</li>
 * <li>13: a tap on the frame list of the magic frame dialog: that frame is downloaded, then
 * selected and shown.</li>
 * <li>10: the background catalogue download of the background editor, cached under
 * "key_Background".</li>
 * <li>12: the overlay effect's person segmentation failed.</li>
 * <li>15: the drip template catalogue download, cached under "key_Pixlab".</li>
 * <li>16: the spiral catalogue download, cached under "key_Spiral".</li>
 * <li>17: the photo editor's image state: the picture shown (bitmap) and the one the history
 * points at (currentBitmap).</li>
 * <li>19: the photo picker's permission explanation (target the picker).</li>
 * <li>20: the remover's undo and redo buttons follow the history depth.</li>
 * <li>21: the text editor opened on a text sticker of the template screen (target its
 * TemplateStickerCallback): the confirmed text replaces the sticker in place, an emptied text
 * removes it.</li>
 * <li>23: the premium screen's billing connection: once it is set up (or cannot be), the
 * premium offer is shown.</li>
 * </ul>
 */
public final class HardnessSeekListener implements ObjectConstructor, GetDataListener, OnFailureListener, GetPixlabListener,
        GetSpiralListener, BillingClientStateListener, ColorListener,
        com.privotra.views.indicatorseekbar.OnSeekChangeListener, app.editor.TextFragmentCallback {

    private static HardnessSeekListener instance;

    /** The colour picker's SharedPreferences. */
    public Object preferences;

    public final Object target;
    public final int id;
    /** 17: the picture the editor shows. */
    public Bitmap bitmap;
    /** 17: the picture of the current history entry. */
    public Bitmap currentBitmap;

    public HardnessSeekListener() {
        this(null, -1);
    }

    public HardnessSeekListener(int id) {
        this(null, id);
    }

    public HardnessSeekListener(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    public static synchronized HardnessSeekListener getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            instance = new HardnessSeekListener();
            instance.preferences = app.getSharedPreferences("com.privotra.colorpickerview", Context.MODE_PRIVATE);
        }
        return instance;
    }

    public static HardnessSeekListener from(Context context) {
        return getInstance(context);
    }

    /** The saved selector point under the name, or the given default. */
    public Point computeCenter(String name, Point defaultPoint) {
        SharedPreferences prefs = (SharedPreferences) preferences;
        return new Point(prefs.getInt(name + "_SELECTOR_X", defaultPoint.x),
                prefs.getInt(name + "_SELECTOR_Y", defaultPoint.y));
    }

    /** Saves the picker's selection under its preference name; without a name nothing is saved. */
    public void attach(ColorPickerView view) {
        String name = view.getPreferenceName();
        if (name == null) {
            return;
        }
        SharedPreferences.Editor editor = ((SharedPreferences) preferences).edit();
        editor.putInt(name + "_COLOR", view.getColor());
        editor.putInt(name + "_SELECTOR_X", view.selectedPoint.x);
        editor.putInt(name + "_SELECTOR_Y", view.selectedPoint.y);
        if (view.getAlphaSlideBar() != null) {
            editor.putInt(name + "_SLIDER_ALPHA", view.getAlphaSlideBar().getSelectorX());
        }
        if (view.getBrightnessSlider() != null) {
            editor.putInt(name + "_SLIDER_BRIGHTNESS", view.getBrightnessSlider().getSelectorX());
        }
        editor.apply();
    }

    // 7: an EnumMap for Map<SomeEnum, V>.

    @Override
    public Object construct() {
        Type type = (Type) this.target;
        if (type instanceof ParameterizedType) {
            Type keyType = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (keyType instanceof Class) {
                return new EnumMap((Class) keyType);
            }
        }
        throw new JsonIOException("Invalid EnumMap type: " + type);
    }

    // 10, 15, 16: catalogue downloads.

    @Override
    public void onError(String message) {
        switch (this.id) {
            case 10: {
                BackgroundEditorDialog dialog = (BackgroundEditorDialog) this.target;
                dialog.setLoading(false);
                Toast.makeText(dialog.activity, R.string.load_failed, Toast.LENGTH_SHORT).show();
                return;
            }
            case 15: {
                TemplateDialogFragment dialog = (TemplateDialogFragment) this.target;
                dialog.setLoading(false);
                Toast.makeText(dialog.activity, R.string.load_failed, Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                WingsDialogFragment dialog = (WingsDialogFragment) this.target;
                dialog.setLoading(false);
                Toast.makeText(dialog.activity, R.string.load_failed, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onSuccess(DataResponse response) {
        BackgroundEditorDialog dialog = (BackgroundEditorDialog) this.target;
        dialog.setLoading(false);
        if (response == null) {
            return;
        }
        ArrayList<ResourceModel> items = ResourceModel.listConvertResource(response);
        Type type = TypeToken.getParameterized(List.class, ResourceModel.class).getType();
        dialog.resourcePrefs.saveString("key_Background", new Gson().toJson(items, type));
        dialog.populateResources(items);
    }

    @Override
    public void onSuccess(PixlabResponse response) {
        TemplateDialogFragment dialog = (TemplateDialogFragment) this.target;
        dialog.setLoading(false);
        if (response == null) {
            return;
        }
        dialog.prefs.saveString("key_Pixlab", new Gson().toJson(response, PixlabResponse.class));
        dialog.populateTemplates(response);
    }

    @Override
    public void onSuccess(SpiralResponse response) {
        WingsDialogFragment dialog = (WingsDialogFragment) this.target;
        dialog.setLoading(false);
        if (response == null) {
            return;
        }
        dialog.prefs.saveString("key_Spiral", new Gson().toJson(response, SpiralResponse.class));
        dialog.showSpiral(response);
    }

    // 12: segmentation failure.

    @Override
    public void onFailure(Exception exception) {
        OverlayEffectDialog dialog = (OverlayEffectDialog) this.target;
        Toast.makeText(dialog.activity, R.string.error_not_found, Toast.LENGTH_SHORT).show();
        dialog.showLoading(false);
    }

    // 20: undo and redo availability (the history depth and whether the button applies), possibly
    // reported from a worker thread.

    public void setStartProgress(int undoCount, boolean enabled) {
        RemoverActivity activity = (RemoverActivity) this.target;
        activity.runOnUiThread(() -> {
            activity.undoButton.setEnabled(enabled);
            activity.undoButton.setAlpha(enabled ? 1f : 0.5f);
            // The top bar's undo (btn_rm_export) follows the same report.
            activity.exportButton.setEnabled(enabled);
            activity.exportButton.setAlpha(enabled ? 1f : 0.5f);
        });
    }

    public void setEndProgress(int redoCount, boolean enabled) {
        RemoverActivity activity = (RemoverActivity) this.target;
        activity.runOnUiThread(() -> {
            activity.redoButton.setEnabled(enabled);
            activity.redoButton.setAlpha(enabled ? 1f : 0.5f);
            // The top bar's redo (btn_rm_share) follows the same report.
            activity.shareButton.setEnabled(enabled);
            activity.shareButton.setAlpha(enabled ? 1f : 0.5f);
        });
    }

    // 23: the billing connection.

    /** Setup has ended (the premium screen reports it without a result): the offer is shown. */
    public void n() {
        VipPurchaseActivity activity = (VipPurchaseActivity) this.target;
        activity.runOnUiThread(new VipPurchaseRunnable(this, 0));
    }

    @Override
    public void onBillingSetupFinished(e_2 billingResult) {
        n();
    }

    @Override
    public void onBillingServiceDisconnected() {
        VipPurchaseActivity activity = (VipPurchaseActivity) this.target;
        activity.runOnUiThread(new VipPurchaseRunnable(this, 1));
    }

    // 11, 13: taps on picture lists.

    @Override
    public void onItemClicked(int position, String name) {
        switch (this.id) {
            case 11: {
                EffectSelectorFragment fragment = (EffectSelectorFragment) this.target;
                if (position != fragment.effectAdapter.selected) {
                    fragment.loadImage(position, ((EffectItem) fragment.effectItems.get(position)).info.path);
                }
                return;
            }
            default: {
                FrameMagicDialogFragment dialog = (FrameMagicDialogFragment) this.target;
                if (position == dialog.frameAdapter.selectedPosition) {
                    return;
                }
                FrameItem item = (FrameItem) dialog.frameAdapter.items.get(position);
                // Loading stays on until the download callback, which selects the position.
                dialog.setLoading(true);
                FrameDownloader.download(dialog.activity, item.model.getData(), item.category, item.model.getPosition(),
                        new FrameMagicDownloadCallback(dialog, position, 1));
            }
        }
    }

    /** Neither list shows a leading "none" entry (the effect list does not auto-select, the frame list has none). */
    @Override
    public void onItemClick() {
    }

    /**
     * 14: the brush preview's hardness bar (0 to 100). A new hardness discards the last result; the
     * preview's edge is drawn from fully soft (0) to hard (100) by fading the picture's border.
     */
    @Override
    public void onSeeking(com.privotra.views.indicatorseekbar.SeekParams seekParams) {
        app.editor.PreviewDialogFragment dialog = (app.editor.PreviewDialogFragment) this.target;
        dialog.resultBitmap = null;
        Bitmap source = dialog.sourceBitmap;
        if (source == null || source.isRecycled()) {
            return;
        }
        int hardness = Math.max(0, Math.min(100, seekParams.progress));
        Bitmap out = source.copy(Bitmap.Config.ARGB_8888, true);
        float edge = Math.min(out.getWidth(), out.getHeight()) * 0.5f * (100 - hardness) / 100f;
        if (edge >= 1f) {
            // Alpha falls off towards each border over edge pixels.
            android.graphics.Canvas canvas = new android.graphics.Canvas(out);
            android.graphics.Paint paint = new android.graphics.Paint();
            paint.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.DST_IN));
            float w = out.getWidth();
            float h = out.getHeight();
            float[][] sides = {{0, 0, edge, 0}, {w, 0, w - edge, 0}, {0, 0, 0, edge}, {0, h, 0, h - edge}};
            for (float[] side : sides) {
                paint.setShader(new android.graphics.LinearGradient(side[0], side[1], side[2], side[3],
                        0x00000000, 0xFF000000, android.graphics.Shader.TileMode.CLAMP));
                canvas.drawRect(0, 0, w, h, paint);
            }
        }
        dialog.previewView.setImageBitmap(out);
    }

    @Override
    public void onStartTrackingTouch(com.privotra.views.indicatorseekbar.IndicatorSeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(com.privotra.views.indicatorseekbar.IndicatorSeekBar seekBar) {
    }

    // 21: the template screen's text sticker edit.

    @Override
    public void onTextConfirmed(app.style.ShadowStyles style) {
        sticker.StickerView view = ((app.photoeditor.callbacks.TemplateStickerCallback) this.target).activity.stickerView;
        app.sticker.Sticker edited = view.getLastHandlingSticker();
        if (!(edited instanceof app.drawing.TextSticker)) {
            return;
        }
        // The new text takes the old sticker's place, position and flips.
        view.setHandlingSticker(edited);
        view.replace(new app.drawing.TextSticker(view.getContext().getApplicationContext(), style));
    }

    @Override
    public void onTextCleared() {
        sticker.StickerView view = ((app.photoeditor.callbacks.TemplateStickerCallback) this.target).activity.stickerView;
        app.sticker.Sticker edited = view.getLastHandlingSticker();
        if (edited instanceof app.drawing.TextSticker) {
            view.removeSticker(edited);
        }
    }
}
