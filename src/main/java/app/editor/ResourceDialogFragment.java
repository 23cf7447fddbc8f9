/*
 * Dialog that overlays sky resources on a source bitmap. onCreateView binds the views, listeners
 * and a banner ad, then fills the item lists from JSON cached under "key_Sky" or, when online with
 * no cache, requests the sky list through Retrofit. populateItems flattens the resource packs into
 * a horizontal item list plus a list of category tabs. A picked photo returns through
 * onActivityResult, which loads it with Glide into a BitmapTarget that sets overlayImage and
 * clears loading. sourceBitmap must be set before the view is created, or the dialog dismisses
 * itself at once.
 */
package app.editor;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import kotlin.jvm.internal.Intrinsics;
import app.common.Interpolation;
import app.core.SizeSeekListener;
import app.data.ItemData;
import app.device.DeviceInfo;
import app.editor.core.ActionDispatcher;
import app.editor.list.ItemAdapter;
import app.editor.list.TemplateListAdapter;
import kotlin.NoWhenBranchMatchedException;
import com.google.gson.reflect.TypeToken;
import app.model.ColorItem;
import network.RetrofitHelper;
import com.google.gson.Gson;
import app.photoeditor.callbacks.BaseActivity;
import app.resource.Constants;
import app.resource.PrefsWriter;
import app.resource.ResourceApi;
import app.screen.ScreenInfo;
import app.tasks2.NextAttemptTask;
import app.helper.EditorHelper;
import app.ui.AlertHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.privotra.ads.UtilsAds;
import com.privotra.ads.loader.DispatchRunnable;
import com.privotra.ads.loader.NativeLoader;
import com.privotra.libs.resource.models.ResourceModel;
import com.privotra.libs.resource.models.ResourceStyle;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;

import static android.app.Activity.RESULT_OK;
import com.privotra.photoeditor.remover.R;

public class ResourceDialogFragment extends BaseDialogFragment {
   public static final int DEFAULT_INDEX = 0;
    public Bitmap sourceBitmap;
    public PrefsWriter preferences;

    public ConstraintLayout contentLayout;
    public RelativeLayout seekPanel;

    public ImageView previewImage, overlayImage, frameImage, doneButton, cancelButton;

    public LinearLayout backgroundTab;
    public LinearLayout frameTab;
    public RecyclerView stickerList;
    public RecyclerView itemsRecycler;
    /**
     * Items are sized as screen width divided by this value. For example, 1080 px gives 154 px per
     * item through integer division.
     */
    public final int spanCount = 7;
    /**
     * Rebuilt on every populateItems call, with one name per pack in pack order.
     */
    public final ArrayList<String> categoryNames = new ArrayList<>();
    public final TabSwitchListener clickListener = new TabSwitchListener(this);
    public TemplateListAdapter categoryAdapter;
    public ItemAdapter itemAdapter;
    public SeekBar alphaSeekBar;
    public SeekBar sizeSeekBar;

    public final SeekBarListener seekListener = new SeekBarListener(this, 10);
    public EditorHelper maskHelper;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        // Window setup only runs when a dialog exists, because getDialog() can be null.
        if (getDialog() != null) {
            // requestFeature has to be called before the window gets its content, which is why it
            // comes first in onCreateView.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setFlags(1024, 1024);
        }
        View view = inflater.inflate(R.layout.dialog_modify_sky, container, false);
        // A missing or recycled bitmap dismisses the dialog and returns the bare view, leaving
        // every view field below unset.
        if (this.sourceBitmap == null || sourceBitmap.isRecycled()) {
            dismissDialog();
            return view;
        }

        NativeLoader.INSTANCE.showNativeAdsWithTag((ViewGroup) view.findViewById(R.id.nativeAds), R.layout.layout_ads, R.layout.shimmer_ad_banner, NativeLoader.STYLE.BANNER, "BaseDialogFragment");

