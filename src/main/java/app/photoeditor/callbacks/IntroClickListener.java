/*
 * Advances a five-page intro on each tap of the next button. The activity's currentStep is shared
 * state: each tap below 5 increments it, then shows the page for the new value and hides the
 * previous one. Once the counter reaches 5, the tap opens the next screen instead.
 */
package app.photoeditor.callbacks;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.privotra.photoeditor.remover.screen.DirectIntroActivity;
import kotlin.jvm.internal.Intrinsics;

public final class IntroClickListener implements View.OnClickListener {

    public final ConstraintLayout introLayout1;
    public final ConstraintLayout introLayout2;
    public final ConstraintLayout introLayout3;
    public final ConstraintLayout introLayout4;
    public final ConstraintLayout introLayout5;
    public final DirectIntroActivity activity;
    public final TextView nextButton;

    public IntroClickListener(DirectIntroActivity activity, ConstraintLayout introLayout1, ConstraintLayout introLayout2, ConstraintLayout introLayout3, ConstraintLayout introLayout4, ConstraintLayout introLayout5, TextView nextButton) {
        this.activity = activity;
        this.introLayout1 = introLayout1;
        this.introLayout2 = introLayout2;
        this.introLayout3 = introLayout3;
        this.introLayout4 = introLayout4;
        this.introLayout5 = introLayout5;
        this.nextButton = nextButton;
    }

    @Override
    public final void onClick(View view) {
        int i = DirectIntroActivity.defaultStep;
        // These checks throw at once if the activity or any captured layout or button is null,
        // before the step counter is touched.
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        ConstraintLayout subLayout = this.introLayout1;
        Intrinsics.checkNotNullParameter(subLayout, "$introLayout1");
        ConstraintLayout subLayout2 = this.introLayout2;
        Intrinsics.checkNotNullParameter(subLayout2, "$introLayout2");
        ConstraintLayout subLayout3 = this.introLayout3;
        Intrinsics.checkNotNullParameter(subLayout3, "$introLayout3");
        ConstraintLayout subLayout4 = this.introLayout4;
        Intrinsics.checkNotNullParameter(subLayout4, "$introLayout4");
        ConstraintLayout subLayout5 = this.introLayout5;
        Intrinsics.checkNotNullParameter(subLayout5, "$introLayout5");
        TextView textView = this.nextButton;
        Intrinsics.checkNotNullParameter(textView, "$actIntroTvNext");
        DirectIntroActivity intro = this.activity;
        int i2 = intro.currentStep;
        // Example: step 3 becomes 4, which shows the fifth layout in place of the fourth and
        // changes the button text. The next tap makes it 5 and leaves the intro. The 0 branch is
        // reached only when the counter started at -1.
        if (i2 < 5) {
            int i3 = i2 + 1;
            intro.currentStep = i3;
            if (i3 == 0) {
                intro.showStep(subLayout, null, i3);
            } else if (i3 == 1) {
                intro.showStep(subLayout2, subLayout, i3);
            } else if (i3 == 2) {
                intro.showStep(subLayout3, subLayout2, i3);
            } else if (i3 == 3) {
                intro.showStep(subLayout4, subLayout3, i3);
            } else if (i3 == 4) {
                intro.showStep(subLayout5, subLayout4, i3);
                textView.setText(intro.getString(2131952282));
            } else {
                intro.openNextScreen();
            }
        } else {
            // Once the counter is already 5 or more, every further tap opens the next screen
            // without changing it.
            intro.openNextScreen();
        }
    }
}
