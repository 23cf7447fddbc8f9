// Stand-in for Firebase Remote Config's RemoteConfigComponent (obfuscated G4.i_2):
// a() = the default FirebaseRemoteConfig instance.
package G4;

public class i_2 {
    public static final i_2 INSTANCE = new i_2();

    private final b_2 defaultConfig = new b_2();

    public b_2 a() {
        return defaultConfig;
    }
}
