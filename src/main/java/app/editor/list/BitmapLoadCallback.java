/*
 * Reacts to Glide load results in one of three ways, chosen by mode. Mode 0 sets a
 * ConstraintLayout image view's dimension ratio to the loaded bitmap's width:height. Mode 1 turns
 * the loaded drawable into a bitmap and stores it in one of two slots of a ScaledImageHolder.
 * Other modes only record a failed load in a shared boolean array. Both callbacks return false, so
 * Glide still delivers the resource or the failure to its target as usual. In mode 1 the two slots
 * can be filled by separate loads in either order, and whichever load completes the pair starts
 * the background task.
 */
package app.editor.list;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.constraintlayout.widget.ConstraintLayout;
import app.tasks2.TaskDispatcher;
import effects.EffectItemInfo;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.DataSource;

/**
 * Load callback with three modes. Mode 0 takes an ImageViewHolder payload and fits its image to
 * the bitmap's aspect ratio. Mode 1 takes a BlendBitmapRequest payload or null and makes the
 * drawable into a bitmap. Other modes take a boolean[] with at least one slot.
 */
public final class BitmapLoadCallback implements RequestListener {
    /**
     * Picks the branch in each callback; 0, 1 and any other value are the three cases.
     */
    public final int mode;
    /**
     * Read only in mode 1, where it must be a ScaledImageHolder.
     */
    public final Object owner;
    /**
     * Its type depends on mode: ImageViewHolder in mode 0, BlendBitmapRequest or null in mode 1,
     * and boolean[] otherwise. A mismatch fails with ClassCastException at the cast.
     */
    public final Object payload;

    public BitmapLoadCallback(Object owner, int mode, Object payload) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final boolean onResourceReady(Object obj, Object obj2, Target loadRequest, DataSource loadTarget, boolean z) {
        switch (this.mode) {
            case 0:
                // Mode 0 callers request asBitmap(), so the resource is a Bitmap. For example, a
                // 1080x720 image gives the ratio string "1080:720".
                Bitmap bitmap = (Bitmap) obj;
                String ratio = bitmap.getWidth() + ":" + bitmap.getHeight();
                ImageViewHolder imageViewHolder = (ImageViewHolder) this.payload;
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageViewHolder.imageView.getLayoutParams();
                layoutParams.dimensionRatio = ratio;
                // Setting the params back requests a new layout; changing dimensionRatio on the
                // object alone would not re-measure the view.
                imageViewHolder.imageView.setLayoutParams(layoutParams);
                // Returning false lets Glide go on and put the bitmap into the target image view.
                return false;
            case 1:
                // Case 1 and the default both forward here, but handleDrawable does work only in
                // mode 1.
                return handleDrawable((Drawable) obj);
            default:
                return handleDrawable((Drawable) obj);
        }
    }

    @Override
    public final boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, Target target, boolean isFirstResource) {
        switch (this.mode) {
            case 0:
            case 1:
                // Returning false leaves Glide to apply its normal failure handling to the target.
                return false;
            // Only the other modes react when the load fails, by setting slot 0 of the shared
            // flag array.
            default:
                ((boolean[]) this.payload)[0] = true;
                return false;
        }
    }

    // Turns the loaded drawable into a bitmap and hands it to the pending holder.
    public final boolean handleDrawable(Drawable drawable) {
        Bitmap bitmap;
        switch (this.mode) {
            case 1:
                ((ScaledImageHolder) this.owner).getClass();
                BitmapDrawable bitmapDrawable = null;
                // A BitmapDrawable that holds a bitmap is reused as is; any other drawable is
                // drawn into a new ARGB_8888 bitmap.
                if (!(drawable instanceof BitmapDrawable) || (bitmapDrawable = (BitmapDrawable) drawable).getBitmap() == null) {
                    // A drawable with no intrinsic size, such as a ColorDrawable reporting -1,
                    // gets a 1x1 bitmap, so createBitmap never receives a zero or negative size.
                    if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
                        bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                    } else {
                        bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    }
                    Canvas canvas = new Canvas(bitmap);
                    // The bounds must cover the canvas, since draw() paints only within the
                    // drawable's bounds.
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable.draw(canvas);
                } else {
                    bitmap = bitmapDrawable.getBitmap();
                }
                Object obj = this.payload;
                // With a null payload the bitmap is built and then dropped.
                if (obj != null) {
                    BlendBitmapRequest blc2 = (BlendBitmapRequest) obj;
                    int i = blc2.index;
                    EffectItemInfo effectItemInfo = blc2.target;
                    ScaledImageHolder scaledImageHolder = blc2.owner;
                    // Index 0 fills firstBitmap; every other index fills secondBitmap.
                    switch (i) {
                        default:
                            scaledImageHolder.secondBitmap = bitmap;
                            if (scaledImageHolder.firstBitmap != null) {
                                // The task (code 9, with the request's EffectItemInfo) starts on a
                                // new thread only when the other slot is already filled, so the
                                // later of the two loads triggers it.
                                new Thread(new TaskDispatcher(scaledImageHolder, 9, effectItemInfo)).start();
                                break;
                            }
                            break;
                        case 0:
                            scaledImageHolder.firstBitmap = bitmap;
                            if (scaledImageHolder.secondBitmap != null && bitmap != null) {
                                new Thread(new TaskDispatcher(scaledImageHolder, 9, effectItemInfo)).start();
                                break;
                            }
                            break;
                    }
                }
                return false;
            default:
                return false;
        }
    }
}
