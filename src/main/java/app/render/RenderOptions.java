package app.render;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.opengl.GLES20;

import com.applovin.impl.U2_2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

import app.helper.EditorHelper;
import pipeline.RenderState;
import shaders.ShaderRender;

/**
 * A request to capture the output of one pipeline stage as a bitmap. Once submitted to a layer and
 * added to the pipeline's pendingRequests, the next frame draws that stage into an offscreen
 * framebuffer of width x height (the stage's own size when not exactSize or no size is set),
 * reads it back, turns it by rotation quarter turns and hands it to callback.
 * callback is either an EditorHelper or a U2_2 (state, EditorHelper, layer, this request).
 * Two requests are equal when they ask for the same picture.
 */
public final class RenderOptions {
    public Bitmap.Config config = Bitmap.Config.ARGB_8888;
    public boolean exactSize;
    public int width;
    public int height;
    /** Captured through a framebuffer of its own, not read from the view. */
    public boolean offscreen;
    public Object callback;
    /** Quarter turns, clockwise. */
    public int rotation;
    /** The stage this request captures; set by RenderLayer.submit. */
    public RenderLayer layer;

    /** Readies the request for a new submission: no stage yet, no negative size. */
    public void prepare() {
        layer = null;
        if (width < 0) {
            width = 0;
        }
        if (height < 0) {
            height = 0;
        }
    }

    /**
     * GL thread: draws texture (the stage's output, sourceWidth x sourceHeight) into a
     * framebuffer and returns it as a bitmap.
     */
    public Bitmap capture(int texture, boolean fromBitmap, int sourceWidth, int sourceHeight) {
        int w = sourceWidth;
        int h = sourceHeight;
        if (width > 0 && height > 0) {
            if (exactSize) {
                w = width;
                h = height;
            } else {
                // Fitted inside width x height with the stage's aspect ratio.
                float scale = Math.min(width / (float) sourceWidth, height / (float) sourceHeight);
                w = Math.max(1, Math.round(sourceWidth * scale));
                h = Math.max(1, Math.round(sourceHeight * scale));
            }
        }
        ShaderRender copy = new ShaderRender();
        copy.renderToTexture(texture, fromBitmap, w, h);
        ByteBuffer pixels = ByteBuffer.allocateDirect(w * h * 4).order(ByteOrder.nativeOrder());
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, copy.framebuffer);
        GLES20.glReadPixels(0, 0, w, h, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        copy.destroy();
        pixels.position(0);
        Bitmap read = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        read.copyPixelsFromBuffer(pixels);
        // Framebuffer rows come bottom up.
        Matrix matrix = new Matrix();
        matrix.preScale(1f, -1f);
        matrix.postRotate((rotation % 4) * 90f);
        Bitmap result = Bitmap.createBitmap(read, 0, 0, w, h, matrix, true);
        if (result != read) {
            read.recycle();
        }
        if (config != null && config != Bitmap.Config.ARGB_8888) {
            Bitmap converted = result.copy(config, false);
            result.recycle();
            result = converted;
        }
        return result;
    }

    /** Hands the captured bitmap to the callback, after the request left the pending list. */
    public void deliver(Bitmap bitmap) {
        Object target = callback;
        if (target instanceof U2_2) {
            U2_2 state = (U2_2) target;
            if (state.f instanceof RenderState) {
                List pending = ((RenderState) state.f).pendingRequests;
                synchronized (pending) {
                    pending.remove(this);
                }
            }
            target = state.d;
        }
        if (target instanceof EditorHelper) {
            ((EditorHelper) target).accept(bitmap);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RenderOptions)) {
            return false;
        }
        RenderOptions o = (RenderOptions) other;
        return config == o.config && exactSize == o.exactSize && width == o.width && height == o.height
                && offscreen == o.offscreen && rotation == o.rotation;
    }

    @Override
    public int hashCode() {
        int h = config == null ? 0 : config.hashCode();
        h = 31 * h + (exactSize ? 1 : 0);
        h = 31 * h + width;
        h = 31 * h + height;
        h = 31 * h + (offscreen ? 1 : 0);
        return 31 * h + rotation;
    }
}
