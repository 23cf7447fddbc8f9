/*
 * Apply-button listener for the splash edit dialog: after a rapid-click check, it asks the dialog
 * to show an ad and then run the given callback.
 */
package app.editor;

import android.view.View;

import com.google.android.gms.internal.ads.Ur;

public final class SplashApplyClickListener implements View.OnClickListener {
    public final SplashEditDialog dialog;

    public SplashApplyClickListener(SplashEditDialog splashEditDialog) {
        this.dialog = splashEditDialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        BaseDialogFragment baseDialogFragment = this.dialog;
        // Rapid repeat taps are dropped before any ad step starts.
        if (baseDialogFragment.activity.isRapidClick()) {
            return;
        }
        // Any work after the ad is handed to the callback passed here; nothing else runs in this
        // click.
        baseDialogFragment.showAdThenCallback(new Ur(this, 5));
    }
}
