/*
 * Turns a tap on a collage toolbar tile into an action on the CollageActivity reached through the
 * adapter's CollagePatternListener, then moves the adapter's highlight. EnumOrdinals.ordinal maps
 * the tile's type code to one branch. The branches open the text editor, load stickers from a
 * cached copy or the network, switch the activity to one of four tool pages, or launch the photo
 * picker. Actions run only once the activity has a collage view, but the highlight update at the
 * end runs on every tap.
 */
package app.collage.ui;

import app.photoeditor.callbacks.CollagePatternListener;
import app.photoeditor.callbacks.CollageStickerListener;

import app.picker.PickerController;

import sticker.StickerView;

import com.google.gson.Gson;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.Q_2;

import com.privotra.ads.UtilsAds;
import com.privotra.libs.resource.models.sticker.StickerResponse;
import com.privotra.photoeditor.remover.screen.CollageActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import app.util.EnumOrdinals;

import network.RetrofitHelper;

import kotlin.jvm.internal.Intrinsics;

import app.util.BitmapScaler;

import app.util.ViewUtils;

import app.keys.ExtraKeys;

import app.resource.Constants;
import app.resource.ResourceApi;

import app.editor.TextEditorFragment;

import com.google.gson.reflect.TypeToken;

import u6.PhotoItem;

public final class TemplateClickListener implements View.OnClickListener {
    public final TemplateViewHolder holder;
    /**
     * Adapter position captured when the tile was bound; it is used only for the highlight update.
     */
    public final int position;
    /**
     * Highest position that may be highlighted: 1 in compact mode and 4 otherwise, as computed
     * during binding.
     */
    public final int visibleCount;

    public TemplateClickListener(TemplateViewHolder templateViewHolder, int i, int i2) {
        this.holder = templateViewHolder;
        this.position = i;
        this.visibleCount = i2;
    }

