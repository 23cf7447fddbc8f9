/*
 * Feedback prompt dialog built from one of two layouts. Listeners attached in onCreate call the
 * static onOkClick/onNoClick bridges; both dismiss the dialog, and OK also passes the stored
 * address and subject to UtilsAds.sendFeedBack. The context given at construction is kept for that
 * email launch.
 */
package com.privotra.ads.feedback;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.privotra.ads.R;
import com.privotra.ads.UtilsAds;

public class FeedBackDialog extends Dialog {
    Context mContext;

    String mEmail;
    String mTitleEmail;
    /**
     * 0 selects the light layout; any other value selects the dark one.
     */
    private int style = 0;

    public FeedBackDialog(Context context, int style, String email, String titleEmail) {
        super(context);
        mContext = context;
        mEmail = email;
        mTitleEmail = titleEmail;
        this.style = style;
    }

    public static void onNoClick(FeedBackDialog dialog, View view) {
        dialog.handleNoClick(view);
    }

    public static void onOkClick(FeedBackDialog dialog, View view) {
        dialog.handleOkClick(view);
    }

    private void handleOkClick(View v) {
        dismiss();
        UtilsAds.sendFeedBack(mContext, mEmail, mTitleEmail);
    }

    private void handleNoClick(View v) {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (style == 0) {
            setContentView(R.layout.dialog_feedback);
        } else {
            setContentView(R.layout.dialog_feedback_dark);
        }
        // Both layouts must define btn_ok and btn_no, or findViewById returns null and the
        // listener calls below throw.
        TextView okBtn = (TextView) findViewById(R.id.btn_ok);
        TextView cancelBtn = (TextView) findViewById(R.id.btn_no);

        okBtn.setOnClickListener(new FeedBackClickListener(this, 0));
        cancelBtn.setOnClickListener(new FeedBackClickListener(this, 1));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart, once the window exists: the default dialog background is removed and
        // the window spans full width while its height wraps the content.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
