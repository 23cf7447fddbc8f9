/*
 * Lets the user choose the app language from a list built by BitmapScaler.buildLanguageList, with
 * the saved locale preselected in LanguageAdapter. applyLocale previews the title in a given
 * locale. Item clicks go through the static LanguageAdapter.clickHandler, which this activity
 * installs in onCreate and clears in onDestroy if it still holds its own handler.
 */
package com.privotra.photoeditor.remover.screen;

import app.photoeditor.callbacks.BaseActivity;

import handlers.LanguageClickHandler;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privotra.ads.AdmobControl;

import helpers.AdHelper;

import ui.UndoClickListener;

import java.util.ArrayList;
import java.util.Locale;

import language.LanguageAdapter;
import language.LocaleUtils;

import app.util.BitmapScaler;


public final class DirectLanguageActivity extends BaseActivity {

    /**
     * Both start at the system default and are replaced in onCreate by the saved locale, so they
     * hold the same value until currentLocale is reassigned.
     */
    public Locale currentLocale = Locale.getDefault();
    public Locale originalLocale = Locale.getDefault();
    public TextView titleView2;
    public LanguageAdapter languageAdapter;
    public final ArrayList languageList = new ArrayList<>();

    public static boolean isLanguageChanged;
    /** Set by Settings before opening this screen; onboarding leaves it false. */
    public static boolean openedFromSettings;

    /**
     * titleView2 must be assigned before this runs; onCreate assigns it just before its first
     * call.
     */
    public final void applyLocale(Locale locale) {
        Locale appLocale = LocaleUtils.appLocale;
        // Resolve the title text in the given locale without changing the activity's own configuration
        Configuration configuration = new Configuration(getResources().getConfiguration());
        configuration.setLocale(locale);
        // createConfigurationContext returns a separate context, so the activity's own resources
        // keep their locale; with a French locale, for example, the French string for that ID is
        // shown.
        String text = createConfigurationContext(configuration).getString(2131952295);
        titleView2.setText(text);

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout adContainer = findViewById(2131361977);
        if (AdmobControl.Companion.getOffShowAdsLanguage()) {
            adContainer.setVisibility(View.GONE);
        } else {
            showNativeAd(adContainer, false, false);
        }
        originalLocale = currentLocale = LocaleUtils.getSavedLocale(this);
        titleView2 = findViewById(2131363070);
        // The title first appears in the saved locale.
        applyLocale(currentLocale);

        ImageView btnBack = findViewById(2131362018);
        RecyclerView languageRecycler = findViewById(2131362699);

        ((SharedPreferences) AdHelper.getInstance(this).preferences).getBoolean("IS_FIRST_INSTALL_APP", true);
        ArrayList items = BitmapScaler.buildLanguageList();
        // Orientation 1 is LinearLayoutManager.VERTICAL, and the layout is not reversed.
        languageRecycler.setLayoutManager(new LinearLayoutManager(this, 1, false));
        languageAdapter = new LanguageAdapter(this, items, currentLocale);
        languageRecycler.setAdapter(languageAdapter);
        if (languageAdapter != null) {
            // onItemSelected is static, so this callback, and through it this activity, stays
            // referenced until another assignment replaces it or this activity is destroyed.
            ownClickHandler = new LanguageClickHandler(this, items);
            LanguageAdapter.clickHandler = ownClickHandler;
        }
        btnBack.setOnClickListener(new com.applovin.mediation.nativeAds.a_2(this, 24));
        getOnBackPressedDispatcher().addCallback(this, new UndoClickListener(this, 2));
    }

    @Override
    public final int getLayoutId() {
        return 2131558432;
    }

    private LanguageClickHandler ownClickHandler;

    @Override
    public void onDestroy() {
        // A handler is cleared only if this instance installed it, so a newer instance that
        // replaced it keeps its own.
        if (LanguageAdapter.clickHandler == ownClickHandler) {
            LanguageAdapter.clickHandler = null;
        }
        ownClickHandler = null;
        super.onDestroy();
    }

}
