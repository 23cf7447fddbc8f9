package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.privotra.ads.listener.OnUserOperationCallBack;
import com.privotra.photoeditor.remover.screen.DirectIntroActivity;
import com.privotra.photoeditor.remover.screen.HomeNewActivity;
import com.privotra.photoeditor.remover.screen.PreviewActivity;
import com.privotra.photoeditor.remover.screen.RemoverActivity;
import com.privotra.photoeditor.remover.screen.TemplateActivity;

import app.editor.ApplyClickListener;
import app.editor.BitmapWorker;
import app.editor.BlurDialogFragment;
import app.editor.BodyEditFragment;
import app.editor.DeferredClickListener;
import app.editor.PreviewDialogFragment;
import app.editor.SplashApplyClickListener;
import app.editor.SaveClickListener;
import app.editor.ShadowDialogFragment;
import app.editor.SmoothDialogFragment;
import app.editor.SplashEditDialog;
import app.editor.TextEditorFragment;
import app.keys.ExtraKeys;
import tasks.LanguageContinueAction;

/**
 * What runs once a full-screen ad has closed (or at once when none is shown), merged into one
 * callback (it only sits in this package); id picks the caller. Also a Runnable for the delayed
 * template hand-off (11).
 */
public final class Ur implements OnUserOperationCallBack, Runnable {
    public final Object owner;
    public final int id;

    public Ur(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void onCloseAds() {
        switch (this.id) {
            case 0: {
                // Blur dialog saved with an effect: hands the blurred picture (the view's edited
                // bitmap, at the photo's size) on and closes.
                BlurDialogFragment dialog = ((SaveClickListener) this.owner).fragment;
                if (dialog.brushSettings != null) {
                    dialog.brushSettings.accept(dialog.blurView.effect);
                }
                dialog.dismissDialog();
                return;
            }
            case 1: {
                // Body edit: the result stays in the fragment's working bitmap (the worker does not
                // pass it on).
                BodyEditFragment fragment = (BodyEditFragment) ((BitmapWorker) this.owner).target3;
                fragment.activity.hideDialog();
                if (fragment.editCallback != null) {
                    fragment.editCallback.accept(fragment.bitmap);
                }
                fragment.dismissDialog();
                return;
            }
            case 2: {
                // Brush preview dialog: the drawn preview is the result.
                PreviewDialogFragment dialog = ((DeferredClickListener) this.owner).owner;
                if (dialog.tool != null) {
                    dialog.tool.accept(dialog.captureView(dialog.previewView));
                }
                dialog.dismissDialog();
                return;
            }
            case 3: {
                // Shadow dialog applied with a result.
                ShadowDialogFragment dialog = ((ApplyClickListener) this.owner).fragment;
                if (dialog.toolHandler != null) {
                    dialog.toolHandler.accept(dialog.resultBitmap);
                }
                dialog.dismissDialog();
                return;
            }
            case 4: {
                // Smooth dialog confirmed.
                SmoothDialogFragment dialog = (SmoothDialogFragment) this.owner;
                if (dialog.cachedBitmap != null) {
                    dialog.cachedBitmap.accept(dialog.resultBitmap != null ? dialog.resultBitmap : dialog.previewBitmap);
                }
                dialog.dismissDialog();
                return;
            }
            case 5: {
                // Splash dialog applied: the splash view's painted picture (at the photo's size)
                // is the result.
                SplashEditDialog dialog = ((SplashApplyClickListener) this.owner).dialog;
                if (dialog.helper != null) {
                    dialog.helper.accept(dialog.splashView.effect);
                }
                dialog.dismissDialog();
                return;
            }
            case 6:
                // Text confirmed: the style was already handed over, the editor just closes.
                ((TextEditorFragment) this.owner).dismissDialog();
                return;
            case 7: {
                // Intro finished: on to home, and the intro leaves the back stack.
                DirectIntroActivity activity = (DirectIntroActivity) this.owner;
                activity.startActivity(new Intent(activity, HomeNewActivity.class));
                activity.finish();
                return;
            }
            case 8:
                // Language chosen on first start: the onboarding goes on.
                ((LanguageContinueAction) this.owner).invoke();
                return;
            case 10: {
                // Remover done: the result was left in the caller's static field; back to it.
                RemoverActivity activity = (RemoverActivity) this.owner;
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                return;
            }
            case 11:
                run();
                return;
            default:
        }
    }

    @Override
    public void run() {
        switch (this.id) {
            case 11: {
                // The template was saved under selectedName: preview it, and leave the editor.
                TemplateActivity activity = (TemplateActivity) ((BitmapWorker) this.owner).target3;
                activity.hideDialog();
                Intent intent = new Intent(activity, PreviewActivity.class);
                intent.putExtra(ExtraKeys.KEY_IMAGE_PATH, activity.selectedName);
                activity.startActivity(intent);
                activity.finish();
                return;
            }
            default:
                onCloseAds();
        }
    }
}
