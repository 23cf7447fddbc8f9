package views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view that is told once, after its first layout pass, that its size is known (onLayoutReady).
 */
public abstract class MeasuredView extends View {
    public MeasuredView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void onLayoutReady();
}
