package navigation;

import androidx.activity.OnBackPressedCallback;

import com.privotra.photoeditor.remover.screen.EditorPhotoActivity;

/**
 * A screen's system-back handler (merged OnBackPressedCallback, built as (id, owner, enabled));
 * id 5 is the photo editor, which asks before leaving the unsaved edit.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final int id;
    public final Object owner;

    public BackPressCallback(int id, Object owner, boolean enabled) {
        super(enabled);
        this.id = id;
        this.owner = owner;
    }

    @Override
    public void handleOnBackPressed() {
        switch (this.id) {
            case 5:
                ((EditorPhotoActivity) this.owner).showPermissionDialog(false);
                return;
            default:
        }
    }
}
