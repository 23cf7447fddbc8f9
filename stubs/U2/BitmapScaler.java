package U2;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * Maps a name through two parallel name lists.
 */
public final class BitmapScaler {
    private BitmapScaler() {
    }

    /** The entry of to at the position of name in from, or null if name is not in from. */
    public static String g0(String name, String[] from, String[] to) {
        int count = Math.min(from.length, to.length);
        for (int i = 0; i < count; i++) {
            if (from[i].equals(name)) {
                return to[i];
            }
        }
        return null;
    }
}
