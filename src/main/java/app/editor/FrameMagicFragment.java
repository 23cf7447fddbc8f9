/*
 * Runs a dialog that applies frame art around the people cut out of a photo. It loads frame
 * categories from a JSON cache in prefs, a folder on disk or the server, and flattens them into a
 * horizontal frame list linked to a category list. It then downloads the preselected frame or the
 * first one. A picked photo arrives through onActivityResult, and the cut-out comes back from
 * RemoverActivity through the static cachedBitmap, which applyPeopleMask crops and hands to
 * frameView. setLoading brackets each slow step, onCancel clears it, and onCreateView must have
 * bound the views before the list and loading methods run.
 */
package app.editor;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;
import com.privotra.ads.UtilsAds;
import com.privotra.ads.loader.DispatchRunnable;
import com.privotra.ads.loader.NativeLoader;
import com.privotra.photoeditor.remover.module.magic.CreativeFrameView;
import com.privotra.photoeditor.remover.module.magic.model.FrameArtModel;
import com.privotra.photoeditor.remover.module.magic.model.FrameMagicCategoryHomeModel;
import com.privotra.photoeditor.remover.screen.RemoverActivity;

import app.ui.AlertHelper;
import app.common.Interpolation;
import app.core.SizeSeekListener;
import app.editor.core.ActionDispatcher;
import app.editor.list.TemplateListAdapter;
import app.frame.FrameArtAdapter;
import app.frame.FrameDownloader;
import app.frame.FrameItem;
import app.frame.Margins;
import app.resource.Constants;
import app.resource.MagicFrameCallback;
import app.resource.PrefsWriter;
import app.resource.ResourceApi;
import app.tasks2.NextAttemptTask;
import app.transition.CaseDispatcher;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.util.ZoomGestureListener;
import com.google.gson.Gson;
import app.helper.EditorHelper;
import com.huawei.hmf.tasks.Task;
import network.RetrofitHelper;
import remote.FramesResponseHandler;
import app.screen.ScreenInfo;
import segmentation.SegmentationFailureCallback;
import app.device.DeviceInfo;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import com.privotra.photoeditor.remover.R;

public class FrameMagicFragment extends BaseDialogFragment {

    /**
     * Static hand-off slot for the cut-out bitmap. onActivityResult reads it when request 1024
     * returns, so it outlives any single fragment instance.
     */
    public static Bitmap cachedBitmap;
    public ConstraintLayout rootLayout;
    public ImageView previewImage;
    public Bitmap originalBitmap;
    public Bitmap processedBitmap;

    public CreativeFrameView frameView;
    public TemplateListAdapter categoryAdapter;
    public SeekBar intensitySeekBar;
    public RelativeLayout overlayLayout;
    public PrefsWriter prefs;
    /**
     * Holds the latest people mask. applyPeopleMask replaces it with the cropped copy when
     * cropping succeeds.
     */
    public Bitmap maskBitmap;
    public RecyclerView frameList, categoryList;
    /**
     * setupFrames divides the screen width by this count to get the per-item width it passes to
     * the category click handler.
     */
    public final int columnCount = 6;
    /**
     * Frames of all categories in category order. setupFrames appends to it and copies it into
     * frameAdapter, and selectCategory bounds-checks frame indexes against it.
     */
    public final ArrayList<FrameItem> frameItems = new ArrayList<>();
    /**
     * Holds only the names of categories that have at least one frame, in the same order as the
     * categoryAdapter rows.
     */
    public final ArrayList<String> categoryNames = new ArrayList<>();
    public FrameArtAdapter frameAdapter;
    public boolean isAnalyzing = false;
    public EditorHelper analysisTask;
    public boolean isAdLoaded = false;
    /**
     * Together with selectedFrameIndex, this names a frame to preselect, and setupFrames downloads
     * that frame instead of the first one. A selectedFrameIndex of -1 means there is no
     * preselection.
     */
    public FrameMagicCategoryHomeModel categoryModel;
    public int selectedFrameIndex = -1;


