/*
 * Shows a full-window confirmation dialog with a transparent background that reports to a
 * DialogCallback. Only a click on the confirm id calls onConfirm and then dismisses; back and
 * outside touches cancel without calling it.
 */
package app.picker.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.applovin.mediation.nativeAds.a_2;

public final class ConfirmDialog extends Dialog implements View.OnClickListener {
    public final DialogCallback listener;

    public ConfirmDialog(Activity activity, DialogCallback listener) {
        super(activity);
        this.listener = listener;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Clicks from other views do nothing here, since onCreate attaches this listener only to
        // that id.
        if (view.getId() == 2131362982) {
            this.listener.onConfirm();
            dismiss();
        }
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558490);
        ((TextView) findViewById(2131362982)).setOnClickListener(this);
        View viewFindViewById = (TextView) findViewById(2131362974);
        if (getWindow() != null) {
            // Both dimensions are -1 (MATCH_PARENT), so the window spans the screen and the
            // transparent drawable shows what lies beneath.
            getWindow().setLayout(-1, -1);
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        viewFindViewById.setOnClickListener(new a_2(this, 10));
    }
}
