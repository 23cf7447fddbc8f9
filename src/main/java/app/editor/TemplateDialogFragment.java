/*
 * Shows a full-screen dialog that dresses the static sharedBitmap with a drip color and a
 * downloadable template image. onCreateView wires the close and reload buttons, a color palette
 * and a template list, then fills the list from a cached JSON response in preferences or, when
 * none is stored and the device is online, from a Retrofit request. populateTemplates turns that
 * response into TemplateItem URLs; onItemClick loads the chosen full image with Glide into
 * secondaryDrip while setLoading shows progress, and onItemSelected applies a palette color to the
 * drip views and layout.
 */
package app.editor;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.HardnessSeekListener;
import app.editor.list.ImageListAdapter;
import app.editor.list.OnItemSelectedListener;
import app.editor.list.SelectionEvent;
import app.editor.list.StyleOptionAdapter;
import app.model.TemplateItem;
import network.RetrofitHelper;
import app.photoeditor.callbacks.BaseActivity;
import app.resource.Constants;
import app.resource.PrefsWriter;
import app.resource.ResourceApi;
import callbacks.ItemClickCallback;
import app.touch.DripTouchListener;
import app.common.Interpolation;
import app.helper.EditorHelper;
import com.bumptech.glide.Priority;
import com.privotra.ads.UtilsAds;
import com.privotra.ads.loader.DispatchRunnable;
import com.privotra.ads.loader.NativeLoader;
import com.privotra.libs.resource.models.pixlab.PixlabItem;
import com.privotra.libs.resource.models.pixlab.PixlabResponse;
import com.privotra.photoeditor.remover.module.editor.PDripView;
import com.privotra.photoeditor.remover.views.DripFrameLayout;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import com.privotra.photoeditor.remover.R;

public class TemplateDialogFragment extends BaseDialogFragment implements ItemClickCallback, OnItemSelectedListener {

    /**
     * Static input read in onCreateView; it must be set and not recycled before the dialog is
     * shown, or the dialog dismisses itself.
     */
    public static Bitmap sharedBitmap;
    public EditorHelper loadingView;
    public PDripView primaryDrip;
    public PDripView secondaryDrip;
    public PDripView tertiaryDrip;
    public DripFrameLayout dripLayout;
    public ConstraintLayout contentLayout;
    public RecyclerView templateList;
    public ImageListAdapter templateAdapter;
    public PrefsWriter prefs;

