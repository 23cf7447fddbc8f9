package app.editor;

import android.view.View;

import com.privotra.photoeditor.remover.R;

/**
 * Click handler for {@link SplashEditDialog} that highlights the second mode icon
 * and switches the splash view to mode 0.
 */
public final class TabSelectClickListener implements View.OnClickListener {
    public final SplashEditDialog dialog;

    public TabSelectClickListener(SplashEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        SplashEditDialog d = this.dialog;
        // Mark the second icon as the active one.
        d.secondIcon.setBackgroundResource(R.drawable.border_draw_mode);
        // The other two icons are reset as well, so exactly one icon looks active whatever mode
        // was selected before.
        d.firstIcon.setBackgroundResource(R.drawable.border_draw_mode_not_act);
        d.thirdIcon.setBackgroundResource(R.drawable.border_draw_mode_not_act);
        d.secondIcon.setColorFilter(androidx.core.content.ContextCompat.getColor(d.activity, 2131100280));
        d.firstIcon.setColorFilter(androidx.core.content.ContextCompat.getColor(d.activity, 2131100532));
        d.thirdIcon.setColorFilter(androidx.core.content.ContextCompat.getColor(d.activity, 2131100532));

        // Mode 0 draws from a processed copy of the original bitmap.
        d.splashView.mode = 0;
        // The mask is rebuilt from the original bitmap on every click, so any mask left by an
        // earlier mode is replaced.
        d.splashView.bitmap = SplashEditDialog.toGrayscale(d.originalBitmap);

        // Read the current matrix values, then refresh the view.
        d.splashView.matrix.getValues(d.splashView.values);
        d.splashView.refresh();
    }
}
