package app.util;

/**
 * The values of an unboxed enum: an enum of n constants is kept as the ints 1..n, and its
 * values() is this array of them in declaration order.
 */
public final class EnumValues {
    private EnumValues() {
    }

    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
