/*
 * Listens to a task for the remover screen. A failure shows a short toast from a string resource
 * and hides the dialog. A cancellation only hides the dialog.
 */
package app.photoeditor.callbacks;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.privotra.photoeditor.remover.screen.RemoverActivity;

import com.huawei.hmf.tasks.OnCanceledListener;
import com.huawei.hmf.tasks.OnFailureListener;

public final class RemoverFailureListener implements OnFailureListener, OnCanceledListener {
    public final RemoverActivity removerActivity;

    public RemoverFailureListener(RemoverActivity removerActivity) {
        this.removerActivity = removerActivity;
    }

    @Override
    public final void onFailure(Exception exc) {
        Bitmap sourceBitmap = RemoverActivity.sourceBitmap;
        Toast.makeText(this.removerActivity.getApplicationContext(), 2131952318, Toast.LENGTH_SHORT).show();
        this.removerActivity.hideDialog();
    }

    @Override
    public final void onCanceled() {
        // A cancellation shows no message, so the dialog simply closes.
        this.removerActivity.hideDialog();
    }
}
