package app.render.engine;

import app.render.config.RenderOptions;

/** Settings shared by the picture renders of the effect preview. */
public final class RenderEngine {
    /** The whole picture inside the view, aspect ratio kept (the view sizes itself to it). */
    public static final RenderOptions defaultOptions = new RenderOptions(RenderOptions.FIT_CENTER);

    private RenderEngine() {
    }
}
