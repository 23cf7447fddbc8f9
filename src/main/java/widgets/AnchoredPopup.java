package widgets;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

/**
 * The drop-down popup of a spinner (appcompat's AppCompatSpinner.DropdownPopup): ownerView is the
 * spinner it hangs from, visibleRect the spinner's visible part; computeContentWidth() sizes the
 * list to the spinner.
 */
public class AnchoredPopup extends PopupListWindow {
    public final View ownerView;
    public final Rect visibleRect = new Rect();

    public AnchoredPopup(Context context, View ownerView) {
        super(context);
        this.ownerView = ownerView;
        setAnchorView(ownerView);
        setModal(true);
    }

    public void computeContentWidth() {
        int width = ownerView.getWidth() - ownerView.getPaddingLeft() - ownerView.getPaddingRight();
        setContentWidth(Math.max(width, 0));
    }
}
