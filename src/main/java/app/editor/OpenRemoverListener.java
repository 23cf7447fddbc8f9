/*
 * Opens RemoverActivity on the drip dialog's original bitmap and expects a result back under
 * request code 1024.
 */
package app.editor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.privotra.photoeditor.remover.screen.RemoverActivity;

public final class OpenRemoverListener implements View.OnClickListener {
    public final DripBackgroundDialog owner;

    public OpenRemoverListener(DripBackgroundDialog drip_fragment) {
        owner = drip_fragment;
    }

    @Override
    public void onClick(View v) {
        if (owner.activity.isRapidClick()) return;
        Bitmap bitmap = owner.originalBitmap;
        if (bitmap != null) {
            // The bitmap is passed through static fields rather than the Intent, and
            // useCachedResult is cleared so the remover works on this bitmap; nothing happens when
            // originalBitmap is null.
            RemoverActivity.sourceBitmap = bitmap;
            RemoverActivity.useCachedResult = false;
            Intent intent = new Intent(owner.activity, RemoverActivity.class);
            intent.putExtra("openFrom", "openFromDrip");
            owner.startActivityForResult(intent, 1024);
        }
    }
}
