package app.listeners;

import widgets.PopupListWindow;

/** One open menu of a cascading menu popup: its window. */
public final class PopupEntry {
    public final PopupListWindow window;

    public PopupEntry(PopupListWindow window) {
        this.window = window;
    }
}
