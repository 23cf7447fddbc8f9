/*
 * Background task for ImageAdjustDialog with two paths chosen by mode. Mode 0 runs the dialog's
 * adjust engine at currentStrength with the Integer it is given and, when a bitmap comes back,
 * shows it in topImage. Any other mode reads the bitmap currently in topImage. On success it hands
 * that bitmap through showAdThenCallback to a UserOperationHandler; when no bitmap is available it
 * dismisses the dialog. Both paths show the loading indicator in onPreExecute, and onPostExecute
 * passes the result to applyResult.
 */
package app.editor;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import app.imageload.AbstractLoader;

public final class LoadBitmapTask extends AbstractLoader {

    public final ImageAdjustDialog owner;

    /**
     * Defaults to mode 0.
     */
    public LoadBitmapTask(ImageAdjustDialog owner) {
        this(owner, 0);
    }

    public int mode;

    @Override
    public final Object loadInBackground(Object object) {
        int mode = this.mode;
        ImageAdjustDialog owner = this.owner;
        switch (mode) {
            case 0:
                Integer mode_ = (Integer) object;
                android.graphics.Bitmap bitmap = null;
                try {
                    bitmap = owner.adjustEngine.apply(owner.currentStrength, mode_);
                }catch (Exception e){

                }
                return bitmap;
            default:
                String str = (String) object;
                Bitmap bitmap1 = null;
                try {
                    // A missing drawable or one that is not a BitmapDrawable throws here, and the
                    // exception is caught, giving null.
                    bitmap1 = ((BitmapDrawable) owner.topImage.getDrawable()).getBitmap();
                } catch (Exception  e) {
                }
                return bitmap1;
        }
    }

    @Override
    public final void onPostExecute(Object object) {

        switch (mode) {
            case 0:
                applyResult((Bitmap) object);
                return;
            default:
                applyResult((Bitmap) object);
                return;
        }
    }

    @Override
    public final void onPreExecute() {
        switch (mode) {
            case 0:
                ImageAdjustDialog owner = this.owner;
                owner.showLoading(true);
                return;
            default:
                owner = this.owner;
                owner.showLoading(true);
        }
    }

    public final void applyResult(Bitmap bitmap) {
        int mode = this.mode;
        ImageAdjustDialog owner = this.owner;
        switch (mode) {
            case 0:
                // In mode 0 a null result only hides the loading indicator and keeps the image
                // already shown.
                if (bitmap == null) {
                    owner.showLoading(false);
                } else {
                    owner.showLoading(false);
                    owner.topImage.setImageBitmap(bitmap);
                }
                break;
            default:
                if (bitmap == null) {
                    owner.showLoading(false);
                    owner.dismissDialog();
                } else {
                    owner.showAdThenCallback(new UserOperationHandler(this, 17, bitmap));
                }
                break;
        }
    }

    public LoadBitmapTask(ImageAdjustDialog owner, int type) {
        super(0, 0);
        this.mode = type;
        this.owner = owner;
    }

    /**
     * The second argument is ignored; this constructor always selects mode 1.
     */
    public LoadBitmapTask(ImageAdjustDialog owner, Object object) {
        this(owner, 1);
    }
}
