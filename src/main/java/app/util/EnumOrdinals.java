package app.util;

/**
 * ordinal() of an unboxed enum: its constants are kept as the ints 1..n (see EnumValues), 0
 * standing for null, so the ordinal is the value less one.
 */
public final class EnumOrdinals {
    private EnumOrdinals() {
    }

    public static int ordinal(int value) {
        if (value == 0) {
            throw new NullPointerException("ordinal() of a null enum value");
        }
        return value - 1;
    }
}
