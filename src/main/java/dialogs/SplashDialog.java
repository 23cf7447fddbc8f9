/*
 * Builds the update prompt entirely in code: a padded white vertical layout holding the message
 * and a right-aligned row with "Later" and "Update". Both buttons end in close, which dismisses
 * the dialog and then reports the choice. "Update" first tries the store app's market link and
 * falls back to the web store page when no app handles it.
 */
package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shown by the splash when the remote configuration announces a newer version: "Update" opens the
 * app's store page, "Later" goes on. Either way the listener is told once the dialog closes.
 */
public final class SplashDialog extends Dialog {
    /** Told when the dialog is closed; update is true when the store page was opened. */
    public interface OnCloseListener {
        void onDialogClosed(boolean update);
    }

    public final Activity activity;
    public final OnCloseListener listener;

    public SplashDialog(Activity activity, OnCloseListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
        // Not cancelable, so the back key and outside touches cannot dismiss it; only the buttons
        // close it, and only their close call reaches the listener.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Converts 24 dp to pixels with the screen density; for example, density 2.0 gives 48 px
        // on every side.
        int pad = (int) (24 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(0xFFFFFFFF);

        TextView message = new TextView(activity);
        message.setText("A new version of the app is available.");
        message.setGravity(Gravity.CENTER);
        root.addView(message);

        LinearLayout buttons = new LinearLayout(activity);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        Button later = new Button(activity);
        later.setText("Later");
        later.setOnClickListener(v -> close(false));
        Button update = new Button(activity);
        update.setText("Update");
        update.setOnClickListener(v -> {
            // The store page is started before close, so the listener hears true only after the
            // intent was sent.
            openStorePage();
            close(true);
        });
        buttons.addView(later);
        buttons.addView(update);
        root.addView(buttons);
        setContentView(root);
    }

    private void openStorePage() {
        String pkg = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
        } catch (ActivityNotFoundException e) {
            // A market link needs an installed store app; without one ActivityNotFoundException is
            // thrown and the same package id is opened as a web page instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
        }
    }

    private void close(boolean update) {
        // Dismissed before the listener runs, so the listener can show the next screen over a
        // closed dialog; a null listener is allowed.
        dismiss();
        if (listener != null) {
            listener.onDialogClosed(update);
        }
    }
}
