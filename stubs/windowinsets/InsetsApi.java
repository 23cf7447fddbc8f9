// Stand-in for androidx.core's window insets builder implementation below API 29 (named
// windowinsets.InsetsApi); InsetsApi29 and InsetsApi30 are the ones for API 29 and API 30 and above.
package windowinsets;

public class InsetsApi {
}
