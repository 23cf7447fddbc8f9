package app.render;

/**
 * A stage of a render pipeline whose output can be captured: the source picture or one filter
 * pass.
 */
public interface RenderLayer {
    /** Attaches request to this stage: the next frame renders this stage's output into it. */
    default void submit(RenderOptions request) {
        request.layer = this;
    }
}
