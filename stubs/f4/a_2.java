package f4;

/**
 * Stand-in for a Firebase Crashlytics SDK internal, which cannot be had here.
 * A crash report: b its identifier.
 */
public class a_2 {
    public String b;
}
