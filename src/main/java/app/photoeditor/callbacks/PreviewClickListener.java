/*
 * Routes preview-screen clicks by the mode fixed at construction, with each branch acting on the
 * same PreviewActivity.
 */
package app.photoeditor.callbacks;

import android.content.Intent;
import android.view.View;

import com.privotra.photoeditor.remover.screen.DirectSplashActivity;
import com.privotra.photoeditor.remover.screen.PreviewActivity;

import actions.ActionRunnable;

/**
 * mode 0 goes back, mode 1 goes home through the splash screen, and any other value opens the
 * magic-frame gallery after a permission check.
 */
public final class PreviewClickListener implements View.OnClickListener {
    public final int mode;
    public final PreviewActivity activity;

    public PreviewClickListener(PreviewActivity previewActivity, int mode) {
        this.mode = mode;
        this.activity = previewActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        PreviewActivity previewActivity = this.activity;
        switch (mode) {
            case 0:
                int backFlag = PreviewActivity.DEFAULT_POSITION;
                previewActivity.onBackPressed();
                return;
            case 1:
                int homeFlag = PreviewActivity.DEFAULT_POSITION;
                // isRapidClick records accepted clicks, so repeat taps within 400 ms start the
                // splash screen only once.
                if (!previewActivity.isRapidClick()) {
                    // The static flag is set before the intent is sent.
                    DirectSplashActivity.isFirstLaunch = true;
                    Intent intent = new Intent(previewActivity, DirectSplashActivity.class);
                    intent.addFlags(268468224);
                    previewActivity.startActivity(intent);
                }
                return;
            default:
                int pickFlag = PreviewActivity.DEFAULT_POSITION;
                // The action runs at once when media permissions or selected-photo access are
                // already held; otherwise it goes through the Dexter request in
                // requestPermissionsThen.
                previewActivity.requestMediaPermissionsThen(new ActionRunnable(previewActivity, 15));
                return;
        }
    }
}