    @Override
    public final void onClick(View view) {
        TemplateViewHolder holder = this.holder;
        TemplateAdapter adapter = holder.adapter;
        CollagePatternListener host = adapter.host;
        // The item is looked up by its current layout position, so the action follows what is on
        // screen even if the captured position is stale.
        int layoutPosition = holder.getLayoutPosition();
        int i = ((TemplateItem) adapter.items.get(layoutPosition)).type;
        CollageActivity collageActivity = host.collageActivity;
        if (collageActivity.collageView != null) {
            StickerView stickerView = collageActivity.iconMenu;
            if (stickerView != null) {
                // Clears the active sticker so that none stays selected while another tool opens.
                stickerView.setHandlingSticker(null);
            }
            int ordinal = EnumOrdinals.ordinal(i);
            if (ordinal == 1) {
                // For text, the tool layouts go to showOnly with null and currentView is cleared
                // before the editor opens. The callback is assigned after pendingRequest because
                // it is set on that request.
                ViewUtils.showOnly(null, collageActivity.toolLayouts);
                collageActivity.currentView = null;
                collageActivity.pendingRequest = TextEditorFragment.showWithDefaults(collageActivity);
                collageActivity.pendingRequest.callback = new CollageStickerListener(collageActivity);
            } else if (ordinal != 5) {
                switch (ordinal) {
                    // Ordinals 7, 8 and 9 open pages 1, 2 and 3, and ordinal 10 opens page 0.
                    case 7:
                        collageActivity.showPage(1);
                        break;
                    case 8:
                        collageActivity.showPage(2);
                        break;
                    case 9:
                        collageActivity.showPage(3);
                        break;
                    case 10:
                        collageActivity.showPage(0);
                        break;
                    case 11:
                        // The current photos are serialised with Gson as a List of PhotoItem, so
                        // the picker can receive them as a single string extra.
                        ArrayList arrayList = collageActivity.pendingBitmaps;
                        Type type = TypeToken.getParameterized(List.class, PhotoItem.class).getType();
                        Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
                        String json = new Gson().toJson(arrayList, type);
                        // Both branches set up the picker the same way: up to ExtraKeys.MAX_COUNT
                        // photos, multiple selection, four columns, no preview or camera, and the
                        // GO_TEMPLATE_CHANGE target. Only this branch adds no ORIGINAL_PHOTOS.
                        if (json == null) {
                            PickerController newPicker = BitmapScaler.createSizedQueue();
                            newPicker.setMaxCount(ExtraKeys.MAX_COUNT);
                            ((Bundle) newPicker.holder).putBoolean("MULTIPLE_SELECT", true);
                            newPicker.disablePreview();
                            ((Bundle) newPicker.holder).putInt("column", 4);
                            newPicker.setMainActivity("GO_TEMPLATE_CHANGE");
                            newPicker.hideCamera();
                            newPicker.launchPickerAndFinish(collageActivity);
                            break;
                        } else {
                            // Hand the current photos to the picker so they can be swapped
                            PickerController newPicker2 = BitmapScaler.createSizedQueue();
                            newPicker2.setMaxCount(ExtraKeys.MAX_COUNT);
                            ((Bundle) newPicker2.holder).putString("ORIGINAL_PHOTOS", json);
                            ((Bundle) newPicker2.holder).putBoolean("MULTIPLE_SELECT", true);
                            ((Bundle) newPicker2.holder).putInt("column", 4);
                            newPicker2.disablePreview();
                            newPicker2.setMainActivity("GO_TEMPLATE_CHANGE");
                            newPicker2.hideCamera();
                            newPicker2.launchPickerAndFinish(collageActivity);
                            break;
                        }
                }
            } else {
                // Use the cached sticker list if present, otherwise fetch it
                String string2 = collageActivity.preferences.prefs.getString("key_Sticker", (String) null);
                // A cached string that parses to null loads nothing. With no cache and no
                // connection, the tap does nothing and no dialog appears.
                if (string2 != null) {
                    StickerResponse stickerResponse = (StickerResponse) new Gson().fromJson(string2, StickerResponse.class);
                    if (stickerResponse != null) {
                        collageActivity.loadStickers(stickerResponse);
                    }
                } else if (UtilsAds.isConnectionAvailable(collageActivity)) {
                    // The loading dialog is shown before the request is queued. The result goes to
                    // a fresh CollageStickerListener through the enqueued callback.
                    collageActivity.showLoadingDialog();
                    TimeUnit timeUnit = TimeUnit.SECONDS;
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    // The connect timeout is 5 seconds and the write timeout 10 seconds; 30
                    // seconds is passed on to RetrofitHelper.buildClient.
                    OkHttpClient buildClient = RetrofitHelper.buildClient(builder.connectTimeout(5L, timeUnit).writeTimeout(10L, timeUnit), 30L, timeUnit, null);
                    Retrofit.Builder builder2 = new Retrofit.Builder();
                    Object createService = RetrofitHelper.createService(RetrofitHelper.buildRetrofit(new StringBuilder("https://assets.example/PhotoEditor/"), Constants.EMPTY, '/', builder2, buildClient), ResourceApi.class, "create(...)");
                    CollageStickerListener stickerListener = new CollageStickerListener(collageActivity);
                    ((ResourceApi) createService).getStickers().enqueue(new Q_2(stickerListener, 7));
                }
            }
        }
        int i2 = this.position;
        // Worked example: with visibleCount 4 and selectedPosition 1, a tap on position 3 sets
        // selectedPosition to 3 and rebinds positions 1 and 3. The old tile loses the highlight
        // and the new one gains it. Taps on position 0 or 5 leave the highlight unchanged.
        if (i2 <= this.visibleCount && i2 > 0) {
            int i3 = adapter.selectedPosition;
            adapter.selectedPosition = i2;
            // The old position is saved before it is overwritten, so both tiles can be notified.
            // Tapping the tile that is already selected notifies the same position twice.
            adapter.notifyItemChanged(i3);
            adapter.notifyItemChanged(adapter.selectedPosition);
        }
    }
}