    public static void openRemoverWithBitmap(FrameMagicFragment fragment, Bitmap sourceBitmap) {
        // The bitmap travels through a static field rather than the intent. Request code 1024 is
        // the one onActivityResult answers by reading cachedBitmap.
        RemoverActivity.sourceBitmap = sourceBitmap;
        RemoverActivity.useCachedResult = false;
        Intent intent = new Intent(fragment.activity, RemoverActivity.class);
        intent.putExtra("openFrom", "openFromMagic");
        fragment.startActivityForResult(intent, 1024);

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        // getDialog() is null when the fragment is not shown as a dialog, and window setup is
        // skipped in that case.
        if (getDialog() != null) {
            getDialog().getWindow().requestFeature(1);
            getDialog().getWindow().setFlags(1024, 1024);
        }
        View view = inflater.inflate(2131558510, container, false);

        previewImage = view.findViewById(R.id.previewImage);
        // The preview, which opens the photo picker on click, is shown when no photo has been
        // supplied yet.
        if (originalBitmap == null) {
            previewImage.setVisibility(View.VISIBLE);
        }

        NativeLoader.INSTANCE.showNativeAdsWithTagMain(
                view.findViewById(R.id.frame_ads),
                2131558567,
                2131558641,
                NativeLoader.STYLE.BANNER,
                "BaseDialogFragment"
        );


        // prefs must exist before loadFrames reads the cached frame JSON from it.
        prefs = new PrefsWriter(activity, 0, "my_resource_shared_prefernces");
        rootLayout = view.findViewById(R.id.rootLayout);
        overlayLayout = view.findViewById(R.id.overlayLayout);
        categoryList = view.findViewById(R.id.category_list);
        frameList = view.findViewById(R.id.frame_list);
        // ToolbarClickListener types 0, 1 and 2 route the cancel, done and restore clicks through
        // one handler class.
        view.findViewById(R.id.cancelButton).setOnClickListener(new ToolbarClickListener(this, 0));
        previewImage.setOnClickListener(new FrameMagicPickPhotoClickListener(this));
        view.findViewById(R.id.done).setOnClickListener(new ToolbarClickListener(this, 1));

        intensitySeekBar = view.findViewById(R.id.intensity_seekbar);
        // seekListener is a field initializer, so it already exists when it is attached here.
        intensitySeekBar.setOnSeekBarChangeListener(seekListener);
        intensitySeekBar.setVisibility(View.INVISIBLE);

        frameView = view.findViewById(R.id.super_art_frame);
        view.findViewById(R.id.btn_restore_drip).setOnClickListener(new ToolbarClickListener(this, 2));

        // Posting defers the DispatchRunnable until the frame view's message queue runs it, which
        // is after this method has returned.
        frameView.post(new DispatchRunnable(this, 8));

        frameView.setDrawFrameListener(new SizeSeekListener( this, 15));
        return view;
    }

