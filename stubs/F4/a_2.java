package F4;

/**
 * Stand-in for a Firebase SDK internal, which cannot be had here: the name and version of one
 * library, as reported in Firebase's user agent.
 */
public class a_2 {
    public final String name;
    public final String version;

    public a_2(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
