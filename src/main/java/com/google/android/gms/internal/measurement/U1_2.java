package com.google.android.gms.internal.measurement;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

/**
 * Small pairs and creators merged into one class (it only sits in this package); id picks the
 * role, c and d are what it holds. 17: gson's creator for a type it cannot instantiate (an
 * interface or abstract class): creating an instance fails with the message in d. Other
 * instances are plain pairs read by their users, e.g. a drawn stroke's paint (c) and path (d), or
 * the configuration service's context (c). 19: the photo picked on the collage screen (c the
 * CollageActivity, d the MainActivityMode it was picked for) has loaded: GO_COLLAGE_REPLACE puts it
 * in the selected cell, fitted again; GO_COLLAGE_CHANGE_BG_RESULT makes it the collage's
 * background, blurred by the current blur radius.
 */
public final class U1_2 implements ObjectConstructor, callbacks.BitmapCallback {
    public final Object c;
    public final Object d;
    public final int id;

    public U1_2(Object c, Object d, int id) {
        this.c = c;
        this.d = d;
        this.id = id;
    }

    /** 19: the picked photo has loaded. */
    @Override
    public void onSuccess(android.graphics.Bitmap bitmap) {
        com.privotra.photoeditor.remover.screen.CollageActivity activity = (com.privotra.photoeditor.remover.screen.CollageActivity) this.c;
        if (bitmap == null || bitmap.isRecycled() || activity.collageView == null) {
            return;
        }
        if (this.d == app.mode.MainActivityMode.GO_COLLAGE_CHANGE_BG_RESULT) {
            activity.collageView.applyBlur(activity.collageView.getBlurRadius(), bitmap);
        } else {
            activity.collageView.applyBitmap(bitmap, false);
        }
    }

    /** 19: the picked photo could not be loaded. */
    @Override
    public void onFailure() {
        android.content.Context context = (android.content.Context) this.c;
        android.widget.Toast.makeText(context, com.privotra.photoeditor.remover.R.string.can_not_load_photo, android.widget.Toast.LENGTH_SHORT).show();
    }

    @Override
    public Object construct() {
        throw new JsonIOException((String) this.d);
    }
}
