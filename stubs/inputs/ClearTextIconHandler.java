// Stand-in for Material's TextInputLayout clear-text end-icon delegate (package-private in the library): the field it clears and its icon refresh.
package inputs;

import android.widget.EditText;

public class ClearTextIconHandler {
    public EditText editText;

    /** Shows the clear icon only while the field holds text. */
    public void refresh() {
    }
}
