package app.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.privotra.views.indicatorseekbar.IndicatorSeekBar;

/**
 * The selective colour tool: colorGroup picks the colour range (reds, greens, blues...), the cyan,
 * magenta and yellow bars how much of each ink that range gets. The picture in previewImage is
 * captured once as sourceBitmap; every change is applied to it again and shown as resultBitmap.
 */
public class SelectiveColorFragment extends BaseDialogFragment {
    public RadioGroup colorGroup;
    public IndicatorSeekBar cyanSeekBar;
    public IndicatorSeekBar magentaSeekBar;
    public IndicatorSeekBar yellowSeekBar;
    public ImageView previewImage;
    public Bitmap sourceBitmap;
    public Bitmap resultBitmap;

    /** Draws the view's current content, at its laid-out size, into a new bitmap. */
    public final Bitmap captureBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
