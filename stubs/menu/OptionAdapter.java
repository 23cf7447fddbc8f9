// Stand-in for appcompat's menu builder callback (named menu.OptionAdapter): told of a selected
// item and of a menu mode change.
package menu;

import android.view.MenuItem;

import app.listeners.p_2;

public interface OptionAdapter {
    boolean onMenuItemSelected(p_2 menu, MenuItem item);

    void onMenuModeChange(p_2 menu);
}
