package shaders;

import android.opengl.GLES20;

import app.gl.base.BaseFilter;
import app.render.RenderLayer;

/**
 * A shader pass of the render pipeline: a BaseFilter that can draw its input into a texture of its
 * own (through a framebuffer) for the next pass, or straight to the current target. Bitmap
 * textures hold their rows top down and framebuffer textures bottom up, so the texture
 * coordinates follow where the input came from.
 */
public class ShaderRender extends BaseFilter implements RenderLayer {
    private static final float[] BITMAP_COORDS = {0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f};
    private static final float[] TEXTURE_COORDS = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};

    public int framebuffer;
    public int outputTexture;
    public int outputWidth;
    public int outputHeight;

    public ShaderRender() {
    }

    public ShaderRender(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
    }

    /** Draws input into this render's texture of width x height and returns that texture. */
    public int renderToTexture(int input, boolean fromBitmap, int width, int height) {
        if (framebuffer == 0 || outputWidth != width || outputHeight != height) {
            deleteFramebuffer();
            createFramebuffer(width, height);
            onOutputSizeChanged(width, height);
        }
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer);
        GLES20.glViewport(0, 0, width, height);
        GLES20.glClearColor(0f, 0f, 0f, 0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        drawTo(input, fromBitmap);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        return outputTexture;
    }

    /** Draws input to the current target and viewport. */
    public void drawTo(int input, boolean fromBitmap) {
        setTextureCoords(this, fromBitmap);
        draw(input);
    }

    /** Points filter's texture coordinates at a bitmap texture or at a framebuffer texture. */
    public static void setTextureCoords(BaseFilter filter, boolean fromBitmap) {
        filter.textureBuffer.position(0);
        filter.textureBuffer.put(fromBitmap ? BITMAP_COORDS : TEXTURE_COORDS);
        filter.textureBuffer.position(0);
    }

    private void createFramebuffer(int width, int height) {
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        outputTexture = ids[0];
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, outputTexture);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glGenFramebuffers(1, ids, 0);
        framebuffer = ids[0];
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, outputTexture, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        outputWidth = width;
        outputHeight = height;
    }

    private void deleteFramebuffer() {
        if (framebuffer != 0) {
            GLES20.glDeleteFramebuffers(1, new int[]{framebuffer}, 0);
            GLES20.glDeleteTextures(1, new int[]{outputTexture}, 0);
            framebuffer = 0;
            outputTexture = 0;
        }
    }

    /** Frees the program and the framebuffer; GL thread only. */
    @Override
    public void destroy() {
        super.destroy();
        deleteFramebuffer();
    }
}
