package app.core;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * A measurement event: b its name, c its parameters, d its origin, f its time.
 */
public class t_2 {
    public final String b;
    public final s_2 c;
    public final String d;
    public final long f;

    public t_2(String name, s_2 params, String origin, long time) {
        this.b = name;
        this.c = params;
        this.d = origin;
        this.f = time;
    }

    @Override
    public String toString() {
        return "origin=" + this.d + ",name=" + this.b + ",params=" + (this.c == null ? null : this.c.b);
    }
}
