package d2;

/**
 * Stand-in for a Google datatransport (event upload) SDK internal, which cannot be had here: the
 * encoding of an event payload, by name.
 */
public final class c_2 {
    public final String a;

    public c_2(String name) {
        this.a = name;
    }

    @Override
    public String toString() {
        return "Encoding{name=\"" + a + "\"}";
    }
}
