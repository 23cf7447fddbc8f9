// Stand-in for androidx.core's window insets builder implementation for API 29 (named
// windowinsets.InsetsApi29).
package windowinsets;

public class InsetsApi29 extends InsetsApi {
}
