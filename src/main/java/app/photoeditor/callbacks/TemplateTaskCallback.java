/*
 * Handles cancellation and failure of a Google Play services Task for the template screen. Both
 * close the loading dialog, and failure first shows a short toast.
 */
package app.photoeditor.callbacks;

import android.widget.Toast;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.privotra.photoeditor.remover.screen.TemplateActivity;

public final class TemplateTaskCallback implements OnCanceledListener, OnFailureListener {

    public final TemplateActivity activity;

    public TemplateTaskCallback(TemplateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCanceled() {
        int i = TemplateActivity.DEFAULT_INDEX;
        this.activity.hideDialog();
    }

    @Override
    public final void onFailure(Exception exception) {
        int i = TemplateActivity.DEFAULT_INDEX;
        BaseActivity activity = this.activity;
        activity.getClass();
        // The exception's details are not shown; the toast uses a fixed string resource.
        Toast.makeText(activity, 2131952318, Toast.LENGTH_SHORT).show();
        activity.hideDialog();
    }
}
