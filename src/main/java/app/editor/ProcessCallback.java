/*
 * Reports a false result to the color mask dialog when a task is cancelled or fails; a failure
 * also shows an error toast first.
 */
package app.editor;

import android.widget.Toast;

import com.privotra.photoeditor.R;
import com.huawei.hmf.tasks.OnCanceledListener;
import com.huawei.hmf.tasks.OnFailureListener;

/**
 * Callback xử lý khi tác vụ bị hủy hoặc lỗi.
 */
public final class ProcessCallback implements OnCanceledListener, OnFailureListener {

    public final ColorMaskDialogFragment host;

    public ProcessCallback(ColorMaskDialogFragment host) {
        this.host = host;
    }

    @Override
    public final void onCanceled() {
        host.notifyResult(false);
    }

    @Override
    public final void onFailure(Exception e) {
        // The toast is shown directly, before notifyResult, which posts its work to the UI thread.
        Toast.makeText(host.activity, R.string.err_can_not_apply, Toast.LENGTH_SHORT).show();
        host.notifyResult(false);
    }
}
