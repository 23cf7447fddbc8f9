// Stand-in for appcompat's menu presenter callback (named menu.ResetClickListener): told when a
// menu closes and when a sub-menu opens.
package menu;

import app.listeners.p_2;

public interface ResetClickListener {
    void updateMenu(p_2 menu, boolean allMenusAreClosing);

    boolean onMenuOpened(p_2 menu);
}
