/*
 * Builds the mosaic painting dialog around originalBitmap, which must be set and not recycled
 * before the view is created; otherwise the dialog dismisses itself with an unwired layout.
 * onCreateView wires the tool buttons to MosaicToolClickListener, attaches a category list backed
 * by patternGroups, and then loads pattern data. Cached JSON from preferences is used first, and
 * the network is tried only when nothing is cached. showPatterns turns that data into PatternGroup
 * entries of image URLs and refreshes the category adapter. setLoading routes the loading state
 * through the UI thread so the network callback can change it.
 */
package app.editor;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import patterns.BitmapAdapter;
import mosaic.MosaicItem;
import app.editor.core.ActionDispatcher;
import app.resource.Constants;
import app.resource.PrefsWriter;
import app.resource.ResourceApi;
import app.splash.ClickAction;
import androidx.core.content.ContextCompat;
import com.applovin.impl.F1_2;
import com.applovin.impl.U2_2;
import com.google.android.gms.internal.ads.yq;
import com.privotra.ads.UtilsAds;
import com.privotra.ads.loader.DispatchRunnable;
import com.privotra.ads.loader.NativeLoader;
import com.privotra.libs.resource.models.pattern.ListPatterns;
import com.privotra.libs.resource.models.pattern.PatternResponse;
import com.privotra.photoeditor.remover.functions.mosaic.MosaicView;
import app.helper.EditorHelper;
import com.google.gson.Gson;
import models.PatternGroup;
import network.RetrofitHelper;
import app.common.Interpolation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Mosaic painting dialog. Pattern categories come from the cached preferences or, when none are
 * cached and a connection is available, from the network.
 */
public class MosaicDialogFragment extends BaseDialogFragment {

    public static final int DEFAULT_TOOL = 0;

