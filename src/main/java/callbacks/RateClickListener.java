package callbacks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.privotra.photoeditor.remover.screen.DirectRateActivity;

/**
 * The rate screen's two buttons (one merged click listener): 0 opens the app's store page through
 * the screen's rate launcher (its result callback goes on from there), 1 skips rating and goes on
 * to home.
 */
public final class RateClickListener implements View.OnClickListener {
    public final DirectRateActivity activity;
    public final int id;

    public RateClickListener(DirectRateActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.isRapidClick()) {
            return;
        }
        switch (this.id) {
            case 0: {
                String pkg = this.activity.getPackageName();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg));
                if (intent.resolveActivity(this.activity.getPackageManager()) == null) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkg));
                }
                try {
                    this.activity.rateLauncher.launch(intent);
                } catch (ActivityNotFoundException e) {
                    this.activity.markRateShownAndGoHome();
                }
                return;
            }
            case 1:
                this.activity.markRateShownAndGoHome();
                return;
            default:
        }
    }
}
