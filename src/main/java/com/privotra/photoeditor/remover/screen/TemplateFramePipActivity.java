/*
 * Shows the Pip frame template screen: a horizontal category strip above a pager with one
 * TemplateFragment per category. onCreate reads a JSON category list cached under "key_Frame_Pip"
 * and, when it parses to a non-empty list, builds both views through showFrameList. When nothing
 * is cached and a connection is available, it calls getPipFrames over Retrofit instead and hands
 * the response to a MagicFrameCallback that wraps an ActionDispatcher for this activity. The start
 * category is read from the intent's "DATA_FRAME_MAGIC" extra and shared by the strip scroll and
 * the pager.
 */
package com.privotra.photoeditor.remover.screen;

import app.photoeditor.callbacks.BaseActivity;
import app.photoeditor.callbacks.ProgressHandler;
import app.photoeditor.callbacks.TemplatePipLayoutListener;
import app.photoeditor.callbacks.TemplatePipListener;

import scrolling.ScrollRunnable;

import fragments.TemplateFragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.editor.list.TemplateListAdapter;
import app.frame.list.TabFragmentAdapter;
import app.resource.MagicFrameCallback;
import app.resource.PrefsWriter;
import app.resource.ResourceApi;
import app.resource.Constants;

import com.applovin.impl.F1_2;
import com.privotra.ads.UtilsAds;
import com.privotra.ads.loader.NativeLoader;
import com.privotra.photoeditor.remover.R;
import com.privotra.photoeditor.remover.module.magic.model.FrameMagicCategoryHomeModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.common.Interpolation;

import network.ActionDispatcher;

import network.RetrofitHelper;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;

public class TemplateFramePipActivity extends BaseActivity {
    
    /**
     * Start category used when the intent is missing or has no "DATA_FRAME_MAGIC" extra.
     */
    public static final int   DEFAULT_POSITION = 0;
    
    public ViewPager           viewPager;
    public RecyclerView        recyclerView;
    public RelativeLayout      adContainer;
    
    public TemplateListAdapter adapter;
    public PrefsWriter         sharedPrefs;
        
    @Override
    public final int getLayoutId() {
        return R.layout.activity_template_frame_pip;
    }
    
    /**
     * Shared by all pager fragments; the strip adapter is given a separate TemplatePipListener.
     */
    public final TemplatePipListener listener = new TemplatePipListener(this);
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        {
            // Must exist before the cache lookup below reads its prefs field.
            sharedPrefs = new PrefsWriter(this, 0, "my_resource_shared_prefernces");
        }

        {
            NativeLoader.INSTANCE.showNativeAdsMain(
                    findViewById(R.id.banner_container), R.layout.layout_linear_admob, R.layout.layout_native_main,
                    NativeLoader.STYLE.BANNER
            );
        }

        {
            final String title = getString(R.string.frame_pip_fall_fall);
            // Skipped when the inherited titleView is null.
            if (titleView != null) titleView.setText(title);
        }
        {
            viewPager     = (ViewPager) findViewById(R.id.pager);
            recyclerView  = (RecyclerView) findViewById(R.id.listCategory);
            adContainer   = findViewById(R.id.rl_ad_container);
            
        }
        {
            
            // Any string under this key blocks the network request, even one that parses to an
            // empty list; in that case nothing is shown.
            final String strListFrame = sharedPrefs.prefs.getString("key_Frame_Pip", null);
            if (strListFrame != null) {
                
                // The parameterized type tells Gson to build FrameMagicCategoryHomeModel elements
                // instead of maps.
                final Type type = TypeToken.getParameterized(List.class, FrameMagicCategoryHomeModel.class)
                                           .getType();
                final Gson gson = new Gson();
                final ArrayList<FrameMagicCategoryHomeModel> listFrame = gson.fromJson(strListFrame, type);
                if (listFrame != null && listFrame.size() > 0) {
                    showFrameList(listFrame);
                }
            } else if (UtilsAds.isConnectionAvailable(this)) {
                runOnUiThread(new F1_2(25, this, true));
                
                final OkHttpClient.Builder builder = new OkHttpClient.Builder();
                // The builder carries a 5 s connect timeout and a 10 s write timeout;
                // RetrofitHelper also receives a 30 s value.
                final OkHttpClient okHttpClient = RetrofitHelper.buildClient(
                        builder.connectTimeout(5L, TimeUnit.SECONDS)
                               .writeTimeout(10L, TimeUnit.SECONDS),
                        30L, TimeUnit.SECONDS, null
                );
                
                final String BASE_URL = "https://assets.example/PhotoEditor/";
                
                final Retrofit retrofit = RetrofitHelper.buildRetrofit(
                        new StringBuilder(BASE_URL), Constants.EMPTY, '/', new Retrofit.Builder(),
                        okHttpClient
                );
                final ResourceApi service = (ResourceApi) RetrofitHelper.createService(retrofit, ResourceApi.class,
                        "create(...)");
                
                ActionDispatcher dispatcher = new ActionDispatcher(this, 4);
                // Enqueued asynchronously; a null Call leaves the screen empty with no request
                // sent.
                final Call call = service.getPipFrames();
                if (call != null) {
                    call.enqueue(new MagicFrameCallback(dispatcher, 1));
                }
            }
        }
    }
    
    /**
     * Empty lists are ignored. Otherwise the strip and pager are built from the same list, and
     * indexCategory from the intent (default 0) is given to both the scroll runnable and the
     * layout listener.
     */
    public final void showFrameList(ArrayList<FrameMagicCategoryHomeModel> listFrame) {
        if (listFrame.size() == 0) return;
        
        final Intent intent = getIntent();
        int indexCategory = DEFAULT_POSITION;
        if (intent != null) {
            // This screen reads the same "DATA_FRAME_MAGIC" extra name for its start index.
            indexCategory = intent.getIntExtra("DATA_FRAME_MAGIC", DEFAULT_POSITION);
        }
        
        adapter = new TemplateListAdapter(listFrame, new TemplatePipListener(this), 2);
        Interpolation.setLayoutManager(0, recyclerView);
        recyclerView.setAdapter(adapter);
        // Posting defers the scroll until the RecyclerView has laid out the items it scrolls to.
        recyclerView.post(new ScrollRunnable(this, indexCategory, 10));
        
        final ArrayList<Fragment> listFragments = new ArrayList<>();
        for (int i = 0; i < listFrame.size(); i++) {
            // Null categories get no fragment.
            if (listFrame.get(i) != null) {
                final FrameMagicCategoryHomeModel value = listFrame.get(i);
                
                TemplateFragment fragment = new TemplateFragment();
                
                final Bundle bundle = new Bundle();
                // The category is passed through arguments, which survive fragment recreation; the
                // listener and callback fields assigned directly do not.
                bundle.putParcelable("listData", value);
                fragment.listener = listener;
                fragment.setArguments(bundle);
                fragment.callback = null;
                listFragments.add(fragment);
            }
        }
        
        // Shadows the adapter field, which stays the strip's TemplateListAdapter.
        final TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(), listFragments);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ProgressHandler(this, 2));
        // indexCategory is applied through a global-layout listener, after the pager has been laid
        // out.
        viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new TemplatePipLayoutListener(this, indexCategory, 0));
    }
}
