/*
 * Gives a RecyclerView item clicks through one shared View.OnClickListener. That listener is set
 * on each row view as the row attaches. addTo keeps one instance per list in the view's tag, and
 * the constructor does the registration. At click time the listener looks up the row's current
 * adapter position and passes it to clickListener.
 */
package app.album;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.privotra.photoeditor.remover.R;

import app.gallery.ItemClickListener;

/**
 * Item clicks for a RecyclerView: every attached item view reports its adapter position to
 * clickListener. One instance per RecyclerView, kept in the view's tag.
 */
public final class ItemClickSupport {
    public final RecyclerView recyclerView;
    public ItemClickListener clickListener;

    /**
     * The position is looked up at click time, so it stays correct after rows move, and a null
     * clickListener makes clicks do nothing.
     */
    private final View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (clickListener == null) {
                return;
            }
            int position = recyclerView.getChildAdapterPosition(view);
            if (position != RecyclerView.NO_POSITION) {
                clickListener.onItemClick(position);
            }
        }
    };

    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Stored under a fixed tag id, so later addTo calls find this instance instead of
        // registering again.
        recyclerView.setTag(R.id.item_click_support, this);
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // Set on every attach, so recycled rows get it again; it replaces any click
                // listener already set on the row view.
                view.setOnClickListener(onClick);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    /** The RecyclerView's ItemClickSupport, made on the first call. */
    public static ItemClickSupport addTo(RecyclerView recyclerView) {
        Object support = recyclerView.getTag(R.id.item_click_support);
        // The first call builds and registers a new instance; later calls return that same one.
        return support instanceof ItemClickSupport ? (ItemClickSupport) support : new ItemClickSupport(recyclerView);
    }
}
