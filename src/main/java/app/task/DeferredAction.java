package app.task;

import java.util.concurrent.Callable;

import app.editor.BaseDialogFragment;
import app.editor.FrameMagicFragment;
import app.editor.MagicResultCallable;
import app.editor.OverlayEffectDialog;
import app.editor.ResourceDialogFragment;
import app.editor.core.ActionDispatcher;
import app.picker.PickerController;
import app.util.BitmapScaler;

/**
 * The work behind the leading entry of a picture list, run on the main thread: it opens the photo
 * picker, once media access is granted, so a picture of the user's own can be used. The dialog
 * takes the picked path back in onActivityResult (request 2335). Kind 7 serves the overlay dialog,
 * 9 the magic frame dialog and 11 (any other kind) the sky dialog; dispatcher.target is that
 * dialog.
 */
public final class DeferredAction implements Runnable {
    public final ActionDispatcher dispatcher;
    public final int kind;

    public DeferredAction(ActionDispatcher dispatcher, int kind) {
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 7:
                openPhotoPicker((OverlayEffectDialog) this.dispatcher.target, "GO_CHANGE_FILTER_RESULT");
                return;
            case 9: {
                // The magic frame dialog has its own picker launcher for this.
                FrameMagicFragment fragment = (FrameMagicFragment) this.dispatcher.target;
                fragment.activity.requestMediaPermissionsThen(new MagicResultCallable(fragment, 0));
                return;
            }
            default:
                openPhotoPicker((ResourceDialogFragment) this.dispatcher.target, "GO_CHANGE_SKY_RESULT");
                return;
        }
    }

    /** One photo, no preview and no camera; mode tells the picker what the photo is for. */
    private static void openPhotoPicker(final BaseDialogFragment dialog, final String mode) {
        dialog.activity.requestMediaPermissionsThen(new Callable() {
            @Override
            public Object call() {
                PickerController picker = BitmapScaler.createSizedQueue();
                picker.setMaxCount(1);
                picker.disablePreview();
                picker.hideCamera();
                picker.setMainActivity(mode);
                picker.launchPicker(dialog.activity, dialog);
                return null;
            }
        });
    }
}
