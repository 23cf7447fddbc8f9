/*
 * Shows frame template categories as a horizontal category list above a ViewPager with one
 * FrameListFragment per category. onCreate picks the source. If FRAME_STYLE is true, or there is
 * no intent, fetchFrames reads the cached key_Template_Frame list or requests photo frames from
 * the server. Otherwise the cached key_Template_Collage list is used, and collages are requested
 * only when nothing is cached and a connection is available. Both cached paths end in
 * populateFrames, which reads the start index from POS_DATA_COLLAGE and gives it to the list
 * scroll and to the pager's layout listener; network results arrive through the enqueued
 * callbacks.
 */
package com.privotra.photoeditor.remover.screen;

import app.photoeditor.callbacks.BaseActivity;
import app.photoeditor.callbacks.ProgressHandler;
import app.photoeditor.callbacks.TemplateFrameArtAllActivityHolder;

import scrolling.ScrollRunnable;

import kotlin.jvm.internal.Intrinsics;

import app.editor.core.ActionDispatcher;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.Q_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.applovin.impl.F1_2;
import com.privotra.ads.UtilsAds;
import com.privotra.ads.loader.NativeLoader;
import com.privotra.photoeditor.remover.R;
import com.privotra.photoeditor.remover.module.template.frame.FrameArtCateTemplateItem;

import app.core.SizeSeekListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.common.Interpolation;

import network.RetrofitHelper;

import okhttp3.OkHttpClient;

import app.resource.Constants;
import app.resource.PrefsWriter;
import app.resource.ResourceApi;

import retrofit2.Call;
import retrofit2.Retrofit;

import app.editor.LayoutReadyListener;
import app.editor.list.TemplateListAdapter;

import app.frame.list.FrameListFragment;
import app.frame.list.TabFragmentAdapter;

