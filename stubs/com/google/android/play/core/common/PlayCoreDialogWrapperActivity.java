package com.google.android.play.core.common;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for a Google Play In-App Review (Play Core) library internal, which cannot be had here.
 * The activity that shows the review dialog; with no review service it closes at once.
 */
public class PlayCoreDialogWrapperActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
