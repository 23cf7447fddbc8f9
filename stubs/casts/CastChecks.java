// Stand-in for an R8-synthesized cast check (named casts.CastChecks): the element type it cast to
// was removed from the build, so no non-null element can pass.
package casts;

public final class CastChecks {
    private CastChecks() {
    }

    public static void checkCast(Object value) {
        if (value != null) {
            throw new ClassCastException(value.getClass().getName() + " is not a render of the removed type");
        }
    }
}
