/*
 * Detects single taps on RecyclerView rows without taking over the list's touch handling.
 * onInterceptTouchEvent finds the row under each event and feeds the event to a GestureDetector,
 * which reports true only for the up event of a single tap. On that event, the row's view and
 * adapter position go to clickListener.
 */
package app.adjust;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports single taps on the rows of a RecyclerView to its ClickListener, with the tapped row's
 * view and adapter position; the list scrolls as usual.
 */
public final class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    /** Told which row of the list was tapped. */
    public interface ClickListener {
        void onClick(View view, int position);
    }

    public final ClickListener clickListener;
    private final GestureDetector gestureDetector;

    public RecyclerTouchListener(Context context, ClickListener clickListener) {
        this(context, null, clickListener);
    }

    public RecyclerTouchListener(Context context, RecyclerView recyclerView, ClickListener clickListener) {
        this.clickListener = clickListener;
        // Only onSingleTapUp returns true, so drags and flings never count as taps.
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
        // The detector is fed only when the event lands on a row, so it sees a tap's down and up
        // only if both hit a row.
        if (child != null && this.clickListener != null && this.gestureDetector.onTouchEvent(event)) {
            int position = recyclerView.getChildAdapterPosition(child);
            // NO_POSITION means the row is being removed or an adapter update is pending, so no
            // click is reported.
            if (position != RecyclerView.NO_POSITION) {
                this.clickListener.onClick(child, position);
            }
        }
        // Always false, so the list never hands the gesture to this listener and keeps scrolling
        // and delivering touches to rows.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
