/*
 * Shows the rating prompt with a native ad slot and two rate buttons. markRateShownAndGoHome
 * records that the prompt was shown and opens HomeNewActivity, so DirectSplashActivity routes
 * later launches past this screen.
 */
package com.privotra.photoeditor.remover.screen;

import app.photoeditor.callbacks.BaseActivity;
import callbacks.RateClickListener;
import callbacks.RateResultCallback;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privotra.ads.AdmobControl;

import helpers.AdHelper;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import ui.UndoClickListener;

public final class DirectRateActivity extends BaseActivity {

    public final ActivityResultLauncher rateLauncher;

    public static final int defaultStep = 0;

    {
        // Registration happens in an instance initializer, during construction, because
        // registerForActivityResult must be called before the activity reaches STARTED. Results go
        // to RateResultCallback.
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        RateResultCallback callback = new RateResultCallback(this);
        rateLauncher = registerForActivityResult(contract, callback);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout adContainer = findViewById(2131361977);
        if (AdmobControl.Companion.getOffShowAdsRate()) {
            adContainer.setVisibility(View.GONE);
        } else {
            showNativeAd(adContainer, false, false);
        }
        TextView btnRateLight = findViewById(2131362974);
        // Both buttons use RateClickListener and differ only by mode 0 or 1.
        btnRateLight.setOnClickListener(new RateClickListener(this, 0));
        TextView btnRateDark = findViewById(2131362982);
        btnRateDark.setOnClickListener(new RateClickListener(this, 1));
        getOnBackPressedDispatcher().addCallback(this, new UndoClickListener(this, 3));
    }

    public final void markRateShownAndGoHome() {
        AdHelper adHelper = AdHelper.getInstance(this);
        ((SharedPreferences.Editor) adHelper.editor).putBoolean("IS_FIRST_RATE_APP", false);
        ((SharedPreferences.Editor) adHelper.editor).commit();
        Intent intent = new Intent(this, HomeNewActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public final int getLayoutId() {
        return 2131558433;
    }
}
