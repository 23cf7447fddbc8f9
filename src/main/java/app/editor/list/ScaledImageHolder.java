/*
 * Sizes a BlendModeAdapter row to the adapter's itemSize and holds the two bitmaps that mode 0
 * BitmapTarget loads fill in. scaleBitmap stretches a bitmap to an exact size with independent
 * horizontal and vertical factors.
 */
package app.editor.list;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.privotra.photoeditor.remover.R;

public final class ScaledImageHolder extends RecyclerView.ViewHolder {
    public final BlendModeAdapter adapter;
    public final View itemView;
    public final ShapeableImageView imageView;
    public final View overlayView;
    public final RelativeLayout wrapperLayout;
    public final LinearLayout sideBar;
    public final RelativeLayout frameLayout;
    /**
     * Set by BitmapTarget from a Glide callback. Each of these two is checked against the other to
     * decide when the blend task can start.
     */
    public Bitmap firstBitmap;
    public Bitmap secondBitmap;

    public ScaledImageHolder(BlendModeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.itemView = view;
        this.imageView = (ShapeableImageView) view.findViewById(R.id.srcImage);
        this.overlayView = view.findViewById(R.id.selectionOverlay);
        this.wrapperLayout = (RelativeLayout) view.findViewById(R.id.removeAdsLayout);
        this.sideBar = (LinearLayout) view.findViewById(R.id.animationViewLayout);
        RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.imageViewLayout);
        this.frameLayout = layout;
        // The image frame is an itemSize square, and the side bar is as tall but half as wide. For
        // example, itemSize 120 gives a 120 by 120 frame and a 60 by 120 bar, and integer division
        // rounds odd sizes down.
        layout.getLayoutParams().width = adapter.itemSize;
        this.frameLayout.getLayoutParams().height = adapter.itemSize;
        this.sideBar.getLayoutParams().height = adapter.itemSize;
        this.sideBar.getLayoutParams().width = adapter.itemSize / 2;
    }

    /**
     * Height comes before width in the parameters. A 200 by 100 source scaled to width 100 and
     * height 100 gets scaleX 0.5 and scaleY 1.0, giving 100 by 100, so the aspect ratio is not
     * kept. A null source returns null.
     */
    public static Bitmap scaleBitmap(Bitmap source, int targetHeight, int targetWidth) {
        if (source == null) {
            return null;
        }

        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();
        float scaleX = ((float) targetWidth) / ((float) sourceWidth);
        float scaleY = ((float) targetHeight) / ((float) sourceHeight);

        Matrix transform = new Matrix();
        transform.postScale(scaleX, scaleY);

        return Bitmap.createBitmap(source, 0, 0, sourceWidth, sourceHeight, transform, true);
    }
}