        preferences = new PrefsWriter(activity, 0, "my_resource_shared_prefernces");
        contentLayout = view.findViewById(R.id.mainContentArea);
        seekPanel = view.findViewById(R.id.seekContainer);
        previewImage = view.findViewById(R.id.previewImage);
        overlayImage = view.findViewById(R.id.overlayImage);
        frameImage = view.findViewById(R.id.frameImage);
        // Overlay alpha is 205 of 255, about 80% opaque.
        overlayImage.setImageAlpha(205);
        // Posting queues the runnable to run on the UI thread after the current pass, once
        // frameImage is attached.
        frameImage.post(new DispatchRunnable(this, 13));
        stickerList = view.findViewById(R.id.sidebarList);
        itemsRecycler = view.findViewById(R.id.itemsPanelList);
        view.findViewById(R.id.backgroundButton).setOnClickListener(new ResourceActionClickListener(this, 0));
        view.findViewById(R.id.frameButton).setOnClickListener(new ResourceActionClickListener(this, 1));
        backgroundTab = view.findViewById(R.id.tabBackground);
        frameTab = view.findViewById(R.id.tabFrame);
        cancelButton = view.findViewById(R.id.closeButton);
        doneButton = view.findViewById(R.id.lnAdjust);
        TabSwitchListener listener = this.clickListener;
        // One TabSwitchListener serves both the done and cancel buttons.
        doneButton.setOnClickListener(listener);
        cancelButton.setOnClickListener(listener);
        alphaSeekBar = view.findViewById(R.id.alphaSeekBar);
        sizeSeekBar = view.findViewById(R.id.sizeSeekBar);
        // Both seek bars share a single listener instance.
        alphaSeekBar.setOnSeekBarChangeListener(this.seekListener);
        sizeSeekBar.setOnSeekBarChangeListener(this.seekListener);
        // A cached list takes priority over the network. Offline with no cache, both lists stay
        // empty.
        String json = preferences.prefs.getString("key_Sky", null);
        if (json != null) {
            Type type = TypeToken.getParameterized(List.class, ResourceModel.class).getType();
            Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
            ArrayList<ResourceModel> adapterList = (ArrayList<ResourceModel>) new Gson().fromJson(json, type);
            if(adapterList != null){
                populateItems(adapterList);
            }
        } else if (UtilsAds.isConnectionAvailable(activity)) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            // Connect timeout is 5 s and write timeout is 10 s, with a further 30 s passed to
            // buildClient.
            OkHttpClient client = RetrofitHelper.buildClient(builder
                    .connectTimeout(5, unit)
                    .writeTimeout(10, unit), 30, unit, null);
            ResourceApi api = (ResourceApi) RetrofitHelper.createService(RetrofitHelper.buildRetrofit(new StringBuilder("https://resources.example/PhotoEditor/"), Constants.EMPTY, '/', new Retrofit.Builder(), client), ResourceApi.class, "create(...)");
            SizeSeekListener callback = new SizeSeekListener(this, 18);
            ResourceStyle style = ResourceStyle.SKY;
            Intrinsics.checkNotNullParameter(style, "resourceStyle");
            Call call;
            // The style is fixed to SKY, so only getSkies is reached. The default throw covers
            // enum values that have no branch.
            switch (style) {
                case BACKGROUND:
                    call = api.getBackgrounds();
                    break;
                case FRAME:
                    call = api.getFrames();
                    break;
                case SKY:
                    call = api.getSkies();
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            call.enqueue(new androidx.recyclerview.widget.Q_2(callback, 1));

        }
        return view;
    }

    /**
     * Shows a resource-load error toast, then closes the dialog.
     */
    public final void showErrorAndDismiss() {
        Toast.makeText(activity, R.string.resource_load_error, 0).show();
        dismissDialog();
    }

    public final void populateItems(ArrayList<ResourceModel> itemTree) {
        ArrayList<String> names = this.categoryNames;
        names.clear();

        // An empty pack list returns right after clearing the names, so adapters from an earlier
        // call stay attached.
        if (itemTree.size() < 1) {
            return;
        }

        ArrayList<ColorItem> thumbItems = new ArrayList<>();
        // Add default empty entry
        ItemData data = new ItemData("", "", "", 3);
        // Item position 0 is this blank entry, so the first pack's items start at position 1.
        thumbItems.add(new ColorItem("", data, false));
        int i = 0;
        while (i < itemTree.size()) {
            ResourceModel pack = itemTree.get(i);
            String packName = pack.getName();

            for (int itemIdx = 0; itemIdx < pack.getItems().size(); itemIdx++) {
                ResourceModel.ItemModel item = pack.getItems().get(itemIdx);

                ItemData thumbData = new ItemData(item.getName(), item.getThumb(), item.getData(), 3);
                item.getFolder();

                // Only the first item of each pack is flagged. For packs of 3 and 2 items,
                // positions 1 and 4 carry the flag, with the blank entry at 0.
                thumbItems.add(new ColorItem(
                        packName, thumbData, itemIdx == 0));
            }

            names.add(pack.getName());
            i++;
        }

        int itemWidth = ScreenInfo.width / spanCount;


// Item list
        itemAdapter = new ItemAdapter(this.activity, itemWidth, new ActionDispatcher(this, 22),2);
        itemAdapter.setItems(thumbItems);
        // -1 starts with no item selected.
        itemAdapter.selectPosition(-1);
        LinearLayoutManager itemLayoutManager = new LinearLayoutManager(getContext(), 0, false);
        itemsRecycler.setLayoutManager(itemLayoutManager);
        itemsRecycler.setHasFixedSize(true);
        itemsRecycler.setAdapter(this.itemAdapter);

// Category tabs
        NextAttemptTask itemClickListener = new NextAttemptTask(this, itemLayoutManager, itemWidth, 8);
        categoryAdapter = new TemplateListAdapter(names, itemClickListener, 1);
        Interpolation.setLayoutManager(0, this.stickerList);
        stickerList.setAdapter(this.categoryAdapter);
        // The scroll listener receives both the flattened items and the original pack list.
        itemsRecycler.addOnScrollListener(new com.google.android.material.datepicker.j_2(this, thumbItems, itemTree, 2));

    }

    public final void setLoading(boolean loading) {
        // The change runs via activity.runOnUiThread, so Glide or network callbacks on other
        // threads can call it.
        activity.runOnUiThread(new com.applovin.impl.F1_2(18, this, loading));
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Cancelling the dialog always clears the loading state.
        setLoading(false);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 2335 is handled; anything else is ignored.
        if (resultCode == RESULT_OK && requestCode == 2335) {
            // A result without extras shows the cannot-retrieve alert, while extras without
            // "SELECTED_PHOTOS" return silently.
            if (data.getExtras() != null) {
                final String imagePath = data.getExtras().getString("SELECTED_PHOTOS");
                if (imagePath != null) {
                    setLoading(true);
                    int size = DeviceInfo.getImageSize(3);
                    BitmapTarget bitmapTarget = new BitmapTarget(this, 1);
                    // override(size, size) bounds the decoded size, and DiskCacheStrategy.NONE
                    // skips Glide's disk cache, so each pick is decoded from its path.
                    RequestBuilder request = (RequestBuilder) ((RequestBuilder) Glide.with(this).asBitmap().override(size, size)).load(imagePath).diskCacheStrategy(DiskCacheStrategy.NONE);
                    // actionId 1 makes BitmapTarget set overlayImage and clear loading once the
                    // image arrives.
                    request.into(bitmapTarget);
                }
                return;
            }
            BaseActivity baseActivity = this.activity;
            AlertHelper.showMessage(baseActivity, R.string.cannot_retrieve_selected_image, baseActivity);
        }
    }
}
