/*
 * Builds the home screen: four menu buttons share one click listener, a native ad is shown, and
 * two category sections (magic and pip) are filled from JSON cached in shared preferences or
 * fetched from the resource service. onCreate picks the path: a stored folder value is copied into
 * Constants.EMPTY before loadCategories runs, otherwise ScreenInfo.load gets a HomeItemListener
 * and no categories load here. Cached lists are parsed with Gson and handed to addMagicSection or
 * addPipSection, which keep at most eight items in magicItems or pipItems and post the inflated
 * section into its container. openMagicTemplate and openPipTemplate start nothing without a
 * connection.
 */
package com.privotra.photoeditor.remover.screen;

import app.photoeditor.callbacks.AddViewRunnable;
import app.photoeditor.callbacks.AdCloseCallback;
import app.photoeditor.callbacks.BaseActivity;
import app.photoeditor.callbacks.FrameMagicLoadListener;
import app.photoeditor.callbacks.HomeItemListener;
import app.photoeditor.callbacks.HomeMenuClickListener;

import app.frame.CategoryAdapter;

import app.remover.Logger;

import app.resource.Constants;
import app.resource.MagicFrameCallback;
import app.resource.PrefsWriter;
import app.resource.ResourceApi;

import network.ActionDispatcher;

import com.google.gson.Gson;

import app.screen.ScreenInfo;

import com.google.gson.reflect.TypeToken;

import network.RetrofitHelper;

import app.keys.ExtraKeys;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privotra.ads.UtilsAds;
import com.privotra.photoeditor.remover.R;
import com.privotra.photoeditor.remover.module.magic.model.FrameMagicCategoryHomeModel;

import ui.UndoClickListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;

