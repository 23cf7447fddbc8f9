/*
 * Shows a drip-style editor around a bitmap that must be in originalBitmap before the view is
 * created; otherwise onCreateView dismisses at once. When the bitmap is usable, onCreateView wires
 * the views and buttons, fills the style list with 31 asset names and shows the first in
 * mainDripView. It then loads the background catalog either from JSON cached under "key_Drip" or,
 * when none is cached and a connection exists, through an asynchronous Retrofit call.
 * applyDripResponse flattens a catalog into one item per file for folderRecycler and one tab name
 * per folder for thumbRecycler, reusing the final folderNames and drips lists. A picked image
 * comes back through the static pendingBitmap in onActivityResult.
 */
package app.editor;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.impl.F1_2;
import com.privotra.ads.UtilsAds;
import com.privotra.ads.loader.DispatchRunnable;
import com.privotra.ads.loader.NativeLoader;
import com.privotra.libs.resource.models.drip.BackgroundDripItem;
import com.privotra.libs.resource.models.drip.DripResponse;
import com.privotra.libs.resource.models.drip.ListFolderBackgroundDrip;
import com.privotra.photoeditor.remover.module.editor.PDripView;
import com.privotra.photoeditor.remover.screen.RemoverActivity;
import com.privotra.photoeditor.remover.views.DripFrameLayout;

import assets.AssetBitmapLoader;
import app.data.ItemData;
import app.core.SizeSeekListener;
import app.editor.list.ImageListAdapter;
import app.editor.list.MultiTypeAdapter;
import app.editor.list.StyleOptionAdapter;
import listeners.ModelListener;
import app.editor.list.TemplateListAdapter;
import com.google.gson.Gson;
import dripeditor.DripSource;
import callbacks.ItemClickCallback;
import app.model.DripItem;
import network.RetrofitHelper;
import app.photoeditor.callbacks.BaseActivity;
import app.helper.EditorHelper;
import app.resource.Constants;
import app.resource.PrefsWriter;
import app.resource.ResourceApi;
import app.tasks2.NextAttemptTask;
import app.touch.DripTouchListener;
import app.common.Interpolation;
import app.util.BitmapScaler;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;

public class DripBackgroundDialog extends BaseDialogFragment implements ItemClickCallback, DripSource, ModelListener, app.editor.list.ColorOptionListener {

    /**
     * Static, so it is shared by every instance and outlives any one dialog; onActivityResult
     * reads it only for a successful request 1024 and does not clear it afterwards.
     */
    public static Bitmap pendingBitmap;
    public EditorHelper presenter;

    public PDripView mainDripView;
    public PDripView sideDripView;
    public PDripView thumbDripView;

    public DripFrameLayout dripFrame;
    public ConstraintLayout rootLayout;
    public LinearLayout bottomBar;

    public ImageView backButton;
    public ImageView confirmButton;
    public ImageView toggleButton;

    public RecyclerView filterRecycler;
    public RecyclerView styleRecycler;

    public RecyclerView folderRecycler;
    public RecyclerView thumbRecycler;

    public MultiTypeAdapter itemAdapter;
    public TemplateListAdapter folderAdapter;
    public ImageListAdapter styleAdapter;

    public PrefsWriter preferences;
    /**
     * Must be set and not recycled before onCreateView runs, or the dialog dismisses itself
     * instead of building its views.
     */
    public Bitmap originalBitmap;
    /**
     * Holds the bitmap last taken from pendingBitmap in onActivityResult.
     */
    public Bitmap currentBitmap;

