package bitmaps;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import patterns.BitmapAdapter;

/**
 * Row of a pattern page (BitmapAdapter): one image of the pattern. The image is loaded through
 * app.editor.list.BitmapTarget mode 1, which keeps the loaded picture in the row's Bitmap[1] and
 * shows it in imageView; a tap (app.editor.list.ClickAction type 5) hands that picture to the
 * adapter's listener and selects the row.
 */
public final class BitmapLoader extends RecyclerView.ViewHolder {
    /** Index of the picture slot in a row's Bitmap[] (the array has just this one). */
    public static int index = 0;

    public final BitmapAdapter adapter;
    public final ImageView imageView;

    public BitmapLoader(View itemView, BitmapAdapter adapter, ImageView imageView) {
        super(itemView);
        this.adapter = adapter;
        this.imageView = imageView;
    }
}
