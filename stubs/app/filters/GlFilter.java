package app.filters;

/**
 * Stand-in for a GPUImage two-pass blur filter as app.core.DispatchRunnable case 19 calls it: the
 * step that works its texel offsets out again on the GL thread, which the served library keeps
 * protected. Nothing in the app builds that case.
 */
public interface GlFilter {
    void release();
}
