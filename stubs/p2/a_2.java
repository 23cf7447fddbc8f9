package p2;

import d2.d_2;

/**
 * Stand-in for a Google datatransport (event upload) SDK internal, which cannot be had here: the
 * mapping between priorities and their stored numbers (b = the priority of a number).
 */
public final class a_2 {
    private a_2() {
    }

    public static d_2 b(int value) {
        d_2[] values = d_2.values();
        if (value < 0 || value >= values.length) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return values[value];
    }
}
