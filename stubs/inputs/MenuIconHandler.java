// Stand-in for Material's TextInputLayout dropdown-menu end-icon delegate (package-private in the library): a tap on its icon.
package inputs;

public class MenuIconHandler {
    /** Opens or closes the dropdown. */
    public void onIconClicked() {
    }
}
