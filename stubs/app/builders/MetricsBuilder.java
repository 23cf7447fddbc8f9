package app.builders;

/**
 * Stand-in for a Google datatransport (event upload) SDK internal, which cannot be had here: a
 * holder of four values filled in step by step (the parts of the client metrics, or a listener's
 * parser and executor).
 */
public final class MetricsBuilder {
    public Object first;
    public Object second = new java.util.ArrayList();
    public Object third;
    public Object fourth;
}
