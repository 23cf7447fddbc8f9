package app.editor;

import android.view.View;

import com.google.android.gms.internal.ads.Ur;

/**
 * Listener chung dùng cho các button trong {@link SmoothDialogFragment}.
 *  0 → CLOSE  : đóng dialog
 *  1 → CONFIRM: chạy xử lý qua showAdThenCallback (có kiểm tra debounce)
 */
public final class DialogButtonListener
        implements View.OnClickListener {

    /**
     * Any value other than 0 is treated as confirm.
     */
    public final int action;          // ZERO = close,  ONE = confirm
    public final SmoothDialogFragment owner;

    public DialogButtonListener(SmoothDialogFragment owner, int action) {
        this.action = action;
        this.owner  = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: // ---------- CLOSE ----------
                owner.dismissDialog();
                break;

            default:   // ---------- CONFIRM ----------
                // Taps that fall inside the debounce window are dropped, so the ad-then-callback
                // sequence does not start again.
                if (!owner.isDebounced()) {
                    owner.showAdThenCallback(new Ur(owner, 4));
                }
                break;
        }
    }
}
