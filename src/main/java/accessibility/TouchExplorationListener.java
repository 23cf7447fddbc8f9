package accessibility;

import android.view.accessibility.AccessibilityManager;

import androidx.core.view.accessibility.AccessibilityManagerCompat;

/**
 * Wraps a touch-exploration listener for the framework's AccessibilityManager (androidx.core's
 * AccessibilityManagerCompat wrapper, private in the library). Two wrappers of the same listener
 * are equal, so a new wrapper removes the one added before.
 */
public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    private final Object listener;

    public TouchExplorationListener(Object listener) {
        this.listener = listener;
    }

    @Override
    public void onTouchExplorationStateChanged(boolean enabled) {
        ((AccessibilityManagerCompat.TouchExplorationStateChangeListener) listener).onTouchExplorationStateChanged(enabled);
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof TouchExplorationListener && listener.equals(((TouchExplorationListener) o).listener));
    }

    @Override
    public int hashCode() {
        return listener.hashCode();
    }
}