    /**
     * Starts asynchronous person segmentation and switches loading on first. The result goes to
     * FrameMagicCallbacks, and failures go to SegmentationFailureCallback, which is given the
     * analyzer. If the bitmap is null or setup throws, loading is cleared, a toast is shown and
     * the dialog closes.
     */
    public final void segmentImage(Bitmap bitmap) {
        this.setLoading(true);
        try {
            MLImageSegmentationSetting setting = new MLImageSegmentationSetting.Factory().setAnalyzerType(0).create();
            MLImageSegmentationAnalyzer analyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);
            if (bitmap != null) {
                MLFrame frame = new MLFrame.Creator().setBitmap(bitmap).create();
                Task task = analyzer.asyncAnalyseFrame(frame);
                task.addOnFailureListener(new SegmentationFailureCallback(this, 15, analyzer));
                task.addOnSuccessListener(new FrameMagicCallbacks(this));
                return;
            }
            // No frame was submitted, so the analyzer is stopped here instead of in a callback.
            SegmentationFailureCallback.stopAnalyzer(analyzer);
            this.setLoading(false);
            Toast.makeText(activity, 2131952320, 0).show();
            this.dismissDialog();
        } catch (Exception e) {
            this.setLoading(false);
            Toast.makeText(activity, 2131952320, 0).show();
            this.dismissDialog();
        }
    }

    /**
     * Collects the name of every entry in folderPath. After the last name is added, it hands the
     * list to processNames with a CaseDispatcher that carries the path and the still-empty
     * homeModels list. A missing folder, a null listing or an empty folder means processNames is
     * never called.
     */
    public final void loadFramesFromFolder(String folderPath) {
        ArrayList<FrameMagicCategoryHomeModel> homeModels = new ArrayList<>();
        ArrayList<String> itemsAsset = new ArrayList<>();
        File folder = new File(folderPath);
        if (folder.exists()) {
            File[] files = folder.listFiles();

            if (files == null) return;


            for (int index = 0; index < files.length; index++) {
                itemsAsset.add(files[index].getName());
                // This check is true only on the last iteration, so processNames runs once, with
                // the complete list.
                if (files.length - 1 == index) {
                    ZoomGestureListener.processNames(itemsAsset, new CaseDispatcher(this, folderPath, homeModels, 9));
                }

            }

        }
    }

    /**
     * Flattens categories into frameItems and builds both lists. A category with no frames is
     * skipped; later categories and both adapters are still set up.
     */
    public final void setupFrames(ArrayList<FrameMagicCategoryHomeModel> items) {
        categoryNames.clear();
        // An empty input returns before any adapter is created.
        if (items.isEmpty()) return;
        for (int index = 0; index < items.size(); index++) {
            FrameMagicCategoryHomeModel item = items.get(index);
            List<FrameArtModel> frames = item.getListFrameItem();
            if (frames != null && !frames.isEmpty()) {
                for (int frameIndex = 0; frameIndex < frames.size(); frameIndex++) {
                    // The last argument flags the first frame of each category. For example, a
                    // category with three frames yields true, false, false.
                    frameItems.add(new FrameItem(item.getName(), frames.get(frameIndex), item.getFolder(), frameIndex == 0));
                }
                categoryNames.add(item.getName());
            } else {
                continue;
            }
        }

        // Example: a 1080-pixel-wide screen with 6 columns gives 180 pixels per item.
        int itemWidth = ScreenInfo.screenWidth / columnCount;

        frameAdapter = new FrameArtAdapter(activity, new ActionDispatcher(this, 19));
        frameAdapter.hasNoneItem = false;
        ArrayList adapterItems = frameAdapter.items;
        adapterItems.clear();
        adapterItems.addAll(frameItems);
        frameAdapter.notifyDataSetChanged();
        frameAdapter.setSelectedPosition(-1);


        // Orientation 0 makes the frame list horizontal. The same manager is also handed, with
        // itemWidth, to the category click handler.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), 0, false);
        frameList.setLayoutManager(layoutManager);
        frameList.setHasFixedSize(true);
        frameList.setAdapter(frameAdapter);

        categoryAdapter = new TemplateListAdapter(categoryNames, new NextAttemptTask(this, layoutManager, itemWidth, 6), 1);
        Interpolation.setLayoutManager(0, categoryList);
        categoryList.setAdapter(categoryAdapter);


        frameList.addOnScrollListener(new androidx.recyclerview.widget.m_2(this, 2));

        FrameMagicCategoryHomeModel selectedCategory = categoryModel;
        // On the preselection path, the frame's flattened index is found by comparing getData
        // values. If no frame matches, the index stays 0.
        if (selectedCategory != null && selectedFrameIndex != -1) {
            FrameArtModel frame = selectedCategory.getListFrameItem().get(selectedFrameIndex);
            int selectedIndex = 0;
            if (frame != null) {
                for (int i = 0; i < frameItems.size(); i++) {
                    if (frameItems.get(i).model.getData().equals(frame.getData())) {
                        selectedIndex = i;
                        break;
                    }
                }
            }
            // Loading stays on while the frame downloads. TaskCallback gets the flattened index,
            // with mode 0 for a preselected frame and mode 1 for the first-frame default.
            this.setLoading(true);
            FrameDownloader.download(this.activity, frame.getData(), categoryModel.getFolder(), frame.getPosition(), new TaskCallback(this, selectedIndex, 0));
        } else if (!frameItems.isEmpty()) {
            FrameItem first = frameItems.get(0);
            FrameArtModel frame = first.model;
            if (frame != null) {
                this.setLoading(true);
                FrameDownloader.download(this.activity, frame.getData(), first.category, frame.getPosition(), new TaskCallback(this, 0, 1));
            }
        }
    }

    /**
     * Requests the frame template list with a 5-second connect timeout and a 10-second write
     * timeout, and passes 30 seconds to buildClient. The response goes to FramesResponseHandler,
     * wrapped in MagicFrameCallback.
     */
    public final void fetchFramesFromServer() {
        this.setLoading(true);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        OkHttpClient client = RetrofitHelper.buildClient(clientBuilder.connectTimeout(5L, unit).writeTimeout(10L, unit), 30L, unit, null);
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        ResourceApi api = (ResourceApi) RetrofitHelper.createService(RetrofitHelper.buildRetrofit(new StringBuilder("https://cdn.example/PhotoEditor/"),
                Constants.EMPTY, '/', retrofitBuilder, client), ResourceApi.class, "create(...)");
        FramesResponseHandler action = new FramesResponseHandler(this, 0);
        Call call = api.getMagicFrameTemplates();
        if (call != null) {
            call.enqueue(new MagicFrameCallback(action, 1));
        }

    }

    public final void loadFrames() {
        // The JSON cached under key_Frame_Magic takes priority. A null or empty parse result
        // builds nothing and triggers no fetch.
        String json = this.prefs.prefs.getString("key_Frame_Magic", null);
        if (json != null) {
            Type type = TypeToken.getParameterized(List.class, FrameMagicCategoryHomeModel.class).getType();
            ArrayList<FrameMagicCategoryHomeModel> categories = (ArrayList) new Gson().fromJson(json, type);
            if (categories != null && !categories.isEmpty()) {
                this.setupFrames(categories);
            }
        } else if (UtilsAds.isConnectionAvailable(this.activity)) {
            // The source depends on whether Constants.EMPTY is empty. If it is, ScreenInfo.load
            // reports to FrameMagicCallbacks; otherwise the server request runs.
            if (Constants.EMPTY.isEmpty()) {
                ScreenInfo.load(new FrameMagicCallbacks(this));
            } else {
                this.fetchFramesFromServer();
            }
        }
    }

    /**
     * When true, blocks every touch on the activity window and shows rootLayout; when false,
     * undoes both. Calls must be paired, or the screen stays untouchable. With no dialog, nothing
     * changes.
     */
    public final void setLoading(boolean isLoading) {
        if (getDialog() == null) {
            return;
        }
        if (isLoading) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            rootLayout.setVisibility(View.VISIBLE);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            rootLayout.setVisibility(View.GONE);
        }
    }

    // Crops the mask to its opaque bounds and shows it once at least 5% of the sampled pixels are opaque.
    public final void applyPeopleMask(Bitmap mask) {
        if (mask == null || mask.isRecycled() || mask.getHeight() <= 0 || mask.getWidth() <= 0)
            return;
        this.maskBitmap = mask;
        int width = mask.getWidth();
        int height = mask.getHeight();
        // Pixels are read row by row, so pixel (x, y) sits at index x + y * width.
        int[] pixels = new int[width * height];
        mask.getPixels(pixels, 0, width, 0, 0, width, height);
        // Alpha values are stored column-first so that the scans below can index them as [x][y].
        final int[][] alphas = new int[width][height];

        for (int x = 0; x < width; x++) {
            alphas[x] = new int[height];
        }

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                alphas[x][y] = Color.alpha(pixels[x + y * width]);
            }
        }


        final ArrayList<Integer> opaqueColumns = new ArrayList<>();
        final ArrayList<Integer> opaqueRows = new ArrayList<>();
        final ArrayList<Margins> bounds = new ArrayList<>();
        // opaqueColumns gets every x that has at least one opaque pixel, in ascending order.
        for (int x = 0; x < width; ++x) {
            for (int y = 0; y < height; ++y) {
                if (alphas[x][y] > 0) {
                    opaqueColumns.add(x);
                    break;
                }
            }
        }
        // opaqueRows gets every y that has an opaque pixel. It is non-empty whenever opaqueColumns is, so
        // opaqueRows.get(0) below is in range.
        for (int y = 0; y < height; ++y) {
            for (int x = 0; x < width; ++x) {
                if (alphas[x][y] > 0) {
                    opaqueRows.add(y);
                    break;
                }
            }
        }
        if (opaqueColumns.size() > 0) {
            // right and bottom hold spans (last minus first plus one), which createBitmap uses as
            // width and height. Example: opaque x from 10 to 60 gives left 10 and a width of 51.
            bounds.add(new Margins(opaqueColumns.get(0), opaqueRows.get(0), opaqueColumns.get(opaqueColumns.size() - 1) - opaqueColumns.get(0) + 1, opaqueRows.get(opaqueRows.size() - 1) - opaqueRows.get(0) + 1));
        }
        // If there are no bounds or cropping throws, maskBitmap stays the uncropped mask, and the
        // check below runs on that mask.
        try {
            if (!bounds.isEmpty()) {
                this.maskBitmap = Bitmap.createBitmap(this.maskBitmap, bounds.get(0).left, bounds.get(0).top, bounds.get(0).right, bounds.get(0).bottom);
            }
        } catch (Exception ignored) {
        }
        final int maskWidth = this.maskBitmap.getWidth();
        final int maskHeight = this.maskBitmap.getHeight();
        final int[] maskPixels = new int[maskWidth * maskHeight];
        this.maskBitmap.getPixels(maskPixels, 0, maskWidth, 0, 0, maskWidth, maskHeight);
        int opaqueCount = 0;
        // The check tests every second pixel of every second row and divides the count by half the
        // pixel total. Example: a 100 by 100 crop gives a divisor of 5000, so the 250th opaque
        // sample reaches 5. If the threshold is never met, frameView and the seek bar stay
        // unchanged.
        for (int y = 0; y < maskHeight; y += 2) {
            for (int x = 0; x < maskWidth; x += 2) {
                if (Color.alpha(maskPixels[y * maskWidth + x]) > 0 && ++opaqueCount * 100 / (maskWidth * maskHeight / 2) >= 5) {
                    // Returning as soon as the threshold is met means setBitmapPeople runs at most
                    // once per call.
                    this.frameView.setBitmapPeople(this.maskBitmap);
                    this.intensitySeekBar.setVisibility(View.VISIBLE);
                    return;
                }
            }
        }

    }

    /**
     * Highlights the named category and the frame at frameIndex. An unknown category name falls
     * back to index 0. An empty category list or an out-of-range frameIndex changes nothing.
     */
    public static void selectCategory(FrameMagicFragment fragment, String category, int frameIndex) {
        if (fragment.categoryNames.isEmpty() || frameIndex < 0 || frameIndex >= fragment.frameItems.size()) {
            return;
        }
        int catIndex = 0;
        for (int i = 0; i < fragment.categoryNames.size(); i++) {
            if (fragment.categoryNames.get(i).equals(category)) {
                catIndex = i;
                break;
            }
        }
        if (fragment.categoryList != null) fragment.categoryList.smoothScrollToPosition(catIndex);
        if (fragment.categoryAdapter != null) fragment.categoryAdapter.setSelectedPosition(catIndex);
        if (fragment.frameAdapter != null) fragment.frameAdapter.setSelectedPosition(frameIndex);

        if (fragment.frameList != null) {
            // The frame list is positioned on the next layout pass through LayoutReadyListener,
            // after the selection change has been laid out.
            fragment.frameList.getViewTreeObserver().addOnGlobalLayoutListener(
                    new LayoutReadyListener(fragment, frameIndex, 0)
            );
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        Bitmap selectedBitmap = RemoverActivity.sourceBitmap;
        switch (requestCode) {
            case 1024:
                // The cut-out arrives through the static cachedBitmap rather than the intent. A
                // recycled or zero-sized bitmap is skipped.
                if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
                    if (cachedBitmap.getWidth() > 0 && cachedBitmap.getHeight() > 0) {
                        applyPeopleMask(cachedBitmap);
                    }
                }
                break;
            // Result of the photo picker. The chosen path is decoded by Glide into a square of
            // getImageSize(5), and loading stays on until BitmapTarget handles it.
            case 2335:
                if (data != null && data.getExtras() != null) {
                    String path = data.getExtras().getString("SELECTED_PHOTOS");
                    if (path != null) {
                        setLoading(true);
                        int maxWidth = DeviceInfo.getImageSize(5);
                        BitmapTarget target = new BitmapTarget(this, 0);
                        com.bumptech.glide.RequestBuilder request = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this)
                                .asBitmap().override(maxWidth, maxWidth)).load(path).diskCacheStrategy(DiskCacheStrategy.NONE);
                        request.into(target);
                    }
                } else {
                    // Reached when the picker returns OK but without extras.
                    AlertHelper.showMessage(activity, 2131951910, activity);
                }
                break;
        }
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Cancellation resets the editing task and clears loading, because setLoading(true) blocks
        // all touches on the activity window.
        if (this.analysisTask != null) {
            this.analysisTask.onEditReset();
        }
        this.setLoading(false);
    }


    /**
     * Drives intensitySeekBar. As a field initializer, it is ready before onCreateView attaches
     * it.
     */
    public final SeekBarListener seekListener = new SeekBarListener(this, 3);


}
