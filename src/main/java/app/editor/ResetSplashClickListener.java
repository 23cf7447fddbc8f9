/*
 * Restores the splash editor to its starting state on click. The first icon gets one background
 * and tint, while the second and third share another. splashView returns to mode 0 with the
 * owner's original bitmap, its matrix values are copied into its values array, and it is refreshed
 * last so that it draws the restored state.
 */
package app.editor;

import android.view.View;

import com.privotra.photoeditor.remover.module.draw.SplashView;

import androidx.core.content.ContextCompat;

public final class ResetSplashClickListener implements android.view.View.OnClickListener {
    public final SplashEditDialog owner;

    public ResetSplashClickListener(SplashEditDialog splashEditDialog) {
        this.owner = splashEditDialog;
    }

    @Override
    public void onClick(View view) {
        this.owner.firstIcon.setBackgroundResource(2131231006);
        this.owner.thirdIcon.setBackgroundResource(2131231010);
        this.owner.secondIcon.setBackgroundResource(2131231010);
        this.owner.firstIcon.setColorFilter(ContextCompat.getColor(this.owner.activity, 2131100280));
        this.owner.thirdIcon.setColorFilter(ContextCompat.getColor(this.owner.activity, 2131100532));
        this.owner.secondIcon.setColorFilter(ContextCompat.getColor(this.owner.activity, 2131100532));
        SplashView splashView = this.owner.splashView;
        splashView.mode = 0;
        splashView.bitmap = this.owner.originalBitmap;
        splashView.matrix.getValues(splashView.values);
        this.owner.splashView.refresh();
    }
}