    /**
     * Source image for the dialog. onCreateView checks it before doing any setup, so callers
     * assign it before the dialog is shown.
     */
    public Bitmap originalBitmap;
    public ConstraintLayout rootLayout;
    public EditorHelper toolHandler;
    public LinearLayout bottomToolbar;
    public RelativeLayout canvasContainer;
    public Bitmap previewBitmap;
    public MosaicView mosaicView;
    public ImageView previewImage;
    public BitmapAdapter patternAdapter;
    public PrefsWriter preferences;
    public int primaryColor;
    public int accentColor;
    /**
     * Filled by showPatterns and handed by reference to patternAdapter, so clearing and refilling
     * it changes the data that adapter holds.
     */
    public final ArrayList patternGroups = new ArrayList();
    /**
     * One BitmapAdapter per pattern group, appended by showPatterns.
     */
    public final ArrayList patternAdapters = new ArrayList();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // requestFeature has to run before the dialog's content is set, which is why the window is
        // adjusted here before the view is returned.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.requestFeature(1);
                getDialog().getWindow().setFlags(1024,1024);
            }
        }

        View rootView = inflater.inflate(2131558512, container, false);

        // With no usable bitmap, the view is returned without listeners, adapters or data loading,
        // while the dialog dismisses itself.
        if (this.originalBitmap == null || this.originalBitmap.isRecycled()) {
            dismissDialog();
            return rootView;
        }

        NativeLoader.INSTANCE.showNativeAdsWithTag((ViewGroup) rootView.findViewById(2131361977), 2131558567, 2131558641, NativeLoader.STYLE.BANNER, "BaseDialogFragment");

        // The same preferences store holds the key_Patterns JSON read further down.
        this.preferences = new PrefsWriter(this.activity, 0, "my_resource_shared_prefernces");
        this.rootLayout = rootView.findViewById(2131362525);
        this.canvasContainer = rootView.findViewById(2131362533);
        this.mosaicView = rootView.findViewById(2131362585);
        this.previewImage = rootView.findViewById(2131362278);
        this.primaryColor = ContextCompat.getColor(this.activity, 2131099708);
        this.accentColor = ContextCompat.getColor(this.activity, 2131100280);
        this.bottomToolbar = rootView.findViewById(2131362062);
        RecyclerView categoryList = rootView.findViewById(2131362711);
        RecyclerView subCategoryList = rootView.findViewById(2131362707);
        MosaicItem primarySelection = new MosaicItem(null, 1);
        MosaicItem secondarySelection = new MosaicItem(null, 2);
        // The category adapter receives the live patternGroups list, which is empty at this point
        // and filled later by showPatterns.
        this.patternAdapter = new BitmapAdapter(this.patternGroups, this.activity, new U2_2(this, secondarySelection, primarySelection, subCategoryList), this.primaryColor, this.accentColor);
        categoryList.setAdapter(this.patternAdapter);
        categoryList.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        // Button codes 0 to 4 select undo, redo, close, apply and hiding the bottom toolbar in
        // MosaicToolClickListener.
        rootView.findViewById(2131362359).setOnClickListener(new MosaicToolClickListener(this, 0));
        rootView.findViewById(2131362339).setOnClickListener(new MosaicToolClickListener(this, 1));
        rootView.findViewById(2131362314).setOnClickListener(new MosaicToolClickListener(this, 2));
        rootView.findViewById(2131362354).setOnClickListener(new MosaicToolClickListener(this, 3));
        rootView.findViewById(2131362256).setOnClickListener(new MosaicToolClickListener(this, 4));
        SeekBar mosaicIntensity = rootView.findViewById(2131362856);
        mosaicIntensity.setOnSeekBarChangeListener(new SeekBarListener(this, 6));
        // Posted to the view's queue, so it runs after onCreateView returns rather than during
        // inflation.
        this.mosaicView.post(new DispatchRunnable(this, 11));
        // Cached JSON wins over the network. If it parses to null, nothing is shown. If nothing is
        // cached and there is no connection, both lists stay empty.
        String patternsJson = this.preferences.prefs.getString("key_Patterns", null);
        if (patternsJson != null) {
            PatternResponse patternData = (PatternResponse) new Gson().fromJson(patternsJson, PatternResponse.class);
            if (patternData != null) {
                this.showPatterns(patternData);
            }
        } else if (UtilsAds.isConnectionAvailable(this.activity)) {
            // Loading is switched on before the request; onCancel switches it off again.
            this.setLoading(true);
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            // The client uses a 5 second connect timeout and a 10 second write timeout, and
            // buildClient receives a further 30 seconds.
            OkHttpClient okHttpClient = RetrofitHelper.buildClient(builder.connectTimeout(5L, unit).writeTimeout(10L, unit), 30L, unit, null);
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            ResourceApi api = (ResourceApi) RetrofitHelper.createService(RetrofitHelper.buildRetrofit(new StringBuilder("https://storage.example/PhotoEditor/"), Constants.EMPTY, '/', retrofitBuilder, okHttpClient), ResourceApi.class, "create(...)");
            ActionDispatcher callback = new ActionDispatcher(this, 21);
            Call call = api.getPatterns();
            // When getPatterns returns null, no request is sent and the loading state set above
            // stays on.
            if (call != null) {
                call.enqueue(new androidx.recyclerview.widget.Q_2(callback, 0));
            }
        }

        return rootView;
    }

    /**
     * Null or empty pattern lists return at once and leave patternGroups and the adapters as they
     * were.
     */
    public final void showPatterns(PatternResponse patternResponse) {
        List patterns = patternResponse.getListPatterns();
        if (patterns != null && patterns.size() != 0) {
            // For example, a start URL "base/" and root folder "pat" give "base/pat/", which is
            // then combined with each pattern's folder.
            String rootUrl = patternResponse.getStartUrl() + patternResponse.getRootFolder() + "/";
            this.patternGroups.clear();
            Iterator iterator = patterns.iterator();
            while (iterator.hasNext()) {
                ListPatterns pattern = (ListPatterns) iterator.next();
                String folderUrl = Interpolation.join(rootUrl, pattern.getFolder(), "/");
                String iconUrl = yq.r(folderUrl).append(pattern.getIcon()).toString();
                ArrayList images = new ArrayList();
                // Images are numbered from 1 up to getTotalImage inclusive, so a total of 3 yields
                // folderUrl + "1.png", "2.png" and "3.png". A total of 0 yields an empty list.
                for (int index = 1; index <= pattern.getTotalImage(); index++) {
                    images.add(folderUrl + index + ".png");
                }

                pattern.getNameEn();
                this.patternGroups.add(new PatternGroup(iconUrl, images));
            }

            if (this.patternGroups.size() == 0) {
                return;
            }

            ArrayList adapters = this.patternAdapters;
            // Once more than one adapter exists, the method returns here before updateData. The
            // rebuilt patternGroups then reaches the category adapter only through the shared list
            // reference.
            if (adapters.size() > 1) {
                return;
            }

            for (Object group : this.patternGroups) {
                // Each group gets its own adapter over that group's image URLs, all sharing the
                // same click handling built from this fragment.
                adapters.add(new BitmapAdapter(((PatternGroup) group).images, this.activity, new ClickAction(this, 23), this.primaryColor, this.accentColor));
            }

            BitmapAdapter adapter = this.patternAdapter;
            if (adapter != null) {
                // Passes the same list object the adapter was built with, after it has been
                // refilled above.
                adapter.updateData(this.patternGroups);
            }
        }
    }

    /**
     * Routed through runOnUiThread because the network callback can call this off the main thread.
     */
    public final void setLoading(boolean isLoading) {
        this.activity.runOnUiThread(new F1_2(13, this, isLoading));
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.setLoading(false);
    }
}
