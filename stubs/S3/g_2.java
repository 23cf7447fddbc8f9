// Stand-in for Firebase com.google.firebase.FirebaseApp (obfuscated S3.g_2): c() = getInstance(),
// initializeApp(context) as FirebaseApp.initializeApp,
// b(type) = get(type), the app's component lookup (here: the remote config component only).
package S3;

public class g_2 {
    private static final g_2 INSTANCE = new g_2();

    public static g_2 c() {
        return INSTANCE;
    }

    /** FirebaseApp.initializeApp(context): here the one instance, with nothing to set up. */
    public static g_2 initializeApp(android.content.Context context) {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public <T> T b(Class<T> type) {
        if (type == G4.i_2.class) {
            return (T) G4.i_2.INSTANCE;
        }
        throw new IllegalArgumentException("No Firebase component for " + type.getName());
    }
}
