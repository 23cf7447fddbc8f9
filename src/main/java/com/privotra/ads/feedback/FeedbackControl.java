package com.privotra.ads.feedback;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;

import com.privotra.ads.R;

public class FeedbackControl {

    /**
     * @param style  Style o dialog 0: white , 1: black
     * @param email  email to sent feed back
     */
    public static void showFeedBackDialog(Context context, int style, String email) {
        // The mail subject comes from the title_email resource. The width and height are set here
        // before show and again in the dialog's onStart.
        Dialog dialog = new FeedBackDialog(context, style, email, context.getString(R.string.title_email));
        dialog.getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        dialog.show();
    }

}
