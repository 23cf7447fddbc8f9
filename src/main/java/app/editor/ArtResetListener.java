/*
 * Click handler that restores the front and back art layers through AssetBitmapLoader.resetView.
 * maskDrip and overlayDrip are not touched.
 */
package app.editor;

import android.view.View;

import assets.AssetBitmapLoader;

public final class ArtResetListener implements android.view.View.OnClickListener {
    public final ArtDialogFragment owner;

    public ArtResetListener(ArtDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ArtDialogFragment owner = this.owner;
        AssetBitmapLoader.resetView(owner.frontDrip);
        AssetBitmapLoader.resetView(owner.backDrip);
    }
}
