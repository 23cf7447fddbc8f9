/*
 * A Runnable that opens the frame-magic screen for a bitmap after selecting tab 0 on the editor
 * activity. The activity is the host task's target. Both branches read an optional JSON category
 * from args under "DATA_PIP_MAGIC" and a position under "DATA_PIP_MAGIC_POS". They pass these,
 * together with the activity's frame-magic listener, to the fragment before showing it. Mode 0
 * uses FrameMagicDialogFragment; any other mode uses FrameMagicFragment.
 */
package app.photoeditor.callbacks;

import android.graphics.Bitmap;
import android.os.BaseBundle;
import android.os.Bundle;

import com.privotra.photoeditor.remover.module.magic.model.FrameMagicCategoryHomeModel;
import com.privotra.photoeditor.remover.screen.EditorPhotoActivity;

import app.editor.FrameMagicDialogFragment;
import app.editor.FrameMagicFragment;
import com.google.gson.Gson;
import app.tasks.LoaderCallbackTask;

public final class MagicFragmentLauncher implements Runnable {
    public final int mode;
    public final LoaderCallbackTask host;
    public final Bundle args;
    public final Bitmap bitmap;

    public MagicFragmentLauncher(LoaderCallbackTask host, Bundle args, Bitmap bitmap, int mode) {
        this.mode = mode;
        this.host = host;
        this.args = args;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Bitmap bitmap = this.bitmap;
        // The category starts null and stays null when the args hold no JSON string, so the
        // fragment then gets no category.
        FrameMagicCategoryHomeModel selectedCategory = null;
        BaseBundle args = this.args;
        LoaderCallbackTask host = this.host;
        switch (mode) {
            case 0:
                ((EditorPhotoActivity) host.target).tabBar.selectTab(0, false);
                String magicStr = args.getString("DATA_PIP_MAGIC");
                // A missing position defaults to -1.
                int selectedIndex = args.getInt("DATA_PIP_MAGIC_POS", -1);
                if (magicStr != null) {
                    Gson parser = new Gson();
                    // The JSON is parsed with a new Gson into FrameMagicCategoryHomeModel.
                    selectedCategory = (FrameMagicCategoryHomeModel) parser.fromJson(magicStr, FrameMagicCategoryHomeModel.class);
                }
                EditorPhotoActivity activity = (EditorPhotoActivity) host.target;
                EditorStateListener listener = activity.frameMagicListener;
                FrameMagicDialogFragment dialog = new FrameMagicDialogFragment();
                // In this branch the bitmap goes into the field named blurredBitmap, and the
                // listener becomes the dismiss listener.
                dialog.blurredBitmap = bitmap;
                dialog.dismissListener = listener;
                dialog.selectedCategory = selectedCategory;
                dialog.selectedIndex = selectedIndex;
                dialog.show(activity.getSupportFragmentManager(), FrameMagicDialogFragment.class.getName());
                return;
            default:
                ((EditorPhotoActivity) host.target).tabBar.selectTab(0, false);
                String magicStr2 = args.getString("DATA_PIP_MAGIC");
                int selectedIndex2 = args.getInt("DATA_PIP_MAGIC_POS", -1);
                if (magicStr2 != null) {
                    Gson parser = new Gson();
                    selectedCategory = (FrameMagicCategoryHomeModel) parser.fromJson(magicStr2, FrameMagicCategoryHomeModel.class);
                }
                EditorPhotoActivity activity2 = (EditorPhotoActivity) host.target;
                EditorStateListener listener2 = activity2.frameMagicListener;
                FrameMagicFragment magicFragment = new FrameMagicFragment();
                magicFragment.originalBitmap = bitmap;
                // The FrameMagicFragment branch also sets both the isAnalyzing and isAdLoaded
                // flags to true before it is shown.
                magicFragment.isAnalyzing = true;
                magicFragment.isAdLoaded = true;
                magicFragment.analysisTask = listener2;
                magicFragment.categoryModel = selectedCategory;
                magicFragment.selectedFrameIndex = selectedIndex2;
                magicFragment.showDialog(activity2.getSupportFragmentManager(), FrameMagicFragment.class.getName());
        }
    }
}
