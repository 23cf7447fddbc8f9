/*
 * A Runnable that, given a bitmap and a host task whose target is the editor activity, selects a
 * tab and then opens one editing dialog with that bitmap. The mode picks the tab and the dialog.
 * Most dialogs get the activity's history listener as their result callback. Mode 3 instead gets
 * the frame-magic listener.
 */
package app.photoeditor.callbacks;

import android.graphics.Bitmap;

import com.privotra.photoeditor.remover.screen.EditorPhotoActivity;

import app.editor.ArtDialogFragment;
import app.editor.BackgroundEditorDialog;
import app.editor.DripBackgroundDialog;
import app.editor.FrameDialogFragment;
import app.editor.OverlayEffectDialog;
import app.editor.ResourceDialogFragment;
import app.editor.WingsDialogFragment;
import app.tasks.LoaderCallbackTask;

public final class EditorFragmentLauncher implements Runnable {
    public final int mode;
    public final LoaderCallbackTask host;
    public final Bitmap bitmap;

    public EditorFragmentLauncher(LoaderCallbackTask host, Bitmap bitmap, int mode) {
        this.mode = mode;
        this.host = host;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Bitmap bitmap = this.bitmap;
        LoaderCallbackTask host = this.host;
        // Tab per mode: 0, 4 and the default select tab 2; 1, 5 and 6 select tab 3; 2 and 3 select
        // tab 0 without the true flag. The tab is always selected before the dialog is shown.
        switch (mode) {
            case 0:
                ((EditorPhotoActivity) host.target).tabBar.selectTab(2, true);
                EditorPhotoActivity activity = (EditorPhotoActivity) host.target;
                EditorResultListener listener = activity.historyListener;
                // The dialog's fields are set before show() so that they are in place when the
                // dialog is shown.
                DripBackgroundDialog dialog = new DripBackgroundDialog();
                dialog.originalBitmap = bitmap;
                dialog.presenter = listener;
                dialog.show(activity.getSupportFragmentManager(), DripBackgroundDialog.class.getName());
                return;

            case 1:
                ((EditorPhotoActivity) host.target).tabBar.selectTab(3, true);
                EditorPhotoActivity activity2 = (EditorPhotoActivity) host.target;
                // Modes 1 and 6 share WingsDialogFragment and differ only in the name passed in,
                // "Wings" or "Spiral".
                WingsDialogFragment.newInstance(activity2, "Wings", bitmap, activity2.historyListener);
                return;

            case 2:
                ((EditorPhotoActivity) host.target).tabBar.selectTab(0, false);
                EditorPhotoActivity activity3 = (EditorPhotoActivity) host.target;
                EditorResultListener listener3 = activity3.historyListener;
                // The overlay dialog is created and shown by its static helper rather than by an
                // instance built here.
                OverlayEffectDialog.showDialog(bitmap, activity3, listener3);
                return;

            case 3:
                ((EditorPhotoActivity) host.target).tabBar.selectTab(0, false);
                EditorPhotoActivity activity4 = (EditorPhotoActivity) host.target;
                // Mode 3 is the only branch that uses frameMagicListener as the callback instead
                // of historyListener.
                EditorStateListener listener4 = activity4.frameMagicListener;
                BackgroundEditorDialog backgroundDialog = new BackgroundEditorDialog();
                backgroundDialog.sourceBitmap = bitmap;
                backgroundDialog.bitmapCallback = listener4;
                backgroundDialog.showDialog(activity4.getSupportFragmentManager(), BackgroundEditorDialog.class.getName());
                return;

            case 4:
                ((EditorPhotoActivity) host.target).tabBar.selectTab(2, true);
                EditorPhotoActivity activity5 = (EditorPhotoActivity) host.target;
                EditorResultListener listener5 = activity5.historyListener;
                ResourceDialogFragment resourceDialog = new ResourceDialogFragment();
                resourceDialog.sourceBitmap = bitmap;
                resourceDialog.maskHelper = listener5;
                resourceDialog.showDialog(activity5.getSupportFragmentManager(), ResourceDialogFragment.class.getName());
                return;

            case 5:
                ((EditorPhotoActivity) host.target).tabBar.selectTab(3, true);
                EditorPhotoActivity activity6 = (EditorPhotoActivity) host.target;
                EditorResultListener listener6 = activity6.historyListener;
                FrameDialogFragment frameDialog = new FrameDialogFragment();
                frameDialog.originalBitmap = bitmap;
                frameDialog.analysisTask = listener6;
                frameDialog.show(activity6.getSupportFragmentManager(), FrameDialogFragment.class.getName());
                return;

            case 6:
                ((EditorPhotoActivity) host.target).tabBar.selectTab(3, true);
                EditorPhotoActivity activity7 = (EditorPhotoActivity) host.target;
                WingsDialogFragment.newInstance(activity7, "Spiral", bitmap, activity7.historyListener);
                return;

            default:
                ((EditorPhotoActivity) host.target).tabBar.selectTab(2, true);
                EditorPhotoActivity activity8 = (EditorPhotoActivity) host.target;
                EditorResultListener listener8 = activity8.historyListener;
                ArtDialogFragment artDialog = new ArtDialogFragment();
                // sourceBitmap is set on the class, not on the instance, so it is shared by every
                // ArtDialogFragment until it is assigned again.
                ArtDialogFragment.sourceBitmap = bitmap;
                artDialog.adHelper = listener8;
                artDialog.show(activity8.getSupportFragmentManager(), ArtDialogFragment.class.getName());
        }
    }
}
