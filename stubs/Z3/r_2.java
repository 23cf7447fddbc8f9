package Z3;

/**
 * Stand-in for a Firebase SDK internal, which cannot be had here: the key a component is
 * registered under. a(type) is the key of a type with no qualifier.
 */
public final class r_2 {
    public final Class<?> type;

    private r_2(Class<?> type) {
        this.type = type;
    }

    public static r_2 a(Class<?> type) {
        return new r_2(type);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof r_2 && ((r_2) other).type.equals(type);
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }
}
