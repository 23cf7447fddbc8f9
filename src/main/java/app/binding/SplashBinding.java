package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the splash layout: the root, the logo and the two title lines that the splash
 * animation moves in. The trailing int is the layout kind; the splash layout is kind 0.
 */
public final class SplashBinding {
    public final ConstraintLayout rootView;
    public final ImageView logoImage;
    public final ConstraintLayout container;
    public final TextView titleText;
    public final TextView subtitleText;
    public final int kind;

    public SplashBinding(ConstraintLayout rootView, ImageView logoImage, ConstraintLayout container,
                         TextView titleText, TextView subtitleText, int kind) {
        this.rootView = rootView;
        this.logoImage = logoImage;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.kind = kind;
    }

    public View getRoot() {
        return rootView;
    }
}
