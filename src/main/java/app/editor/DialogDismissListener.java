/*
 * Handles a dialog button click for several editor screens. The type chosen at construction picks
 * one of four branches: 0, 1, 2, or any other value. Each branch reads one static value and ends
 * by dismissing the clicked dialog. The which argument is never read, so every button of the
 * dialog behaves the same.
 */
package app.editor;

import android.content.DialogInterface;
import android.graphics.Bitmap;

import com.privotra.photoeditor.remover.screen.CollageActivity;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int type;

    public DialogDismissListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.type) {
            case 0:
                Bitmap bitmap = BackgroundEditorDialog.pickedBitmap;
                dialog.dismiss();
                return;
            case 1:
                Bitmap bitmap2 = DripBackgroundDialog.pendingBitmap;
                dialog.dismiss();
                return;
            case 2:
                int mode = BackgroundEditorFragment.DEFAULT_MODE;
                dialog.dismiss();
                return;
            default:
                int collageMode = CollageActivity.defaultMode;
                dialog.dismiss();
                return;
        }
    }
}
