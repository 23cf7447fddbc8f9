// Stand-in for appcompat's obfuscated activity delegate (named appcompat.WindowDelegate): the window
// it serves, and closing the action menu (the window callback hears the panel closing).
package appcompat;

import android.view.Window;

import app.listeners.p_2;

public class WindowDelegate {
    /** Window.FEATURE_SUPPORT_ACTION_BAR. */
    private static final int FEATURE_SUPPORT_ACTION_BAR = 108;

    public Window window;

    public WindowDelegate(Window window) {
        this.window = window;
    }

    public void checkCloseActionMenu(p_2 menu) {
        Window.Callback callback = window == null ? null : window.getCallback();
        if (callback != null) {
            callback.onPanelClosed(FEATURE_SUPPORT_ACTION_BAR, menu);
        }
    }
}
