/*
 * Routes the outcome of a Glide image load to one of several receivers, chosen by the integer mode
 * fixed at construction. Every successful load goes through applyBitmap, which casts the payload
 * to the type that mode requires. Failures reach a callback only in modes 2 to 5. In mode 0, two
 * targets share one ScaledImageHolder, and a background TaskDispatcher starts once both of its
 * bitmaps are present.
 */
package app.editor.list;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import callbacks.BitmapCallback;
import bitmaps.BitmapLoader;
import com.bumptech.glide.request.target.CustomTarget;
import app.tasks2.TaskDispatcher;
import com.bumptech.glide.request.transition.Transition;
import ui.BitmapListener;
import effects.EffectItemInfo;

/**
 * The payload type is fixed by mode: 0 is BlendBitmapRequest; 1 is Bitmap[] with a BitmapLoader
 * holder; 2 to 4 are BitmapCallback; any other value is BitmapListener.
 */
public final class BitmapTarget extends CustomTarget {
    /**
     * Read only in mode 1, where it must be the BitmapLoader whose imageView shows the result.
     */
    public final Object holder;
    public final Object payload;
    public final int mode;

    public BitmapTarget(Object owner, int mode, Object data) {
        super();
        this.mode = mode;
        this.holder = owner;
        this.payload = data;
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        // No-op
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        // Every branch falls through to applyBitmap, so the load must produce a Bitmap or the cast
        // fails.
        switch (this.mode) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            default:
                applyBitmap((Bitmap) resource);
                break;
        }
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        int mode = this.mode;
        Object payload = this.payload;
        // Modes 0, 1 and any value outside 2 to 5 have no branch here, so their payload hears
        // nothing on failure.
        switch (mode) {
            case 2:
            case 3:
                ((BitmapCallback) payload).onFailure();
                break;
            case 4:
                ((BitmapCallback) payload).onFailure();
                break;
            case 5:
                ((BitmapListener) payload).onLoadFailed();
                break;
        }
    }

    public final void applyBitmap(Bitmap bitmap) {
        int mode = this.mode;
        Object payload = this.payload;
        switch (mode) {
            case 0:
                BlendBitmapRequest loader = (BlendBitmapRequest) ((BitmapTargetHolder) payload);
                int index = loader.index;
                EffectItemInfo target = loader.target;
                ScaledImageHolder owner = loader.owner;
                // Index 0 fills firstBitmap and any other index fills secondBitmap. Whichever half
                // arrives last finds the other non-null and starts the task; the first arrival
                // only stores its bitmap.
                switch (index) {
                    case 0:
                        owner.firstBitmap = bitmap;
                        if (owner.secondBitmap != null) {
                            new Thread(new TaskDispatcher(owner, 9, target)).start();
                        }
                        break;
                    default:
                        owner.secondBitmap = bitmap;
                        if (owner.firstBitmap != null) {
                            new Thread(new TaskDispatcher(owner, 9, target)).start();
                        }
                        break;
                }
                break;
            case 1:
                // The caller reads the loaded bitmap back from slot 0, so the array needs at least
                // one element.
                Bitmap[] array = (Bitmap[]) payload;
                array[0] = bitmap;
                BitmapLoader asset = (BitmapLoader) this.holder;
                asset.imageView.setImageBitmap(bitmap);
                break;
            case 2:
            case 3:
                ((BitmapCallback) payload).onSuccess(bitmap);
                break;
            case 4:
                ((BitmapCallback) payload).onSuccess(bitmap);
                break;
            default:
                ((BitmapListener) payload).onBitmapReady(bitmap);
                break;
        }
    }
}
