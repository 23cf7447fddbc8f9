package app.encoding;

/**
 * Stand-in for a Google datatransport (event upload) SDK internal, which cannot be had here: the
 * encoding of an event payload, by name (for example "proto").
 */
public final class Encoding {
    public final String name;

    public Encoding(String name) {
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Encoding && ((Encoding) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "Encoding{name=\"" + name + "\"}";
    }
}
