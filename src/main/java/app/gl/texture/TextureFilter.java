/*
 * Decodes the extra images when constructed, turns them into GL textures in onInit, and binds them
 * for each draw, so onInit must run with a GL context current before onDraw. The three arrays run
 * in parallel, one slot per path. destroy deletes the textures and then hands over to the base
 * filter.
 */
package app.gl.texture;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import app.gl.base.BaseFilter;
import app.util.BitmapScaler;

/**
 * A filter with extra input textures (masks, overlays) loaded from paths, as BitmapScaler reads
 * them (asset, file or resource). They are bound to texture units 1..n as the shader's
 * inputImageTexture2, inputImageTexture3...
 */
public class TextureFilter extends BaseFilter {
    public final Bitmap[] bitmaps;
    public final int[] textureIds;
    public final int[] textureLocations;

    /**
     * Each path is decoded here, before any GL work; a path that decodes to null still gets a
     * texture slot.
     */
    public TextureFilter(Context context, String[] paths) {
        bitmaps = new Bitmap[paths.length];
        for (int i = 0; i < paths.length; i++) {
            bitmaps[i] = BitmapScaler.decodeBitmapFromPath(context, paths[i]);
        }
        textureIds = new int[paths.length];
        textureLocations = new int[paths.length];
    }

    @Override
    public void onInit() {
        super.onInit();
        GLES20.glGenTextures(textureIds.length, textureIds, 0);
        for (int i = 0; i < textureIds.length; i++) {
            // Slot i feeds the sampler named with i + 2: path 0 goes to inputImageTexture2.
            textureLocations[i] = GLES20.glGetUniformLocation(programHandle, "inputImageTexture" + (i + 2));
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[i]);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            // A null or recycled bitmap leaves its texture with no image data.
            if (bitmaps[i] != null && !bitmaps[i].isRecycled()) {
                GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmaps[i], 0);
            }
        }
        // Unbinds so that later texture calls cannot change the last texture set up here.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    @Override
    public void onDraw() {
        super.onDraw();
        for (int i = 0; i < textureIds.length; i++) {
            // Unit 0 is skipped: slot 0 uses GL_TEXTURE1 and its sampler is given 1.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE1 + i);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[i]);
            GLES20.glUniform1i(textureLocations[i], i + 1);
        }
        // Makes unit 0 active again, so later binds go to unit 0.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
    }

    @Override
    public void destroy() {
        // The texture ids are filled only in onInit, so deletion is skipped unless the filter was
        // initialized.
        if (initialized) {
            GLES20.glDeleteTextures(textureIds.length, textureIds, 0);
        }
        super.destroy();
    }
}
