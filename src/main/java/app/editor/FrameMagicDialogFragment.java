/*
 * Shows a dialog with a category strip and a frame strip, fills them from a category catalogue,
 * and downloads one frame so its files can be listed. onCreateView binds the views and decodes the
 * catalogue cached in shared preferences under key_Frame_Pip with Gson. With no cache and a
 * connection, it either loads screen info or fetches the catalogue through Retrofit. setupFrames
 * flattens the categories into allFrames and categoryNames, builds both adapters and starts a
 * download; its FrameMagicDownloadCallback hides loading, selects the frame and calls
 * loadFrameFiles. setLoading toggles the overlay and a window flag together.
 */
package app.editor;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.privotra.ads.UtilsAds;
import com.privotra.ads.loader.NativeLoader;
import com.privotra.photoeditor.remover.R;
import com.privotra.photoeditor.remover.module.magic.model.FrameArtModel;
import com.privotra.photoeditor.remover.module.magic.model.FrameMagicCategoryHomeModel;
import com.privotra.photoeditor.remover.module.pip.PipMagicView;

import app.core.HardnessSeekListener;
import app.editor.list.TemplateListAdapter;
import app.frame.DownloadCallback;
import app.frame.FrameArtAdapter;
import app.frame.FrameDownloader;
import app.frame.FrameItem;
import app.listeners.GlobalLayoutDispatcher;
import app.photoeditor.callbacks.BaseActivity;
import app.resource.Constants;
import app.resource.MagicFrameCallback;
import app.resource.PrefsWriter;
import app.resource.ResourceApi;
import app.splash.ClickAction;
import app.tasks2.NextAttemptTask;
import app.transition.CaseDispatcher;
import network.ActionDispatcher;
import app.helper.EditorHelper;
import app.common.Interpolation;
import network.RetrofitHelper;
import app.screen.ScreenInfo;
import app.util.ZoomGestureListener;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Dialog that lists frame categories and their frames in two horizontal lists and
 * downloads the chosen frame before showing it. The category catalogue is read from
 * shared preferences or fetched from the server.
 */
public class FrameMagicDialogFragment extends BaseDialogFragment {

    // ----------------------------------------------------------------- state
    public static final int DEFAULT_POSITION = 0;

    /**
     * Together with selectedIndex, this picks the frame setupFrames downloads first. Both must be
     * set; otherwise the first flattened frame is used.
     */
    public FrameMagicCategoryHomeModel selectedCategory;
    public ConstraintLayout loadingLayout;
    public PipMagicView pipView;
    public RelativeLayout container;
    public RecyclerView categoryRecycler;
    public RecyclerView frameRecycler;
    public SeekBar seekBar;
    public Bitmap blurredBitmap;
    public EditorHelper dismissListener;

    public final int itemsPerRow = 6;
    /**
     * Frames of every non-empty category, in catalogue order. frameAdapter is filled from this
     * list, so frame positions here and in scrollToFrame index into it.
     */
    public final ArrayList<FrameItem> allFrames = new ArrayList<>();
    public final ArrayList<String> categoryNames = new ArrayList<>();

    public FrameArtAdapter frameAdapter;
    public TemplateListAdapter categoryAdapter;
    /**
     * -1 means no frame in selectedCategory has been chosen.
     */
    public int selectedIndex = -1;
    public PrefsWriter prefs;

    public final SeekBarListener seekBarListener = new SeekBarListener(this, 4);

    /**
     * Selects the matching category tab and frame, then scrolls the frame list
     * once it has been laid out.
     */
    public static void scrollToFrame(FrameMagicDialogFragment fragment, String category, int position) {
        ArrayList<String> names = fragment.categoryNames;
        // Returns when there are no categories or the position falls outside allFrames, so no
        // adapter is told to select an invalid index.
        if (names.isEmpty() || position < 0 || position >= fragment.allFrames.size()) return;

        // An unknown category name falls back to index 0, where idx starts; when names repeat, the
        // first match wins.
        int idx = 0;
        for (int i = 0; i < names.size(); i++) {
            if (names.get(i).equals(category)) { idx = i; break; }
        }

        RecyclerView catRv = fragment.categoryRecycler;
        if (catRv != null) catRv.smoothScrollToPosition(idx);

        TemplateListAdapter catAdapter = fragment.categoryAdapter;
        if (catAdapter != null) catAdapter.setSelectedPosition(idx);

        FrameArtAdapter fAdapter = fragment.frameAdapter;
        if (fAdapter != null) fAdapter.setSelectedPosition(position);

        View fr = fragment.frameRecycler;
        if (fr != null) {
            // The scroll waits for the next layout pass through LayoutReadyListener, because the
            // frame list may not be laid out yet.
            fr.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(fragment, position, 1));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Window features must be requested before the dialog's content is added, so this runs
            // before the layout is inflated.
            dialog.getWindow().requestFeature(1);
            dialog.getWindow().setFlags(1024, 1024);
        }
        View root = inflater.inflate(R.layout.dialog_frame_album, container, false);
        NativeLoader.INSTANCE.showNativeAdsWithTagMain((ViewGroup) root.findViewById(R.id.adsView), R.layout.dialog_magic_scrapbook, R.layout.base_promotion, NativeLoader.STYLE.BANNER, "BaseDialogFragment");

