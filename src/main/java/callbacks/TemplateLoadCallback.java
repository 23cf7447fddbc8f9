package callbacks;

import android.graphics.Bitmap;

import com.privotra.photoeditor.remover.R;
import com.privotra.photoeditor.remover.screen.TemplateActivity;

import app.remover.Logger;
import app.splash.ClickAction;
import ui.BitmapListener;

/**
 * Receives one bitmap of the template being applied on the template screen: kind 0 is the mask at
 * index in the template's mask list, kind 1 the frame at index in its frame list. Each arrival
 * fills its slot and counts towards the total; the collage is built once every slot has come in.
 * action is the tap that chose the template (null for the first template of onCreate).
 */
public final class TemplateLoadCallback implements BitmapListener {
    public final TemplateActivity activity;
    public final int index;
    public final ClickAction action;
    public final int kind;

    public TemplateLoadCallback(TemplateActivity activity, int index, ClickAction action, int kind) {
        this.activity = activity;
        this.index = index;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        TemplateActivity activity = this.activity;
        if (this.kind == 0) {
            activity.maskBitmaps.set(this.index, bitmap);
        } else {
            activity.frameBitmaps.set(this.index, bitmap);
        }
        activity.loadedCount++;
        TemplateActivity.onTemplateBitmapLoaded(activity, this.action);
    }

    /**
     * A missing mask or frame leaves the count short of the total, so no collage is built from an
     * incomplete template; the loading indicator is closed and an error shown instead.
     */
    @Override
    public void onLoadFailed() {
        TemplateActivity activity = this.activity;
        activity.setLoading(false);
        Logger.showMessage(activity.getApplicationContext(), activity.getString(R.string.error_default));
    }
}
