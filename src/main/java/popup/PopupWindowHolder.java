package popup;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.privotra.ads.loader.DispatchRunnable;

import java.util.ArrayList;

import events.Callback;

/**
 * Measures the soft keyboard's height for an editing screen: an invisible, full-height popup that
 * resizes with the input method is shown over the screen's content (DispatchRunnable 22, posted
 * once the content is attached), and PopupLayoutListener reads the keyboard height from it. The
 * screen pauses and resumes the measuring with its own lifecycle.
 */
public final class PopupWindowHolder extends PopupWindow {
    public final Activity activity;
    public final View contentLayout;
    public final View anchorView;
    public final ArrayList<Callback> observers = new ArrayList<>();
    public boolean paused;

    public PopupWindowHolder(Activity activity) {
        super(activity);
        this.activity = activity;
        this.contentLayout = new View(activity);
        setContentView(contentLayout);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setWidth(0);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.anchorView = activity.findViewById(android.R.id.content);
        if (anchorView != null) {
            anchorView.post(new DispatchRunnable(this, 22));
        }
    }

    /** Stops recording heights while the screen is paused. */
    public final void pause() {
        paused = true;
    }

    public final void resume() {
        paused = false;
    }
}
