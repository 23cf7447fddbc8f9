/*
 * Takes its size from the bitmap at construction, but waits for getTexture to upload, which must
 * run on a thread with a current GL context.
 */
package input;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import pipeline.SourceRender;

/** A pipeline source made from a bitmap, uploaded to a texture the first time it is drawn. */
public class RenderInput extends SourceRender {
    public Bitmap bitmap;

    /**
     * The bitmap must not be null here, because its size is read at once.
     */
    public RenderInput(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
    }

    @Override
    public int getTexture() {
        // A texture id of 0 means nothing has been uploaded yet; with a null or recycled bitmap
        // there is no upload and 0 is returned.
        if (texture == 0 && bitmap != null && !bitmap.isRecycled()) {
            int[] ids = new int[1];
            GLES20.glGenTextures(1, ids, 0);
            texture = ids[0];
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
            // Unbinds the texture so that later GL calls cannot change it.
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        }
        return texture;
    }
}
