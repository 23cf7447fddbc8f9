package pipeline;

import shaders.ShaderRender;

/** The last pass of a pipeline: draws the result of the filter passes onto the view. */
public class EndRender extends ShaderRender {
    public EndRender() {
    }
}
