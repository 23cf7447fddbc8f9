package widgets;

import android.content.Context;
import android.widget.Spinner;

/**
 * A spinner with its own drop-down popup (appcompat's AppCompatSpinner): popup is shown with the
 * spinner's text direction and alignment once the spinner is laid out.
 */
public class AppSpinner extends Spinner {
    public final DropDown popup;

    public AppSpinner(Context context) {
        super(context, MODE_DROPDOWN);
        this.popup = new DropDown(context, this);
    }

    public DropDown getInternalPopup() {
        return popup;
    }

    /** The spinner's drop-down list. */
    public static class DropDown extends AnchoredPopup {
        public DropDown(Context context, Spinner spinner) {
            super(context, spinner);
        }

        public void show(int textDirection, int textAlignment) {
            computeContentWidth();
            show();
            if (getListView() != null) {
                getListView().setTextDirection(textDirection);
                getListView().setTextAlignment(textAlignment);
            }
        }
    }
}
