package events;

/**
 * A screen registered with its keyboard-height popup (popup.PopupWindowHolder.observers); the
 * measured height itself is shared through the APP_EDITOR preferences.
 */
public interface Callback {
}
