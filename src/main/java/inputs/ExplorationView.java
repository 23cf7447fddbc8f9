package inputs;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;
import android.widget.LinearLayout;

import app.splash.ClickAction;

/**
 * The end part of a text field (material's end compound layout): while it is attached, its
 * touch-exploration listener (clickAction) is registered with the accessibility manager.
 */
public class ExplorationView extends LinearLayout {
    public ClickAction clickAction;
    public final AccessibilityManager accessibilityManager;

    public ExplorationView(Context context) {
        super(context);
        this.accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }
}
