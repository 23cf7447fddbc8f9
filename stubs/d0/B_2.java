// Stand-in for Firebase com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings (obfuscated
// d0.B_2): a = fetch timeout, b = minimum fetch interval, both in seconds.
package d0;

public class B_2 {
    public long a = 60L;
    public long b = 43200L;
}
