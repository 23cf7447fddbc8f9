// Stand-in for androidx.core's window insets builder implementation for API 30 and above (named
// windowinsets.InsetsApi30).
package windowinsets;

public class InsetsApi30 extends InsetsApi29 {
}
