package ui;

import androidx.activity.OnBackPressedCallback;

import com.applovin.mediation.nativeAds.a_2;
import com.privotra.photoeditor.remover.screen.CollageActivity;
import com.privotra.photoeditor.remover.screen.DirectLanguageActivity;
import com.privotra.photoeditor.remover.screen.DirectRateActivity;
import com.privotra.photoeditor.remover.screen.HomeNewActivity;
import com.privotra.photoeditor.remover.screen.PreviewActivity;

/**
 * The screens' system-back handlers, merged into one OnBackPressedCallback; id picks the screen.
 * Built either as (id, owner, enabled) or as (owner, id), which starts enabled.
 */
public final class UndoClickListener extends OnBackPressedCallback {
    public final int id;
    public final Object owner;

    public UndoClickListener(int id, Object owner, boolean enabled) {
        super(enabled);
        this.id = id;
        this.owner = owner;
    }

    public UndoClickListener(Object owner, int id) {
        this(id, owner, true);
    }

    @Override
    public void handleOnBackPressed() {
        switch (this.id) {
            case 1:
                // Collage: asks before leaving the unsaved collage.
                ((CollageActivity) this.owner).showPermissionDialog(false);
                return;
            case 2:
                // Language: back does what the screen's back button does.
                new a_2((DirectLanguageActivity) this.owner, 24).onClick(null);
                return;
            case 3:
                // Rate: leaving the screen counts as shown, and goes on to home.
                ((DirectRateActivity) this.owner).markRateShownAndGoHome();
                return;
            case 4:
                // Splash: back is ignored while the start-up runs.
                return;
            case 6:
                // Home: asks before closing the app.
                ((HomeNewActivity) this.owner).showPermissionDialog(false);
                return;
            case 7:
                // Preview: the picture is already saved; back just leaves.
                ((PreviewActivity) this.owner).finish();
                return;
            default:
        }
    }
}
