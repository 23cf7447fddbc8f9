/*
 * Handles a click in an effect dialog. Mode 0 only dismisses the owner. Any other mode builds an
 * offscreen ARGB_8888 render request, sized to the shared render state, and submits it to the
 * topmost layer. The request is submitted and recorded in pendingRequests while both the state and
 * that list are locked, so a request equal to one still pending is not queued twice.
 */
package app.editor;

import android.graphics.Bitmap;
import android.view.View;

import app.photoeditor.callbacks.BaseActivity;
import app.render.RenderLayer;
import app.render.RenderOptions;
import pipeline.RenderState;
import app.splash.ClickAction;

import com.applovin.impl.U2_2;

/**
 * Click handler for {@link AnimatedEffectDialogFragment}. Outside mode 0 it queues an
 * ARGB_8888 render request on the topmost layer unless the same request is pending.
 */
public final class ApplyFilterClickListener implements View.OnClickListener {

    public final AnimatedEffectDialogFragment owner;
    public final int mode;

    public ApplyFilterClickListener(AnimatedEffectDialogFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0: {
                RenderState result = AnimatedEffectDialogFragment.renderState;
                this.owner.dismiss();
                break;
            }
            default: {
                BaseDialogFragment fragment = this.owner;
                BaseActivity activity = fragment.activity;
                // A rapid repeat click returns before any request is built, so no extra render is
                // queued.
                if (activity.isRapidClick()) return;
                RenderState result = AnimatedEffectDialogFragment.renderState;
                ClickAction callback = new ClickAction(fragment, 22);
                int width = result.width;
                int height = result.height;
                // The last entry of layers is the topmost one; for example, with three layers it
                // takes index 2. With no layers the base layer is used.
                RenderLayer layer = result.layers.isEmpty()
                        ? result.baseLayer
                        : (RenderLayer) result.layers.get(result.layers.size() - 1);
                RenderOptions options = new RenderOptions();
                options.config = Bitmap.Config.ARGB_8888;
                options.exactSize = true;
                options.width = width;
                options.height = height;
                options.offscreen = true;
                options.callback = new U2_2(result, callback, layer, options);
                // The duplicate check, the null-base check and the add all run under both locks,
                // so two clicks cannot both pass the check before either one adds its request.
                synchronized (result) {
                    synchronized (result.pendingRequests) {
                        // contains compares with equals on RenderOptions; a matching pending
                        // request makes this click do nothing.
                        if (result.pendingRequests.contains(options)) return;
                        if (result.baseLayer == null) return;
                        options.prepare();
                        if (options.rotation % 2 == 1) {
                            options.rotation = 0;
                        } else {
                            options.rotation = 0;
                        }
                        options.rotation %= 4;
                        // The request is submitted first and then recorded; only the record blocks
                        // later equal requests.
                        layer.submit(options);
                        result.pendingRequests.add(options);
                    }
                }
                break;
            }
        }
    }
}