public class HomeNewActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;
    public LinearLayout magicContainer;
    public LinearLayout pipContainer;
    /**
     * Holds the first eight or fewer entries of the last list passed to addMagicSection; it is
     * cleared before each refill, so a second call replaces the items rather than appending to
     * them.
     */
    public final ArrayList magicItems  = new ArrayList<>();
    public final ArrayList pipItems    = new ArrayList<>();
    public PrefsWriter prefs;

    public final HomeMenuClickListener menuClickListener = new HomeMenuClickListener(this, DEFAULT_INDEX);

    @Override
    public final int getLayoutId() {
        return R.layout.activity_home_new;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every key read below ("key_folder_api", "key_Frame_Magic", "key_Frame_Pip") is read
        // through prefs.prefs, so all of them come from this file.
        prefs = new PrefsWriter(this, 0, "my_resource_shared_prefernces");

        findViewById(R.id.llCamera).setOnClickListener(menuClickListener);
        findViewById(R.id.llEdit).setOnClickListener(menuClickListener);
        findViewById(R.id.llTemplate).setOnClickListener(menuClickListener);
        findViewById(R.id.llCreation).setOnClickListener(menuClickListener);

        magicContainer = findViewById(R.id.sectionContainer1);
        pipContainer   = findViewById(R.id.sectionContainer2);

        showNativeAd(findViewById(R.id.frameTryNativeAdLoader3), false, true);

        String storedFolder = prefs.prefs.getString("key_folder_api", null);
        if (storedFolder != null) {
            // Must be set before loadCategories, because both request builders pass
            // Constants.EMPTY into buildRetrofit together with the base path.
            Constants.EMPTY = storedFolder;
            loadCategories();
        } else {
            ScreenInfo.load(new HomeItemListener(this, DEFAULT_INDEX));
        }
        // The first launch only stores the flag; later launches ask for permissions on Android 13+.
        try {
            String key = ExtraKeys.firstOpenKey;
            if (!((SharedPreferences) adHelper.preferences).getBoolean(key, false)) {
                ((SharedPreferences.Editor) adHelper.editor).putBoolean(key, true);
                ((SharedPreferences.Editor) adHelper.editor).commit();
            } else if (Build.VERSION.SDK_INT >= 33) {
                // The permission array is copied before being passed on, so the inherited
                // notificationPermissions field is not handed over directly.
                String[] permissions = notificationPermissions;
                requestPermissions(Arrays.copyOf(permissions, permissions.length));
            }
        } catch (Exception ex) {}
        // Runs even when the preference casts above throw, because that catch swallows every
        // Exception.
        getOnBackPressedDispatcher().addCallback(this, new UndoClickListener(6, this, true));
    }

    public final void loadCategories() {
        String magicJson = prefs.prefs.getString("key_Frame_Magic", null);
        if (magicJson != null) {
            // The parameterized type makes Gson build each element as a
            // FrameMagicCategoryHomeModel instead of a generic map; for a List target Gson creates
            // an ArrayList, which is why the cast holds.
            Type type = TypeToken.getParameterized(java.util.List.class, FrameMagicCategoryHomeModel.class).getType();
            ArrayList<FrameMagicCategoryHomeModel> cached = (ArrayList)
                    new Gson().fromJson(magicJson, type);
            // fromJson can yield null for empty input; null and empty lists add no section.
            if (cached != null && !cached.isEmpty()) {
                addMagicSection(cached);
            }
            // A request is made even when a cache exists; firstTime is false here and true when
            // nothing was cached, and FrameMagicLoadListener receives that flag.
            fetchMagicCategories(false);
        } else {
            fetchMagicCategories(true);
        }

        String pipJson = prefs.prefs.getString("key_Frame_Pip", null);
        // Unlike the magic list, a cached pip list means no request at all; the network is asked
        // only when there is no cache and a connection is available.
        if (pipJson != null) {
            Type type = TypeToken.getParameterized(java.util.List.class, FrameMagicCategoryHomeModel.class).getType();
            ArrayList<FrameMagicCategoryHomeModel> cached = (ArrayList) new Gson().fromJson(pipJson, type);
            if (cached != null && !cached.isEmpty()) {
                addPipSection(cached);
            }
        } else if (UtilsAds.isConnectionAvailable(this)) {
            // Connect timeout 5 seconds and write timeout 10 seconds on the builder; the 30-second
            // value goes to buildClient separately.
            OkHttpClient client = RetrofitHelper.buildClient(
                    new OkHttpClient.Builder()
                            .connectTimeout(5, TimeUnit.SECONDS)
                            .writeTimeout(10, TimeUnit.SECONDS),
                    30, TimeUnit.SECONDS, null);
            ResourceApi api = (ResourceApi) RetrofitHelper.createService(
                    RetrofitHelper.buildRetrofit(new StringBuilder("https://resources.example/PhotoEditor/"),
                            Constants.EMPTY, '/', new Retrofit.Builder(), client),
                    ResourceApi.class, "create(...)");
            // The result reaches this activity through the dispatcher; MagicFrameCallback gets 0
            // here and 1 for the magic request.
            ActionDispatcher dispatcher = new ActionDispatcher(this, 2);
            Call call = api.getPipFrames();
            // The request is enqueued only when a Call came back; it runs asynchronously, so
            // loadCategories returns before any pip data arrives.
            if (call != null) {
                call.enqueue(new MagicFrameCallback(dispatcher, 0));
            }
        }
    }

    public final void addMagicSection(ArrayList categories) {
        if (categories.isEmpty()) return;
        if (!magicItems.isEmpty()) magicItems.clear();
        // Equals min(size, 8): 12 categories keep 8, 5 keep all 5. addAll copies the subList's
        // elements, so magicItems does not stay a view of the caller's list.
        int limit = 8 >= categories.size() ? categories.size() : 8;
        magicItems.addAll(categories.subList(0, limit));

        View section        = LayoutInflater.from(this).inflate(R.layout.layout_home_child, magicContainer, false);
        TextView    title   = section.findViewById(R.id.tvTitle1);
        RecyclerView  recy  = section.findViewById(R.id.rcvFilterHome);
        TextView     viewAll = section.findViewById(R.id.tvViewAll);
        // The adapter starts with an empty list and receives magicItems through updateItems below.
        CategoryAdapter adapter = new CategoryAdapter(this, new ArrayList(),
                new HomeItemListener(this, 2));

        title.setText(getString(R.string.app_photo_effect));
        viewAll.setVisibility(View.VISIBLE);
        viewAll.setOnClickListener(new HomeMenuClickListener(this, 2));
        recy.setAdapter(adapter);
        adapter.updateItems(magicItems);
        // Adding the section is deferred to the container's message queue instead of being done
        // inline.
        magicContainer.post(new AddViewRunnable(1, section, this));
    }

    /**
     * Same steps as addMagicSection, but with pipItems, the pip title, listener index 1 and
     * AddViewRunnable index 0.
     */
    public final void addPipSection(ArrayList categories) {
        if (categories.isEmpty()) return;
        if (!pipItems.isEmpty()) pipItems.clear();
        int limit = 8 >= categories.size() ? categories.size() : 8;
        pipItems.addAll(categories.subList(0, limit));

        View section        = LayoutInflater.from(this).inflate(R.layout.layout_home_child, pipContainer, false);
        TextView     title  = section.findViewById(R.id.tvTitle1);
        RecyclerView recy   = section.findViewById(R.id.rcvFilterHome);
        CategoryAdapter adapter = new CategoryAdapter(this, new ArrayList(),
                new HomeItemListener(this, 1));
        TextView     viewAll= section.findViewById(R.id.tvViewAll);

        title.setText(getString(R.string.app_pip));
        recy.setAdapter(adapter);
        adapter.updateItems(pipItems);
        viewAll.setVisibility(View.VISIBLE);
        viewAll.setOnClickListener(new HomeMenuClickListener(this, 1));
        pipContainer.post(new AddViewRunnable(0, section, this));
    }

    public final void fetchMagicCategories(boolean firstTime) {
        // Offline, this returns silently; with no cache the magic section then stays empty until
        // the method is called again.
        if (!UtilsAds.isConnectionAvailable(this)) return;
        OkHttpClient client = RetrofitHelper.buildClient(
                new OkHttpClient.Builder()
                        .connectTimeout(5, TimeUnit.SECONDS)
                        .writeTimeout(10, TimeUnit.SECONDS),
                30, TimeUnit.SECONDS, null);
        ResourceApi api = (ResourceApi) RetrofitHelper.createService(
                RetrofitHelper.buildRetrofit(new StringBuilder("https://resources.example/PhotoEditor/"),
                        Constants.EMPTY, '/', new Retrofit.Builder(), client),
                ResourceApi.class, "create(...)");
        // Passes firstTime so the listener can tell a first load apart from a request made after
        // cached items were already shown.
        FrameMagicLoadListener listener = new FrameMagicLoadListener(this, firstTime);
        Call call = api.getMagicFrameTemplates();
        if (call != null) call.enqueue(new MagicFrameCallback(listener, 1));
    }


    public final void openMagicTemplate(int position, boolean fromHome) {
        if (UtilsAds.isConnectionAvailable(this)) {
            // From home, no Intent is started in this method: showInterstitialIfAllowed receives
            // an AdCloseCallback carrying the position, along with the value 40000.
            if (fromHome) {
                showInterstitialIfAllowed(
                        new AdCloseCallback(this, position, 0),
                        40000);
            } else {
                Intent intent = new Intent(this, TemplateFrameMagicActivity.class);
                // The same extra key, "DATA_FRAME_MAGIC", is also used for the pip screen in
                // openPipTemplate.
                intent.putExtra("DATA_FRAME_MAGIC", position);
                startActivity(intent);
            }
        } else {
            Logger.showMessage(this, getString(R.string.app_no_internet));
        }
    }

    /**
     * Unlike openMagicTemplate, this path has no interstitial step and opens the pip template
     * screen directly when online.
     */
    public final void openPipTemplate(int position) {
        if (UtilsAds.isConnectionAvailable(this)) {
            Intent intent = new Intent(this, TemplateFramePipActivity.class);
            intent.putExtra("DATA_FRAME_MAGIC", position);
            startActivity(intent);
        } else {
            Logger.showMessage(this, getString(R.string.app_no_internet));
        }
    }

}
