/*
 * Routes a dialog button tap back to FeedBackDialog: action 0 runs the OK path, which dismisses
 * and opens the feedback email, and any other value just dismisses.
 */
package com.privotra.ads.feedback;

import android.view.View;

public final class FeedBackClickListener implements View.OnClickListener {
    public final int action;
    public final FeedBackDialog dialog;

    public FeedBackClickListener(FeedBackDialog feedBackDialog, int i) {
        this.action = i;
        this.dialog = feedBackDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                FeedBackDialog.onOkClick(this.dialog, view);
                return;
            default:
                FeedBackDialog.onNoClick(this.dialog, view);
                return;
        }
    }
}