    /**
     * Tab titles, one per catalog folder in response order; this same list instance is passed to
     * TemplateListAdapter in applyDripResponse.
     */
    public final ArrayList folderNames = new ArrayList();
    public final ArrayList fileNames = new ArrayList();
    /**
     * Flat item list rebuilt by applyDripResponse: one blank leading entry, then every file of
     * every folder in folder order.
     */
    public final ArrayList drips = new ArrayList();

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == -1) {
            Bitmap source = RemoverActivity.sourceBitmap;
            if (requestCode == 1024 && pendingBitmap != null) {
                currentBitmap = pendingBitmap;
                sideDripView.setImageBitmap(pendingBitmap);
                Bitmap overlay = AssetBitmapLoader.loadAsset(this.activity, "drip/style/" + ((String) this.styleAdapter.getItems().get(this.styleAdapter.selectedPosition)) + ".webp");
                "none".equals(this.styleAdapter.getItems().get(0));
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        if (getDialog() != null) {
            // Requests Window.FEATURE_NO_TITLE and sets FLAG_FULLSCREEN; a window feature must be
            // requested before the window's content is set, which the fragment does only after
            // this method returns.
            getDialog().getWindow().requestFeature(1);
            getDialog().getWindow().setFlags(1024, 1024);
        }
        View root = inflater.inflate(2131558503, container, false);

        // The root is inflated before this check so both branches can return a view; on the
        // dismiss branch it is returned without any wiring.
        if (this.originalBitmap != null && !this.originalBitmap.isRecycled()) {
            ViewGroup adContainer = root.findViewById(2131361977);
            NativeLoader.INSTANCE.showNativeAdsWithTag(adContainer, 2131558567, 2131558641,
                    NativeLoader.STYLE.BANNER, "BaseDialogFragment");

            // Opens the preferences file that also holds the cached catalog JSON read further down
            // under "key_Drip".
            this.preferences = new PrefsWriter(this.activity, 0, "my_resource_shared_prefernces");

            this.rootLayout = root.findViewById(2131362525);
            this.mainDripView = root.findViewById(2131362167);
            this.sideDripView = root.findViewById(2131362166);

            DripFrameLayout dripFrame2 = root.findViewById(2131362225);
            this.dripFrame = dripFrame2;
            this.thumbDripView = root.findViewById(2131362163);
            this.backButton = root.findViewById(2131362356);
            this.confirmButton = root.findViewById(2131362301);
            this.toggleButton = root.findViewById(2131362315);
            // Each drip view gets its own DripTouchListener instance rather than sharing one.
            this.mainDripView.setOnTouchListenerCustom(new DripTouchListener());
            this.sideDripView.setOnTouchListenerCustom(new DripTouchListener());

            root.findViewById(2131362308).setOnClickListener(new RemoverDismissListener(this));
            root.findViewById(2131362348).setOnClickListener(new DebouncedReloadListener(this));

            // Builds "1.png" through "31.png". The list is final, so it is cleared before the 31
            // names are added.
            this.fileNames.clear();
            int i = 1;
            while (i <= 31) {
                this.fileNames.add(String.valueOf(i) + ".png");
                i++;
            }

            this.filterRecycler = root.findViewById(2131362707);
            Interpolation.setLayoutManager(0, this.filterRecycler);
            this.filterRecycler.setAdapter(new StyleOptionAdapter(this.activity, this));

            this.styleRecycler = root.findViewById(2131362713);
            this.styleRecycler.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
            this.bottomBar = root.findViewById(2131362084);
            this.folderRecycler = root.findViewById(2131362704);
            this.folderRecycler.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
            this.thumbRecycler = root.findViewById(2131362698);

            this.backButton.setOnClickListener(new SelectFirstToolListener(this));
            this.toggleButton.setOnClickListener(new SelectSecondToolListener(this));
            root.findViewById(2131362319).setOnClickListener(new OpenRemoverListener(this));
            root.findViewById(2131362301).setOnClickListener(new SelectThirdToolListener(this));

            // post queues the runnable on the UI thread's message queue, so it runs after
            // onCreateView has returned rather than inside it.
            this.sideDripView.post(new DispatchRunnable(this, 4));

            // Item type 1 is passed to the adapter, and setting listener to this makes the dialog
            // the adapter's callback.
            this.styleAdapter = new ImageListAdapter(this.activity, 1);
            this.styleAdapter.listener = this;
            this.styleRecycler.setAdapter(this.styleAdapter);

            ImageListAdapter adapter = styleAdapter;
            ArrayList fileNames = this.fileNames;
            adapter.setItems(fileNames);

            // Item 0 is "1.png", so the first image read is "drip/1.png"; when the asset cannot be
            // loaded the result is null and mainDripView keeps its current image.
            Bitmap bitmap1 = AssetBitmapLoader.loadAsset(this.activity, "drip/" + (String) this.styleAdapter.getItems().get(0));
            if (bitmap1 != null) {
                this.mainDripView.setImageBitmap(bitmap1);
            }

            // Use the cached drip resource list if present, otherwise fetch it
            String dripJson = this.preferences.prefs.getString("key_Drip", null);
            // A cached string is parsed with Gson and a null result is ignored; with no cache and
            // no connection nothing is requested and the catalog lists stay empty.
            if (dripJson != null) {
                DripResponse response = (DripResponse) new Gson().fromJson(dripJson, DripResponse.class);
                if (response != null) {
                    applyDripResponse(response);
                }
            } else if (UtilsAds.isConnectionAvailable(this.activity)) {
                // Loading is turned on before the request is sent; onCancel is one place that
                // turns it off again.
                showLoadingState(true);

                okhttp3.OkHttpClient.Builder okHttpClient = new okhttp3.OkHttpClient.Builder();
                // Connect timeout 5 s and write timeout 10 s are set on the builder; the 30-second
                // value is passed on to RetrofitHelper.buildClient.
                OkHttpClient client = RetrofitHelper.buildClient(okHttpClient.connectTimeout(5L, TimeUnit.SECONDS)
                        .writeTimeout(10L, TimeUnit.SECONDS), 30L, TimeUnit.SECONDS, null);
                Retrofit retrofit = RetrofitHelper.buildRetrofit(new StringBuilder("https://assets.example/PhotoEditor/"),
                        Constants.EMPTY, '/', new Retrofit.Builder(), client);
                Object retrofitTemplate = RetrofitHelper.createService(retrofit, ResourceApi.class, "create(...)");
                ResourceApi api = (ResourceApi) retrofitTemplate;

                SizeSeekListener dripTemplate = new SizeSeekListener(this, 13);

                // enqueue returns at once and the response is delivered later to the callback
                // passed to it, so onCreateView returns before any catalog data arrives.
                Call call = api.getDrips();
                Q_2 callback = new Q_2(dripTemplate, 4);
                call.enqueue(callback);
            }

            return root;
        } else {
            dismiss();
            return root;
        }
    }

    /**
     * Rebuilds the folder tabs and item list from a parsed response. Both folderNames and drips
     * are reset.
     */
    public final void applyDripResponse(DripResponse response) {
        // folderNames is cleared before any check, so a response with no background or no folders
        // leaves no tab names, while drips and both adapters keep their previous contents.
        ArrayList parent = this.folderNames;
        parent.clear();
        BackgroundDripItem background = response.getBackground();
        if (background == null) {
            return;
        } else {
            ArrayList<ListFolderBackgroundDrip> processedFolder = background.getListFolderBackground();
            if (processedFolder.size() == 0) {
                return;
            } else {
                ArrayList folders = this.drips;
                folders.clear();

                // A blank placeholder leads the list, so real files start at index 1; with two
                // folders of 3 and 2 files, drips ends with 1 + 3 + 2 = 6 entries and folderNames
                // with 2.
                folders.add(new DripItem("", new ItemData("", "", "", 2), "", false));
                for (ListFolderBackgroundDrip item : processedFolder) {
                    int fileIndex = 1;
                    while (fileIndex <= item.getTotalFile()) {
                        // Thumbnail URL: start link and root folder are joined with no separator,
                        // then background folder, item folder, thumb folder and
                        // fileIndex.typePhoto; with parts S, R, B, F, T and type "webp", file 1
                        // gives "SR/B/F/T/1.webp".
                        String builder = response.getStartLink() + response.getRootFolder() + "/" + background.getNameFolder() + "/" + item.getNameFolder() + "/" + item.getThumbFolder() + "/" + fileIndex + "." + response.getTypePhoto();
                        // Same path without the thumb folder, so the same example gives
                        // "SR/B/F/1.webp".
                        String imagePath = response.getStartLink() + response.getRootFolder() + "/" + background.getNameFolder() + "/" + item.getNameFolder() + "/" + String.valueOf(fileIndex) + "." + response.getTypePhoto();
                        String title = item.getNameEn();
                        String displayTitle = item.getNameEn();
                        String category = item.getNameFolder();
                        // True only for the first file of each folder, marking where each folder's
                        // run begins in the flat list.
                        boolean isFirstFile = fileIndex == 1;
                        ItemData itemData = new ItemData(displayTitle, builder, imagePath, 2);
                        folders.add(new DripItem(title, itemData, category, isFirstFile));
                        fileIndex++;
                    }
                    String folderName = item.getNameEn();
                    // The folder's name is added after its files, once per folder even when
                    // getTotalFile is 0 or less, in which case the folder gets a tab but no items.
                    parent.add(folderName);
                }
                // 60 dp converted to pixels is given both to the item adapter and to
                // NextAttemptTask.
                int spacing = BitmapScaler.dpToPx(this.activity, 60);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), 0, false);
                // A fresh layout manager and adapter are installed on every call, and this same
                // layoutManager instance is also handed to NextAttemptTask.
                this.folderRecycler.setLayoutManager(layoutManager);
                this.itemAdapter = new MultiTypeAdapter(this.activity, spacing, this);
                this.folderRecycler.setAdapter(this.itemAdapter);

                MultiTypeAdapter adapter = this.itemAdapter;
                // The adapter's own item list is cleared and refilled from drips before the change
                // notification.
                adapter.items.clear();
                adapter.items.addAll(folders);
                adapter.notifyDataSetChanged();
                NextAttemptTask callback = new NextAttemptTask(this, layoutManager, spacing, 2);
                this.folderAdapter = new TemplateListAdapter(parent, callback, 1);
                Interpolation.setLayoutManager(0, this.thumbRecycler);
                this.thumbRecycler.setAdapter(this.folderAdapter);
                // Each call adds another scroll listener holding this response's folder list;
                // listeners added by earlier calls stay registered.
                SelectionScrollListener scrollListener = new SelectionScrollListener(this, processedFolder, 0);
                this.folderRecycler.addOnScrollListener(scrollListener);
                return;
            }
        }
    }

    public final void showLoadingState(boolean isLoading) {
        // Goes through runOnUiThread so it can be called from a network callback thread; on the UI
        // thread the task runs immediately.
        BaseActivity activity = this.activity;
        F1_2 loadingTask = new F1_2(7, this, isLoading);
        activity.runOnUiThread(loadingTask);
    }

    @Override
    public final void onItemClick(int position) {
        // position indexes styleAdapter's items; the asset is read before the "none" check, so a
        // "none" entry still loads a bitmap but leaves mainDripView unchanged, while for any other
        // name even a null result is passed to setImageBitmap.
        String styleName = (String) this.styleAdapter.getItems().get(position);
        Bitmap bitmap = AssetBitmapLoader.loadAsset(this.activity, "drip/" + styleName);
        if (!"none".equals(this.styleAdapter.getItems().get(position))) {
            this.mainDripView.setImageBitmap(bitmap);
        }
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Cancelling the dialog turns the loading state off.
        showLoadingState(false);
    }
}
