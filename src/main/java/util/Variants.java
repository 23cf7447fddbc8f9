package util;

/**
 * Ordinal of a list variant. The variants are numbered from 1 (as in EnumValues.values), so the
 * ordinal, which the lists switch on, is the number minus one: variant 1 is ordinal 0.
 */
public final class Variants {
    private Variants() {
    }

    public static int index(int variant) {
        return variant - 1;
    }
}
