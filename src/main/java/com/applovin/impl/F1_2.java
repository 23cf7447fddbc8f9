package com.applovin.impl;

import app.editor.BackgroundEditorDialog;
import app.editor.BaseDialogFragment;
import app.photoeditor.callbacks.BaseActivity;

/**
 * The screens' loading toggles, merged into one Runnable (it only sits in this package). Each
 * caller posts it to the UI thread with its owner and a flag; id picks the owner's kind. For the
 * editor dialogs and template screens the flag shows (true) or hides (false) the activity's loading
 * dialog; the dialogs' onCancel and result paths post it with false to take the loading state down.
 */
public final class F1_2 implements Runnable {
    public final int id;
    public final Object owner;
    public final boolean flag;

    public F1_2(int id, Object owner, boolean flag) {
        this.id = id;
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public void run() {
        switch (this.id) {
            case 3:  // FilterDialog.onCancel
            case 4:  // ArtDialogFragment.setLoadingState
            case 6:  // BlurDialogFragment.notifyResult
            case 7:  // DripBackgroundDialog.showLoadingState
            case 8:  // EffectSelectorFragment.setLoading
            case 9:  // OverlayEffectDialog.showLoading
            case 10: // FrameDialogFragment.setLoadingState
            case 11: // AnimatedEffectDialogFragment.onCancel
            case 12: // ColorMaskDialogFragment.notifyResult
            case 13: // MosaicDialogFragment.setLoading
            case 14: // ShadowDialogFragment.setLoading
            case 15: // TemplateDialogFragment.setLoading
            case 16: // ImageAdjustDialog.showLoading
            case 17: // SmoothDialogFragment.onCancel and its bitmap worker
            case 18: // ResourceDialogFragment.setLoading
            case 19: // WingsDialogFragment.setLoading
            case 20: // SplashEditDialog.notifyDismiss
            case 21: // EraserDialogFragment.notifyResult
                showLoading(((BaseDialogFragment) this.owner).activity, this.flag);
                return;
            case 5: {
                // BackgroundEditorDialog.setPanelEnabled: a disabled panel hides its option panels.
                BackgroundEditorDialog dialog = (BackgroundEditorDialog) this.owner;
                if (!this.flag) {
                    dialog.hideAllPanels();
                }
                return;
            }
            case 22: // TemplateActivity.setLoading
            case 23: // TemplateFrameArtAllActivity, while its frames load
            case 24: // TemplateFrameMagicActivity, while its frames load
            case 25: // TemplateFramePipActivity, while its frames load
                showLoading((BaseActivity) this.owner, this.flag);
                return;
            default:
        }
    }

    private static void showLoading(BaseActivity activity, boolean show) {
        if (activity == null) {
            return;
        }
        if (show) {
            activity.showLoadingDialog();
        } else {
            activity.hideDialog();
        }
    }
}