    /**
     * Filled by populateTemplates in the same order the adapter receives, so a clicked position
     * indexes the matching entry in onItemClick.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Must be non-null before onItemSelected runs, since that method copies it.
     */
    public Bitmap sourceBitmap = null;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        if (getDialog() != null) {
            // Window features have to be requested before the window has content, which is why
            // this runs while the view is being created.
            getDialog().getWindow().requestFeature(1);
            getDialog().getWindow().setFlags(1024, 1024);
        }
        View view = inflater.inflate(R.layout.fragment_remover_template, container, false);
        // When the bitmap is missing, dismiss() is requested but the inflated view is still
        // returned, with nothing wired to it.
        if (sharedBitmap == null || sharedBitmap.isRecycled()) {
            dismiss();
        } else {
            NativeLoader.INSTANCE.showNativeAdsWithTag((ViewGroup) view.findViewById(R.id.bannerLayout), R.layout.item_banner_layout, R.layout.include_shimmer_banner, NativeLoader.STYLE.BANNER, "BaseDialogFragment");
            prefs = new PrefsWriter(activity, 0, "my_resource_shared_prefernces");
            contentLayout = view.findViewById(R.id.constraintLayout6);
            primaryDrip = view.findViewById(R.id.imageView13);
            secondaryDrip = view.findViewById(R.id.imageView16);
            tertiaryDrip = view.findViewById(R.id.imageView11);
            dripLayout = view.findViewById(R.id.frameLayout);
            View closeButton = view.findViewById(R.id.imageButton14);
            closeButton.setOnClickListener(new TemplateDismissListener(TemplateDialogFragment.this));
            View reloadButton = view.findViewById(R.id.imageButton22);
            reloadButton.setOnClickListener(new TemplateReloadListener(TemplateDialogFragment.this));
            RecyclerView colorPaletteList = view.findViewById(R.id.drip_color_list);
            colorPaletteList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            StyleOptionAdapter adapter = new StyleOptionAdapter(activity, TemplateDialogFragment.this);
            colorPaletteList.setAdapter(adapter);
            colorPaletteList.setVisibility(View.VISIBLE);
            templateList = view.findViewById(R.id.templateList);
            Interpolation.setLayoutManager(0, templateList);
            tertiaryDrip.post(new DispatchRunnable(TemplateDialogFragment.this, 12));
            tertiaryDrip.setOnTouchListenerCustom(new DripTouchListener());

            // Cached template list first, otherwise it is fetched when online
            String pixlabJson = prefs.prefs.getString("key_Pixlab", null);
            // A stored response wins even if stale: the network is tried only when nothing is
            // cached, and with no cache and no connection the template list stays empty.
            if (pixlabJson != null) {
                PixlabResponse response = (PixlabResponse) new com.google.gson.Gson().fromJson(pixlabJson, PixlabResponse.class);
                if (response != null) {
                    populateTemplates(response);
                }
            } else if (UtilsAds.isConnectionAvailable(activity)) {
                // Loading is switched on before the request is queued; enqueue returns at once and
                // the response arrives later on a callback.
                setLoading(true);
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                TimeUnit unit = TimeUnit.SECONDS;
                // Connect timeout 5 s and write timeout 10 s are set on the builder; buildClient
                // receives a further 30 s value.
                OkHttpClient client = RetrofitHelper.buildClient(clientBuilder.connectTimeout(5L, unit).writeTimeout(10L, unit), 30L, unit, null);
                Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                ResourceApi service = (ResourceApi) RetrofitHelper.createService(RetrofitHelper.buildRetrofit(new StringBuilder("https://assets.example/PhotoEditor/"), Constants.EMPTY, '/', retrofitBuilder, client), ResourceApi.class, "create(...)");

                HardnessSeekListener callback = new HardnessSeekListener(TemplateDialogFragment.this, 15);
                Call call = service.getPixlabs();
                call.enqueue(new androidx.recyclerview.widget.Q_2(callback, 5));
            }
        }
        return view;
    }

    public final void populateTemplates(PixlabResponse pixlabData) {
        PixlabItem firstLevel = pixlabData.getPixlab();
        if (firstLevel == null) {
            return;
        }
        // Previous items are cleared first, so repeated calls replace the list rather than append
        // to it.
        items.clear();
        // Files are numbered from 1 to getTotalFile inclusive; for i = 3 and a photo type of jpg
        // the thumbnail is startLink + rootFolder + "/" + thumbFolder + "/3.jpg", and the full
        // image uses nameFolder in place of thumbFolder. A total of 0 gives an empty list.
        for (int i = 1; i <= firstLevel.getTotalFile(); i++) {
            String thumbLink = pixlabData.getStartLink() + pixlabData.getRootFolder() + "/" + firstLevel.getThumbFolder() + "/" + i + "." + pixlabData.getTypePhoto();
            String link = pixlabData.getStartLink() + pixlabData.getRootFolder() + "/" + firstLevel.getNameFolder() + "/" + i + "." + pixlabData.getTypePhoto();
            firstLevel.getNameEn();
            TemplateItem item = new TemplateItem();
            item.thumbUrl = thumbLink;
            item.imageUrl = link;

            items.add(item);
        }
        BaseActivity activity = TemplateDialogFragment.this.activity;
        // A new adapter is made on each call and attached before setItems, with this fragment as
        // the click listener that receives onItemClick.
        templateAdapter = new ImageListAdapter(activity, 2);
        templateAdapter.listener = TemplateDialogFragment.this;
        templateList.setAdapter(templateAdapter);
        templateAdapter.setItems(items);
    }

    public final void setLoading(boolean loading) {
        // runOnUiThread runs at once on the main thread and posts otherwise, so this can be called
        // from network or Glide callbacks.
        activity.runOnUiThread(new com.applovin.impl.F1_2(15, TemplateDialogFragment.this, loading));
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Cancelling the dialog by back press or outside tap turns the loading indicator off so it
        // is not left on screen.
        setLoading(false);
    }

    @Override
    public final void onItemClick(int position) {
        // position must be a valid index into items, which holds because the adapter was given the
        // same list.
        String fullUrl = ((TemplateItem) items.get(position)).imageUrl;
        setLoading(true);
        com.bumptech.glide.request.RequestOptions options = (com.bumptech.glide.request.RequestOptions) ((com.bumptech.glide.request.RequestOptions) new com.bumptech.glide.request.RequestOptions().centerCrop()).priority(Priority.IMMEDIATE);
        // Center-cropped at IMMEDIATE priority; ResultDispatcher receives the clicked position and
        // is notified of the load's success or failure.
        com.bumptech.glide.Glide.with(activity).asBitmap().load(fullUrl).apply(options)
                .listener(new ResultDispatcher(TemplateDialogFragment.this, position, 1)).into(secondaryDrip);
    }

    @Override
    public final void onItemSelected(SelectionEvent dripColor) {
        // The event's position field carries a color int here, used both as the lighting
        // multiplier and as a plain background and tint color.
        int filterColor = dripColor.position;
        // The copy is made mutable so a Canvas can draw into it; the lighting filter scales each
        // RGB channel by the matching channel of the color, so pure red keeps red and drops green
        // and blue.
        Bitmap coloredBitmap = sourceBitmap.copy(sourceBitmap.getConfig(), true);
        Paint paint = new Paint();
        paint.setColorFilter(new LightingColorFilter(filterColor, 1));
        new Canvas(coloredBitmap).drawBitmap(coloredBitmap, 0.0F, 0.0F, paint);
        primaryDrip.setImageBitmap(coloredBitmap);
        dripLayout.setBackgroundColor(dripColor.position);
        primaryDrip.setBackgroundColor(dripColor.position);
        secondaryDrip.setColorFilter(dripColor.position);
    }
}
