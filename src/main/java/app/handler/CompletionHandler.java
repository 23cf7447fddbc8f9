package app.handler;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.privotra.photoeditor.remover.screen.SettingsActivity;

import review.ReviewDetails;

/**
 * Task completion listeners merged into one class; id picks the role. 4: the settings screen's
 * in-app review request: when it succeeds the review flow is launched with its details,
 * otherwise the app's store page opens so the user can rate there.
 */
public final class CompletionHandler implements OnCompleteListener {
    public final Object owner;
    public final int id;

    public CompletionHandler(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void onComplete(Task task) {
        SettingsActivity activity = (SettingsActivity) this.owner;
        if (task.isSuccessful()) {
            activity.billingManager.launchConfirmation(activity, (ReviewDetails) task.getResult());
            return;
        }
        String pkg = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
        }
    }
}
