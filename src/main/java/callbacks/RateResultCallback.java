package callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.privotra.photoeditor.remover.screen.DirectRateActivity;

/**
 * Result of the store page opened by the rate button: whatever the user did there, the rate
 * screen is marked as shown and home follows.
 */
public final class RateResultCallback implements ActivityResultCallback<ActivityResult> {
    public final DirectRateActivity activity;

    public RateResultCallback(DirectRateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        this.activity.markRateShownAndGoHome();
    }
}
