/*
 * Handles dismissal of the ads consent form opened from the settings screen. When the consent
 * manager then allows ad requests, it starts the home screen with fixed intent flags; otherwise
 * the settings screen stays as it is.
 */
package app.photoeditor.callbacks;

import android.content.Intent;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.privotra.ads.GoogleMobileAdsConsentManager;
import com.privotra.photoeditor.remover.screen.HomeNewActivity;
import com.privotra.photoeditor.remover.screen.SettingsActivity;

public final class ConsentDismissedListener implements ConsentForm.OnConsentFormDismissedListener {
    public final SettingsActivity activity;
    public final GoogleMobileAdsConsentManager consentManager;

    public ConsentDismissedListener(SettingsActivity activity, GoogleMobileAdsConsentManager consentManager) {
        this.activity = activity;
        this.consentManager = consentManager;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        int i = SettingsActivity.defaultValue;
        this.activity.getClass();
        // The form error argument is never consulted; only the manager's current ad-request
        // permission decides whether to navigate.
        if (this.consentManager.getCanRequestAds()) {
            Intent intent = new Intent(this.activity, HomeNewActivity.class);
            intent.addFlags(335544320);
            this.activity.startActivity(intent);
        }
    }
}