public class TemplateFrameArtAllActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;
    public ViewPager templatePager;
    public PrefsWriter preferenceStore;
    public RecyclerView itemRecycler;
    /**
     * Category index to open first, read from POS_DATA_COLLAGE in populateFrames; it is 0 when the
     * extra is missing.
     */
    public int startPosition = DEFAULT_INDEX;
    /**
     * One holder shared by every fragment as its adapterBinding; the category list gets a separate
     * holder.
     */
    public final TemplateFrameArtAllActivityHolder frameListener = new TemplateFrameArtAllActivityHolder(this);
    /**
     * Adapter of itemRecycler, the category list; templatePager uses a TabFragmentAdapter instead.
     */
    public TemplateListAdapter pagerAdapter;
    public RelativeLayout rootLayout;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_collage_all;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        preferenceStore = new PrefsWriter(this, DEFAULT_INDEX, "my_resource_shared_prefernces");

        NativeLoader.INSTANCE.showNativeAds((ViewGroup) findViewById(R.id.containBanner), R.layout.layout_loadding_banner,
                R.layout.layout_native_medium, NativeLoader.STYLE.BANNER);
        String title = getString(R.string.tab_frame_art_all);
        TextView titleText = titleView;
        if (titleText != null) {
            titleText.setText(title);
        }

        templatePager = findViewById(R.id.viewPager);
        itemRecycler = findViewById(R.id.categoryRecycler);
        rootLayout = findViewById(R.id.bottomBar) ;


        Intent bundle = getIntent();
        if (bundle != null) {
            // false when the extra is missing, which selects the collage path.
            boolean isType = bundle.getBooleanExtra("FRAME_STYLE", false);

            if (isType) fetchFrames();
            else {
                String json = preferenceStore.prefs.getString("key_Template_Collage", null);
                if (json != null) {
                    Type templateType = TypeToken.getParameterized(List.class, FrameArtCateTemplateItem.class).getType();
                    Intrinsics.checkNotNullExpressionValue(templateType, "getType(...)");
                    List<FrameArtCateTemplateItem> arrayList = (ArrayList) new Gson().fromJson(json, templateType);
                    // A null or empty cached list leaves the screen empty, and no request is made.
                    if (arrayList != null && arrayList.size() > DEFAULT_INDEX) {
                        populateFrames((ArrayList) arrayList);

                    }
                } else if (UtilsAds.isConnectionAvailable(this)) {

                    // With nothing cached, collages are requested only when a connection is
                    // available; the result goes to SizeSeekListener through the Q_2 callback.
                    TemplateFrameArtAllActivity context = TemplateFrameArtAllActivity.this;
                    SizeSeekListener apiCallback = new SizeSeekListener(context, 25);
                    // The connect timeout is 5 s and the write timeout 10 s; the 30 s value is
                    // passed on to buildClient.
                    OkHttpClient okhttpClient = RetrofitHelper.buildClient(new OkHttpClient.Builder()
                            .connectTimeout(5, TimeUnit.SECONDS)
                            .writeTimeout(10, TimeUnit.SECONDS), 30, TimeUnit.SECONDS, null);
                    ResourceApi service = (ResourceApi) RetrofitHelper.createService(RetrofitHelper.buildRetrofit(new StringBuilder("https://resources.example/PhotoEditor/"), Constants.EMPTY, '/', new Retrofit.Builder(), okhttpClient), ResourceApi.class, "create(...)");

                    Call call = service.getCollages();
                    // enqueue runs the Retrofit request off the UI thread and returns at once.
                    if (call != null) {
                        call.enqueue(new Q_2(apiCallback, 2));
                    }
                }
            }

        } else fetchFrames();
    }

    public final void populateFrames(ArrayList frames) {
        int pos;
        // An empty list builds nothing.
        if (frames.size() == 0) return;
        Intent i = getIntent();
        if (i == null) return;
        // Read once and kept in startPosition and pos, for the list scroll and the pager listener.
        int position = startPosition = getIntent().getIntExtra("POS_DATA_COLLAGE", DEFAULT_INDEX);

        pagerAdapter = new TemplateListAdapter(frames, new TemplateFrameArtAllActivityHolder(this), 4);
        Interpolation.setLayoutManager(0, itemRecycler);
        itemRecycler.setAdapter(pagerAdapter);
        // Posted so the scroll runs after the adapter has been attached.
        itemRecycler.post(new ScrollRunnable(this, position, 6));
        pos = startPosition;
        purchaseStore.prefs.getBoolean("premiumPurchaseDone", false);


        ArrayList listFragments = new ArrayList<>();

        for (int i2 = 0; i2 < frames.size(); i2++) {


            // Null categories get no fragment, so page positions match category positions only
            // while the list has no nulls.
            if (frames.get(i2) != null) {
                Object temp = frames.get(i2);
                FrameArtCateTemplateItem data = (FrameArtCateTemplateItem) temp;
                FrameListFragment fragment = new FrameListFragment();
                Bundle args = new Bundle();
                // Each fragment receives its category through its arguments, as a Parcelable under
                // listData.
                args.putParcelable("listData", data);

                fragment.adapterBinding = this.frameListener;

                fragment.setArguments(args);
                fragment.footerView = null;

                listFragments.add(fragment);
            }
        }


        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(), listFragments);
        templatePager.setAdapter(adapter);
        templatePager.addOnPageChangeListener(new ProgressHandler(this, DEFAULT_INDEX));
        // pos goes to a global layout listener, which fires after the pager's layout pass.
        templatePager.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(this, pos, 2));
    }

    public final void fetchFrames() {
        // A cached frame list goes straight to populateFrames with no request; a null or empty one
        // ends the method.
        String json = preferenceStore.prefs.getString("key_Template_Frame", null);
        if (json != null) {
            Type listType = TypeToken.getParameterized(List.class, FrameArtCateTemplateItem.class).getType();
            Intrinsics.checkNotNullExpressionValue(listType, "getType(...)");
            ArrayList list = (ArrayList) new Gson().fromJson(json, listType);
            if (list == null || list.size() <= DEFAULT_INDEX) return;
            populateFrames(list);

        } else if (UtilsAds.isConnectionAvailable(this)) {

            runOnUiThread(new F1_2(23, this, true));
            OkHttpClient okhttpClient = RetrofitHelper.buildClient(new OkHttpClient.Builder()
                    .connectTimeout(5, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS), 30, TimeUnit.SECONDS, null);
            Retrofit.Builder retrofit = new Retrofit.Builder();
            String p = Constants.EMPTY;
            ResourceApi api = (ResourceApi) RetrofitHelper.createService(RetrofitHelper.buildRetrofit(new StringBuilder("https://resources.example/PhotoEditor/"), p, '/', retrofit, okhttpClient), ResourceApi.class, "create(...)");

            // ActionDispatcher receives the photo-frame response through the Q_2 callback.
            ActionDispatcher photoform = new ActionDispatcher(this, 25);
            Call call = api.getPhotoFrames();
            if (call != null) {
                call.enqueue(new Q_2(photoform, 3));
            }

        }
    }


}
