/*
 * Full-screen dialog that shows an input bitmap, a horizontal strip of overlay items built from a
 * fetched folder list, and a second strip of folder titles. newInstance stores the bitmap, a mode
 * string and a result listener before showing the dialog. onCreateView dismisses at once if the
 * bitmap is missing or recycled. Otherwise it binds the views, wires the controls and fills the
 * lists from JSON cached under key_Spiral or from a network request. showSpiral turns the response
 * into items and adapters, and a trip to RemoverActivity with request code 1024 returns its image
 * through the static removedBitmap.
 */
package app.editor;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.list.MultiTypeAdapter;
import app.editor.list.TemplateListAdapter;
import app.photoeditor.callbacks.EditorResultListener;
import app.core.HardnessSeekListener;
import app.splash.DualPurposeHolder;
import com.google.gson.Gson;
import app.helper.EditorHelper;
import network.RetrofitHelper;
import app.resource.Constants;
import app.resource.PrefsWriter;
import app.resource.ResourceApi;
import app.screen.ScreenInfo;
import spiral.SpiralSource;
import spiral.SpiralItem;
import app.tasks2.NextAttemptTask;
import app.tasks2.RetryTask;
import app.common.Interpolation;

import com.privotra.ads.UtilsAds;
import com.privotra.ads.loader.DispatchRunnable;
import com.privotra.ads.loader.NativeLoader;
import com.privotra.libs.resource.models.spiral.ListFolderSpiral;
import com.privotra.libs.resource.models.spiral.SpiralResponse;
import com.privotra.photoeditor.remover.screen.EditorPhotoActivity;
import com.privotra.photoeditor.remover.screen.RemoverActivity;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class WingsDialogFragment extends BaseDialogFragment implements SpiralSource {

    /**
     * Input image; onCreateView needs it non-null and not recycled, otherwise the dialog dismisses
     * itself.
     */
    public Bitmap sourceBitmap;

    /**
     * Set from removedBitmap when RemoverActivity returns RESULT_OK for request 1024, and shown in
     * resultView.
     */
    public Bitmap resultBitmap;
    public RecyclerView folderList;
    public PrefsWriter prefs;

    public TemplateListAdapter themeAdapter;

    public RecyclerView themeList;

    public MultiTypeAdapter photoAdapter;
    public EditorHelper callback;

    public ImageView resultView;

    public ImageView toolView;
    public ConstraintLayout rootLayout;
    public RelativeLayout controlsLayout;

    public ImageView beforeView;

    public ImageView afterView;
    /**
     * Static handoff slot for the image made by RemoverActivity. onActivityResult reads it, and
     * every instance shares it.
     */
    public static Bitmap removedBitmap;
    /**
     * Sets the item width in showSpiral as ScreenInfo.width / 7 with integer division, e.g. 1080 /
     * 7 = 154 px.
     */
    public final int columns = 7;
    /**
     * Folder titles, one per folder in response order, so index k names the k-th folder; this list
     * feeds the title strip.
     */
    public final ArrayList titles = new ArrayList();
    /**
     * Defaults to "Wings"; only the exact value "Spiral" changes the TextView's text.
     */
    public String mode = "Wings";
    /**
     * Every item of every folder in one flat list, ordered by folder and then by file number.
     */
    public final ArrayList stickerItems = new ArrayList();
    public Bitmap pendingBitmap = null;
    public Bitmap cachedBitmap = null;

    /**
     * Does nothing unless both bitmaps are non-null; then bitmap goes to beforeView and
     * secondBitmap to afterView, and both are made visible.
     */
    public static void showPreview(WingsDialogFragment wingsDialogFragment, Bitmap bitmap, Bitmap secondBitmap) {
        if (secondBitmap == null || bitmap == null) {
            return;
        }
        wingsDialogFragment.afterView.setVisibility(0);
        wingsDialogFragment.beforeView.setVisibility(0);
        wingsDialogFragment.afterView.setImageBitmap(secondBitmap);
        wingsDialogFragment.beforeView.setImageBitmap(bitmap);
    }

    /**
     * All fields are set before showDialog so that onCreateView sees them. title becomes mode, and
     * the fragment tag is the class name.
     */
    public static void newInstance(EditorPhotoActivity editorPhotoActivity, String title, Bitmap bitmap, EditorResultListener editorResultListener) {
        WingsDialogFragment wingsDialogFragment = new WingsDialogFragment();
        wingsDialogFragment.sourceBitmap = bitmap;
        wingsDialogFragment.mode = title;
        wingsDialogFragment.callback = editorResultListener;
        wingsDialogFragment.showDialog(editorPhotoActivity.getSupportFragmentManager(), WingsDialogFragment.class.getName());
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // -1 is Activity.RESULT_OK; any other result leaves the current image as it is.
        if (resultCode == -1) {
            Bitmap bitmap = RemoverActivity.sourceBitmap;
            // 1024 is the request code that WingsOpenRemoverClickListener uses. A null
            // removedBitmap also leaves resultBitmap unchanged.
            if (requestCode != 1024 || removedBitmap == null) {
                return;
            }
            this.resultBitmap = removedBitmap;
            this.resultView.setImageBitmap(removedBitmap);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, android.os.Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // Window features must be requested before the dialog's content is added, so the title bar
        // is removed and fullscreen is set here, before the view is returned.
        if (dialog != null && dialog.getWindow() != null) {
            getDialog().getWindow().requestFeature(1);
            getDialog().getWindow().setFlags(1024, 1024);
        }
        View view = layoutInflater.inflate(2131558521, viewGroup, false);
        // Binding happens only for a usable bitmap. Without one, every lookup and request is
        // skipped, the dialog dismisses below, and the inflated view is still returned.
        if (this.sourceBitmap != null && !this.sourceBitmap.isRecycled()) {
            ViewGroup adContainer = (ViewGroup) view.findViewById(2131361977);
            NativeLoader.INSTANCE.showNativeAdsWithTag(adContainer, 2131558567, 2131558641, NativeLoader.STYLE.BANNER, "BaseDialogFragment");
            // prefs must exist before the key_Spiral lookup further down, which reads through it.
            this.prefs = new PrefsWriter(this.activity, 0, "my_resource_shared_prefernces");
            TextView textView = (TextView) view.findViewById(2131362984);
            String currentMode = this.mode;
            // mode comes from the caller of newInstance and may be null, so it is checked before
            // equals.
            if (currentMode != null && currentMode.equals("Spiral")) {
                textView.setText(this.activity.getString(2131952275));
            }
            this.rootLayout = (ConstraintLayout) view.findViewById(2131362525);
            this.controlsLayout = (RelativeLayout) view.findViewById(2131362743);
            this.toolView = (ImageView) view.findViewById(2131362298);
            this.resultView = (ImageView) view.findViewById(2131362334);
            this.beforeView = (ImageView) view.findViewById(2131362297);
            this.afterView = (ImageView) view.findViewById(2131362324);
            this.themeList = (RecyclerView) view.findViewById(2131362698);
            this.folderList = (RecyclerView) view.findViewById(2131362715);
            view.findViewById(2131362314).setOnClickListener(new com.applovin.mediation.nativeAds.a_2(this, 12));
            ((SeekBar) view.findViewById(2131362847)).setOnSeekBarChangeListener(new SeekBarListener(this, 11));
            view.findViewById(2131362354).setOnClickListener(new AutoProcessClickListener(this));
            view.findViewById(2131362368).setOnClickListener(new WingsOpenRemoverClickListener(this));
            // Posted to resultView's queue, so it runs after onCreateView returns rather than
            // during view setup.
            this.resultView.post(new DispatchRunnable(this, 14));
            // Use the cached spiral list when present, otherwise fetch it
            String cachedJson = this.prefs.prefs.getString("key_Spiral", null);
            // Any cached value suppresses the network request, however old it is. Gson can return
            // null, for example for a JSON null, hence the check.
            if (cachedJson != null) {
                SpiralResponse spiralResponse = (SpiralResponse) new Gson().fromJson(cachedJson, SpiralResponse.class);
                if (spiralResponse != null) {
                    showSpiral(spiralResponse);
                }
            } else if (UtilsAds.isConnectionAvailable(this.activity)) {
                // Loading is shown before the request is queued; in this class only onCancel
                // clears it.
                setLoading(true);
                // The base URL is a fixed prefix, then Constants.EMPTY, then '/'. The client has a
                // 5 s connect timeout and a 10 s write timeout, and buildClient also receives 30
                // seconds.
                ResourceApi resourceApi = (ResourceApi) RetrofitHelper.createService(RetrofitHelper.buildRetrofit(new StringBuilder("https://resources.example/PhotoEditor/"), Constants.EMPTY, '/', new Retrofit.Builder(), RetrofitHelper.buildClient(new OkHttpClient.Builder().connectTimeout(5L, TimeUnit.SECONDS).writeTimeout(10L, TimeUnit.SECONDS), 30L, TimeUnit.SECONDS, null)), ResourceApi.class, "create(...)");
                HardnessSeekListener hardnessSeekListener = new HardnessSeekListener(this, 16);
                // enqueue runs the call asynchronously, so the result arrives later through the
                // wrapped HardnessSeekListener.
                resourceApi.getSpirals().enqueue(new Q_2(hardnessSeekListener, 6));
            }
            return view;
        }
        dismissDialog();
        return view;
    }

    public final void showSpiral(SpiralResponse spiralResponse) {
        ArrayList titleList = this.titles;
        // Both lists are cleared first, so a repeated call replaces rather than appends. An empty
        // folder list stops here and leaves the existing adapters as they were.
        titleList.clear();
        this.stickerItems.clear();
        ArrayList<ListFolderSpiral> listFolder = spiralResponse.getListFolder();
        if (listFolder.size() == 0) {
            return;
        }
        for (ListFolderSpiral listFolderSpiral : listFolder) {
            if (listFolderSpiral == null) {
                return;
            }
            // Files are numbered from 1 to totalFile inclusive. A folder with totalFile 0 adds no
            // items but still adds its title.
            for (int i = 1; i <= listFolderSpiral.getTotalFile(); i++) {
                // No separator is added between startLink and rootFolder, so startLink must end
                // with one. With rootFolder R, folder F, thumbFolder T, i 2 and typePhoto png,
                // this gives startLink + R/F/T/2.png.
                String thumbUrl = spiralResponse.getStartLink() + spiralResponse.getRootFolder() + "/" + listFolderSpiral.getNameFolder() + "/" + listFolderSpiral.getThumbFolder() + "/" + i + "." + spiralResponse.getTypePhoto();
                StringBuilder backBuilder = new StringBuilder();
                backBuilder.append(spiralResponse.getStartLink());
                backBuilder.append(spiralResponse.getRootFolder());
                backBuilder.append("/");
                backBuilder.append(listFolderSpiral.getNameFolder());
                backBuilder.append("/");
                String backUrl = backBuilder.toString() + listFolderSpiral.getImageFolder() + "/" + spiralResponse.getBackend() + i + "." + spiralResponse.getTypePhoto();
                StringBuilder frontBuilder = new StringBuilder();
                frontBuilder.append(spiralResponse.getStartLink());
                frontBuilder.append(spiralResponse.getRootFolder());
                frontBuilder.append("/");
                frontBuilder.append(listFolderSpiral.getNameFolder());
                frontBuilder.append("/");
                String frontUrl = frontBuilder.toString() + listFolderSpiral.getImageFolder() + "/" + spiralResponse.getFrontend() + i + "." + spiralResponse.getTypePhoto();
                String nameFolder = listFolderSpiral.getNameFolder();
                String nameEn = listFolderSpiral.getNameEn();
                DualPurposeHolder dualPurposeHolder = new DualPurposeHolder(nameEn, thumbUrl, backUrl, frontUrl);
                String folderName = listFolderSpiral.getNameFolder();
                // True only for file 1, which marks the first item of each folder.
                boolean isFirst = i == 1;
                SpiralItem spiralItem = new SpiralItem();
                spiralItem.name = nameFolder;
                spiralItem.holder = dualPurposeHolder;
                spiralItem.enabled = true;
                spiralItem.first = isFirst;
                spiralItem.folder = folderName;
                this.stickerItems.add(spiralItem);
            }
            // Added after the folder's items, so titles keeps one entry per folder in the same
            // order as listFolder.
            titleList.add(listFolderSpiral.getNameEn());
        }
        int itemSize = ScreenInfo.width / this.columns;
        // 0 means horizontal and false means not reversed; the title handlers below share this
        // manager.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), 0, false);
        this.folderList.setLayoutManager(linearLayoutManager);
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(this.activity, itemSize, this);
        this.photoAdapter = multiTypeAdapter;
        this.folderList.setAdapter(multiTypeAdapter);
        MultiTypeAdapter adapter = this.photoAdapter;
        ArrayList items = this.stickerItems;
        switch (adapter.mode) {
            case 0:
                adapter.items.clear();
                adapter.items.addAll(items);
                adapter.notifyDataSetChanged();
                break;
            default:
                adapter.items.clear();
                adapter.items.addAll(items);
                adapter.notifyDataSetChanged();
                break;
        }
        // Passes -1, which matches no item index.
        this.photoAdapter.selectPosition(-1);
        // The title adapter's task, the posted task and the scroll listener share this layout
        // manager, the item width or the folder list, so they all work on the same positions.
        NextAttemptTask nextAttemptTask = new NextAttemptTask(this, linearLayoutManager, itemSize, 9);
        this.themeAdapter = new TemplateListAdapter(titleList, nextAttemptTask, 1);
        Interpolation.setLayoutManager(0, this.themeList);
        this.themeList.setAdapter(this.themeAdapter);
        // Posted, so it runs after themeList has taken the new adapter.
        this.themeList.post(new RetryTask(this, listFolder, linearLayoutManager, itemSize));
        this.folderList.addOnScrollListener(new SelectionScrollListener(this, listFolder, 3));
    }

    public final void setLoading(boolean loading) {
        // runOnUiThread runs at once on the UI thread and posts from any other thread, so this can
        // be called from anywhere while activity is non-null.
        this.activity.runOnUiThread(new com.applovin.impl.F1_2(19, this, loading));
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        setLoading(false);
    }
}
