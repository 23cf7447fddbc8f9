/*
 * Click handler that makes the second of a BlurDialogFragment's three option buttons the selected
 * one and shows the fragment's blurredBitmap in its BlurView. The second option gets one
 * background and tint while the first and third get a shared second pair. The view's bitmap is
 * then swapped, a new shader is built from it and the view is refreshed.
 */
package app.editor;

import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.view.View;

import com.privotra.photoeditor.remover.module.draw.BlurView;

import androidx.core.content.ContextCompat;

public final class ShadowPresetListener implements View.OnClickListener {
    public final BlurDialogFragment owner;

    public ShadowPresetListener(BlurDialogFragment blurDialogFragment) {
        this.owner = blurDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        BlurDialogFragment blurDialogFragment = this.owner;
        blurDialogFragment.secondOption.setBackgroundResource(2131231006);
        blurDialogFragment.secondOption.setColorFilter(ContextCompat.getColor(blurDialogFragment.activity, 2131100280));
        blurDialogFragment.firstOption.setColorFilter(ContextCompat.getColor(blurDialogFragment.activity, 2131100532));
        blurDialogFragment.thirdOption.setColorFilter(ContextCompat.getColor(blurDialogFragment.activity, 2131100532));
        blurDialogFragment.firstOption.setBackgroundResource(2131231010);
        blurDialogFragment.thirdOption.setBackgroundResource(2131231010);
        BlurView blurView = blurDialogFragment.blurView;
        blurView.mode = 0;
        // The bitmap has to be assigned before the shader below is built, because the shader reads
        // blurView2.bitmap, which is the same view object.
        blurView.bitmap = blurDialogFragment.blurredBitmap;
        // Copies the nine current matrix entries into values, so that array matches the matrix at
        // the time of the switch.
        blurView.matrix.getValues(blurView.values);
        BlurView blurView2 = blurDialogFragment.blurView;
        // CLAMP on both axes repeats the edge pixels past the bitmap bounds instead of tiling the
        // image.
        BitmapShader bitmapShader = new BitmapShader(blurView2.bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        blurView2.paint.setShader(bitmapShader);
        blurView2.refresh();
    }
}
