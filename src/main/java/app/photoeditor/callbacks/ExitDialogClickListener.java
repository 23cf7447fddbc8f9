/*
 * Handles a dialog button. When showAd is set, the button goes through an interstitial ad;
 * otherwise it closes the dialog and finishes the activity at once.
 */
package app.photoeditor.callbacks;

import android.app.Dialog;
import android.view.View;

import app.editor.UserOperationHandler;

public final class ExitDialogClickListener implements View.OnClickListener {

    public final boolean showAd;
    public final BaseActivity activity;
    public final Dialog dialog;

    public ExitDialogClickListener(boolean showAd, BaseActivity activity, Dialog dialog) {
        this.showAd = showAd;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View it) {
        if (showAd) {
            activity.showInterstitialIfAllowed(new UserOperationHandler(dialog, activity), 40000);
        } else {
            // The dialog is dismissed before finish so that it does not outlive its activity's
            // window.
            dialog.dismiss();
            activity.finish();
        }
    }
}
