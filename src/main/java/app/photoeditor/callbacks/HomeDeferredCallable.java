/*
 * Opens a template screen at a chosen position when called. Kind 0 opens the magic template with
 * false as the second argument, and any other kind opens the pip template.
 */
package app.photoeditor.callbacks;

import com.privotra.photoeditor.remover.screen.HomeNewActivity;

import java.util.concurrent.Callable;

public final class HomeDeferredCallable implements Callable {

    public final int kind;
    public final HomeNewActivity activity;
    public final int position;

    public HomeDeferredCallable(HomeNewActivity activity, int position, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public Object call() {
        switch (kind) {
        case 0:
            activity.openMagicTemplate(position, false);

            break;

        default:
            activity.openPipTemplate(position);

            break;

        }
        // Always returns null, because only the side effect matters.
        return null;
    }
}
