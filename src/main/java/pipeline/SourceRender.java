package pipeline;

import android.opengl.GLES20;

import app.render.RenderLayer;

/**
 * The picture a pipeline starts from, as a GL texture of width x height. release() marks it as no
 * longer needed; its texture is freed on the GL thread by destroy().
 */
public class SourceRender implements RenderLayer {
    public int texture;
    public int width;
    public int height;
    public boolean released;

    /** The texture to render from (GL thread); 0 when there is none. */
    public int getTexture() {
        return texture;
    }

    public void release() {
        released = true;
    }

    /** Frees the texture; GL thread only. */
    public void destroy() {
        if (texture != 0) {
            GLES20.glDeleteTextures(1, new int[]{texture}, 0);
            texture = 0;
        }
    }
}
