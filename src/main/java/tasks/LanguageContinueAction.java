package tasks;

import android.content.Intent;
import android.content.SharedPreferences;

import helpers.AdHelper;
import com.privotra.photoeditor.remover.screen.DirectIntroActivity;
import com.privotra.photoeditor.remover.screen.DirectLanguageActivity;

/**
 * Continuations of the onboarding screens, merged into one action; id 7 is the language screen
 * on first start: the first-install flag is cleared (the splash then skips the language screen)
 * and the onboarding goes on to the intro.
 */
public final class LanguageContinueAction {
    public final Object owner;
    public final int id;

    public LanguageContinueAction(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    public final void invoke() {
        switch (this.id) {
            case 7: {
                DirectLanguageActivity activity = (DirectLanguageActivity) this.owner;
                AdHelper adHelper = AdHelper.getInstance(activity);
                ((SharedPreferences.Editor) adHelper.editor).putBoolean("IS_FIRST_INSTALL_APP", false);
                ((SharedPreferences.Editor) adHelper.editor).commit();
                activity.startActivity(new Intent(activity, DirectIntroActivity.class));
                activity.finish();
                return;
            }
            default:
        }
    }
}
