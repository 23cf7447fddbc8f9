// Stand-in for Material's TextInputLayout password-toggle end-icon delegate (package-private in the library): the field it masks and its icon refresh.
package inputs;

import android.widget.EditText;

public class PasswordToggleHandler {
    public EditText textView;

    /** Updates the toggle icon's checked state to the current masking. */
    public void refresh() {
    }
}
