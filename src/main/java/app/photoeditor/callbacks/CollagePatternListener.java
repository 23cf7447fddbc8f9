/*
 * Handles the result of a pattern fetch for the collage screen. On error it shows a message from a
 * string resource and hides the dialog. On success it saves the response as JSON in preferences
 * under "key_Patterns", loads the patterns into the screen and hides the dialog.
 */
package app.photoeditor.callbacks;

import com.privotra.libs.resource.models.pattern.GetPatternListener;
import com.privotra.libs.resource.models.pattern.PatternResponse;
import com.privotra.photoeditor.remover.screen.CollageActivity;

import app.remover.Logger;

public final class CollagePatternListener implements GetPatternListener {
    public final CollageActivity collageActivity;

    public CollagePatternListener(CollageActivity collageActivity) {
        this.collageActivity = collageActivity;
    }

    @Override
    public final void onError(String s) {
        CollageActivity collageActivity = this.collageActivity;
        Logger.showMessage(collageActivity, collageActivity.getResources().getString(2131951783));
        this.collageActivity.hideDialog();
    }

    @Override
    public final void onSuccess(PatternResponse patternResponse) {
        // A null response returns at once and does not hide the dialog.
        if (patternResponse == null) {
            return;
        }
        this.collageActivity.preferences.saveString("key_Patterns", new com.google.gson.Gson().toJson(patternResponse, PatternResponse.class));
        this.collageActivity.loadPatterns(patternResponse);
        this.collageActivity.hideDialog();
    }
}