        // prefs must exist before the cache read below, which uses prefs.prefs.
        prefs = new PrefsWriter(this.activity, 0, "my_resource_shared_prefernces");

        loadingLayout = root.findViewById(R.id.loadingLayout);
        this.container = root.findViewById(R.id.frame_top_top);
        categoryRecycler = root.findViewById(R.id.rcv_frame_art_top);
        frameRecycler = root.findViewById(R.id.rcv_frame_art_bottom);

        View back = root.findViewById(R.id.frame_top_back);
        back.setOnClickListener(new FrameMagicDialogClickListener(this, 0));
        View save = root.findViewById(R.id.frame_top_save);
        save.setOnClickListener(new FrameMagicDialogClickListener(this, 1));

        seekBar = root.findViewById(R.id.seekBarCorner);
        seekBar.setOnSeekBarChangeListener(seekBarListener);
        seekBar.setVisibility(View.INVISIBLE);

        pipView = root.findViewById(R.id.editPIPView);
        MaterialButtonToggleGroup toggleGroup = root.findViewById(R.id.toggleGroup);
        toggleGroup.addOnButtonCheckedListener(new ColorModeListener(this));

        this.container.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutDispatcher(this, 9));

        // A cached catalogue takes priority; the network is used only when this key is absent.
        String cachedJson = prefs.prefs.getString("key_Frame_Pip", null);
        if (cachedJson != null) {
            com.google.gson.Gson parser = new com.google.gson.Gson();
            Type type = com.google.gson.reflect.TypeToken.getParameterized(List.class, FrameMagicCategoryHomeModel.class).getType();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
            ArrayList<FrameMagicCategoryHomeModel> categories = (ArrayList<FrameMagicCategoryHomeModel>) parser.fromJson(cachedJson, type);
            // A null or empty decoded list leaves both lists unset, and no download starts.
            if (categories != null && !categories.isEmpty()) {
                setupFrames(categories);
            }
        } else if (UtilsAds.isConnectionAvailable(this.activity)) {
            String seed = Constants.EMPTY;
            // With an empty seed, ScreenInfo.load is called with a ClickAction instead of fetching
            // the catalogue here.
            if (seed.isEmpty()) {
                ScreenInfo.load(new ClickAction(this, 21));
            } else {
                fetchRemoteFrames();
            }
        }

        return root;
    }

    /**
     * Collects the names of the files in {@code savePath} and hands them to a
     * {@link CaseDispatcher} once the last one has been added.
     */
    public void loadFrameFiles(String savePath) {
        // pngPaths is passed on still empty; only file names are gathered here.
        ArrayList pngPaths = new ArrayList<>();
        ArrayList<String> pngNames = new ArrayList<>();
        File root = new File(savePath);
        if (!root.exists()) return;
        File[] files = root.listFiles();
        // listFiles returns null when the path is not a directory or cannot be read.
        if (files == null) return;
        int count = files.length;
        for (int i = 0; i < count; i++) {
            pngNames.add(files[i].getName());
            // processNames runs once, on the last file, after every name has been added; an empty
            // directory never calls it.
            if (files.length - 1 == i) {
                ZoomGestureListener.processNames(pngNames, new CaseDispatcher(this, savePath, pngPaths, 11));
            }
        }
    }

    /**
     * Fills both lists from the decoded categories, then downloads either the frame
     * at {@code selectedIndex} of {@code selectedCategory} or the first frame.
     */
    public void setupFrames(ArrayList<FrameMagicCategoryHomeModel> categories) {
        categoryNames.clear();
        // Only categoryNames has been cleared at this point; an empty input returns before either
        // adapter is built.
        if (categories.isEmpty()) return;

        for (int i = 0; i < categories.size(); i++) {
            FrameMagicCategoryHomeModel category = categories.get(i);
            List<FrameArtModel> items = category.getListFrameItem();
            // A category with a null or empty frame list is skipped; later categories and both
            // adapters are still set up.
            if (items == null || items.isEmpty()) continue;
            for (int j = 0; j < items.size(); j++) {
                // The last argument marks the first frame of each category; for example, a
                // category with three frames yields true, false, false.
                allFrames.add(new FrameItem(category.getName(), items.get(j), category.getFolder(), j == 0));
            }
            categoryNames.add(category.getName());
        }

        // Screen width split across itemsPerRow; a 1080-pixel screen gives 180. The value is
        // handed to the category click handler.
        int itemSize = ScreenInfo.screenWidth / itemsPerRow;
        frameAdapter = new FrameArtAdapter(activity, new HardnessSeekListener(this, 13));
        frameAdapter.hasNoneItem = false;
        frameAdapter.items.clear();
        frameAdapter.items.addAll(allFrames);
        frameAdapter.notifyDataSetChanged();
        // No frame is highlighted until a download finishes and its callback selects one.
        frameAdapter.setSelectedPosition(-1);

        // Orientation 0 is horizontal. This same manager is also handed, with itemSize, to the
        // category click handler.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), 0, false);
        frameRecycler.setLayoutManager(linearLayoutManager);
        frameRecycler.setHasFixedSize(true);
        frameRecycler.setAdapter(frameAdapter);

        categoryAdapter = new TemplateListAdapter(
                categoryNames,
                new NextAttemptTask(this, linearLayoutManager, itemSize, 7),
                1
        );
        Interpolation.setLayoutManager(0, categoryRecycler);
        categoryRecycler.setAdapter(categoryAdapter);
        frameRecycler.addOnScrollListener(new androidx.recyclerview.widget.m_2(this, 3));

        FrameMagicCategoryHomeModel category = selectedCategory;
        // selectedIndex indexes the category's own frame list, not allFrames. The loop below
        // converts it to an allFrames position by matching getData.
        if (category != null && selectedIndex != -1) {
            FrameArtModel selected = category.getListFrameItem().get(selectedIndex);
            int initialPos = 0;
            // If no frame in allFrames has matching data, initialPos stays 0.
            if (selected != null) {
                for (int i = 0; i < allFrames.size(); i++) {
                    if (allFrames.get(i).model.getData().equals(selected.getData())) {
                        initialPos = i;
                        break;
                    }
                }
            }
            setLoading(true);
            String frameFile = selected.getData();
            String parentDir = selectedCategory.getFolder();
            // The mode 0 callback scrolls to selectedCategory and the matched position once the
            // file is saved.
            DownloadCallback cb = new FrameMagicDownloadCallback(this, initialPos, 0);
            FrameDownloader.download(this.activity, frameFile, parentDir, selected.getPosition(), cb);
        } else if (!allFrames.isEmpty()) {
            FrameItem firstItem = allFrames.get(0);
            FrameArtModel first = firstItem.model;
            if (first == null) return;
            setLoading(true);
            BaseActivity activity = this.activity;
            String destinationFolder = firstItem.category;
            String data = first.getData();
            int position = first.getPosition();
            // The mode 1 callback only selects position 0, which is the first flattened frame.
            FrameMagicDownloadCallback selectListener = new FrameMagicDownloadCallback(this, 0, 1);
            FrameDownloader.download(activity, data, destinationFolder, position, selectListener);
        }
    }

    public void fetchRemoteFrames() {
        // Without a connection nothing is requested and the loading overlay is not shown.
        if (!UtilsAds.isConnectionAvailable(this.activity)) return;
        setLoading(true);
        // The connect timeout is 5 seconds and the write timeout is 10 seconds; the helper also
        // receives 30 seconds.
        OkHttpClient client = RetrofitHelper.buildClient(
                new OkHttpClient.Builder()
                        .connectTimeout(5, TimeUnit.SECONDS)
                        .writeTimeout(10, TimeUnit.SECONDS),
                30, TimeUnit.SECONDS, null
        );
        Retrofit retrofit = RetrofitHelper.buildRetrofit(new StringBuilder("https://assets.example/PhotoEditor/"), Constants.EMPTY, '/', new Retrofit.Builder(), client);
        ResourceApi resourceApi = (ResourceApi) RetrofitHelper.createService(retrofit, ResourceApi.class, "create(...)");
        ActionDispatcher actionDispatcher = new ActionDispatcher(this, 1);
        Call call = resourceApi.getPipFrames();
        if (call != null) {
            // The response is passed through MagicFrameCallback to an ActionDispatcher bound to
            // this fragment; when call is null, no request is sent.
            call.enqueue(new MagicFrameCallback(actionDispatcher, 0));
        }
    }

    public void setLoading(boolean show) {
        // Returns without doing anything once the dialog is gone, so late callbacks never touch a
        // closed dialog's views.
        if (getDialog() == null) return;
        if (show) {
            // The same window flag is set while loading and cleared afterwards; every show needs a
            // matching hide, or the flag stays on the activity's window.
            this.activity.getWindow().setFlags(16, 16);
            loadingLayout.setVisibility(View.VISIBLE);
        } else {
            this.activity.getWindow().clearFlags(16);
            loadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // When the user cancels, the listener is told to reset the edit before the overlay is
        // hidden.
        EditorHelper cb = dismissListener;
        if (cb != null) cb.onEditReset();
        setLoading(false);
    }
}
