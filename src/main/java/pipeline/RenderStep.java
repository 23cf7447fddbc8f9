package pipeline;

import shaders.ShaderRender;

/** One filter pass a loader adds to a pipeline; without shaders of its own it copies its input. */
public class RenderStep extends ShaderRender {
    public RenderStep() {
    }

    public RenderStep(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
    }
}
