package callbacks;

/** Told which entry of an ImageListAdapter (art frames, drip styles, templates) was tapped. */
public interface ItemClickCallback {
    void onItemClick(int position);
}
