/*
 * Adds a given view to one of the home activity's containers when run. Kind 0 uses pipContainer
 * and every other kind uses magicContainer, so the caller picks the section through the kind it
 * passes.
 */
package app.photoeditor.callbacks;

import android.view.View;

import com.privotra.photoeditor.remover.screen.HomeNewActivity;

public final class AddViewRunnable implements Runnable {

    public final int kind;
    public final HomeNewActivity activity;
    public final View view;

    public AddViewRunnable(int kind, View view, HomeNewActivity activity) {
        this.kind = kind;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        switch (kind) {
        case 0:
            activity.pipContainer.addView(view);

            break;

        default:
            activity.magicContainer.addView(view);

            break;

        }
    }
}
