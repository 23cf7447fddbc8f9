package app.photoeditor.callbacks;

import android.view.View;

import com.privotra.photoeditor.remover.screen.CollageActivity;

public final class CollageSettingsClickListener implements View.OnClickListener {
    public final CollageActivity collageActivity;

    public CollageSettingsClickListener(CollageActivity collageActivity) {
        this.collageActivity = collageActivity;
    }

    /**
     * Each click builds a new ActionCallback with mode 13 and runs it once media access is granted.
     */
    @Override
    public final void onClick(View view) {
        app.editor.ActionCallback actionCallback = new app.editor.ActionCallback(this, 13);
        this.collageActivity.requestMediaPermissionsThen(actionCallback);
    }
}
