package popups;

import android.app.Dialog;
import android.content.Context;

/**
 * A plain dialog whose close control dismisses it (the shared click handler's case 20).
 */
public class SimpleDialog extends Dialog {
    /** Theme the dialog is built with; 0 keeps the context's default dialog theme. */
    public static int style = 0;

    public SimpleDialog(Context context) {
        super(context, style);
    }
}
