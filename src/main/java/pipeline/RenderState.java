package pipeline;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.util.ArrayList;

import app.render.RenderOptions;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import shaders.ShaderRender;

/**
 * The renderer of a SurfaceFitView: each frame draws sourceRender through the filter passes in
 * shaderRenders (each into its own texture, at the source's size) and then through endRenders
 * onto the view. Renders are added and removed from any thread; GL resources of removed ones are
 * freed on the GL thread at the next frame.
 */
public class RenderState implements GLSurfaceView.Renderer {
    public SourceRender sourceRender;
    public final ArrayList sourceRenders = new ArrayList();
    public final ArrayList shaderRenders = new ArrayList();
    public final ArrayList endRenders = new ArrayList();
    public final ArrayList extraRenders = new ArrayList();
    /** The filter passes as stages a capture can be taken from (the same list as shaderRenders). */
    public final ArrayList layers = shaderRenders;
    /** The source as the first stage; set with sourceRender by the view, null when released. */
    public SourceRender baseLayer;
    /** Bitmap captures (RenderOptions) waiting for the next frame. */
    public final ArrayList pendingRequests = new ArrayList();
    /** Size of the view drawn to. */
    public int width;
    public int height;
    /** Set once the pipeline has its renders; nothing is drawn before. */
    public boolean started;
    private final ArrayList pendingDestroy = new ArrayList();

    /** Frees the GL resources of render (a SourceRender or ShaderRender) on the GL thread. */
    public void destroyRender(Object render) {
        if (render == null) {
            return;
        }
        synchronized (pendingDestroy) {
            pendingDestroy.add(render);
        }
    }

    /** Applies a new width and height to the passes that draw onto the view. */
    public void updateSize() {
        synchronized (endRenders) {
            for (Object render : endRenders) {
                ((ShaderRender) render).onOutputSizeChanged(width, height);
            }
        }
    }

    /** Removes every filter pass and end pass. */
    public void clearRenders() {
        synchronized (shaderRenders) {
            for (Object render : shaderRenders) {
                destroyRender(render);
            }
            shaderRenders.clear();
        }
        synchronized (endRenders) {
            for (Object render : endRenders) {
                destroyRender(render);
            }
            endRenders.clear();
        }
    }

    public void addEndRender(EndRender render) {
        synchronized (endRenders) {
            endRenders.add(render);
        }
    }

    public void addStep(RenderStep step) {
        synchronized (shaderRenders) {
            shaderRenders.add(step);
        }
    }

    /** Stops drawing and frees the source and every pass. */
    public void release() {
        started = false;
        synchronized (this) {
            if (sourceRender != null) {
                sourceRender.release();
                destroyRender(sourceRender);
                sourceRender = null;
            }
            baseLayer = null;
        }
        clearRenders();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(0f, 0f, 0f, 0f);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        this.width = width;
        this.height = height;
        updateSize();
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        synchronized (pendingDestroy) {
            for (Object render : pendingDestroy) {
                if (render instanceof ShaderRender) {
                    ((ShaderRender) render).destroy();
                } else if (render instanceof SourceRender) {
                    ((SourceRender) render).destroy();
                }
            }
            pendingDestroy.clear();
        }
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glViewport(0, 0, width, height);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        SourceRender source;
        synchronized (this) {
            source = sourceRender;
        }
        if (!started || source == null || source.released) {
            return;
        }
        int texture = source.getTexture();
        if (texture == 0) {
            return;
        }
        boolean fromBitmap = true;
        serveRequests(source, texture, true, source.width, source.height);
        synchronized (shaderRenders) {
            for (Object render : shaderRenders) {
                texture = ((ShaderRender) render).renderToTexture(texture, fromBitmap, source.width, source.height);
                fromBitmap = false;
                serveRequests(render, texture, false, source.width, source.height);
            }
        }
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glViewport(0, 0, width, height);
        synchronized (endRenders) {
            for (Object render : endRenders) {
                ((ShaderRender) render).drawTo(texture, fromBitmap);
            }
        }
    }

    /** Captures texture, the output of stage, for each pending request submitted to it. */
    private void serveRequests(Object stage, int texture, boolean fromBitmap, int width, int height) {
        ArrayList served = new ArrayList();
        synchronized (pendingRequests) {
            for (Object request : pendingRequests) {
                if (((RenderOptions) request).layer == stage) {
                    served.add(request);
                }
            }
        }
        for (Object request : served) {
            RenderOptions options = (RenderOptions) request;
            options.deliver(options.capture(texture, fromBitmap, width, height));
        }
        if (!served.isEmpty()) {
            synchronized (pendingRequests) {
                pendingRequests.removeAll(served);
            }
        }
    }
}
