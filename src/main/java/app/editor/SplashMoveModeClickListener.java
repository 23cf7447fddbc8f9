package app.editor;

import android.view.View;

import com.privotra.photoeditor.remover.R;

/**
 * Click handler for {@link SplashEditDialog} that highlights the third mode icon
 * and switches the splash view to mode 1.
 */
public final class SplashMoveModeClickListener implements View.OnClickListener {
    public final SplashEditDialog dialog;

    public SplashMoveModeClickListener(SplashEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        SplashEditDialog d = this.dialog;
        // Mark the third icon as the active one.
        d.thirdIcon.setBackgroundResource(R.drawable.border_draw_mode);
        // The other two icons are reset so only the third looks active, whatever mode was shown
        // before.
        d.firstIcon.setBackgroundResource(R.drawable.border_draw_mode_not_act);
        d.secondIcon.setBackgroundResource(R.drawable.border_draw_mode_not_act);
        d.thirdIcon.setColorFilter(androidx.core.content.ContextCompat.getColor(d.activity, 2131100280));
        d.firstIcon.setColorFilter(androidx.core.content.ContextCompat.getColor(d.activity, 2131100532));
        d.secondIcon.setColorFilter(androidx.core.content.ContextCompat.getColor(d.activity, 2131100532));

        // Unlike mode 0, switching to mode 1 leaves the mask bitmap as it is and does not refresh
        // the view.
        d.splashView.mode = 1;
    }
}
