package com.privotra.gpuimage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import com.privotra.gpuimage.nativePort.CGEImageHandler;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The surface the filter engine renders the editor's image into. The engine here is the plain
 * stand-in CGEImageHandler (stubs/), which renders nothing: the GL side of this view only clears
 * its translucent surface, so the image view under it stays visible. What does not need GL is
 * real: the image handler made when the surface is created, the image and filter handed to it,
 * the display mode and the viewport computed from the image and view sizes.
 */
public class ImageGLSurfaceView extends GLSurfaceView implements GLSurfaceView.Renderer {

    /** How the image is fitted into the view when the viewport is computed. */
    public enum DisplayMode {
        DISPLAY_SCALE_TO_FILL,
        DISPLAY_ASPECT_FILL,
        DISPLAY_ASPECT_FIT
    }

    /** Where the image is drawn inside the view, in pixels. */
    public static class Viewport {
        public int x;
        public int y;
        public int width;
        public int height;
    }

    /** Called on the GL thread once the surface and its image handler exist. */
    public interface OnSurfaceCreatedCallback {
        void surfaceCreated();
    }

    protected CGEImageHandler imageHandler;
    protected final Viewport renderViewport = new Viewport();
    protected DisplayMode displayMode = DisplayMode.DISPLAY_SCALE_TO_FILL;
    protected OnSurfaceCreatedCallback surfaceCreatedCallback;
    protected int viewWidth;
    protected int viewHeight;
    protected int imageWidth;
    protected int imageHeight;

    public ImageGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEGLContextClientVersion(2);
        setEGLConfigChooser(8, 8, 8, 8, 8, 0);
        getHolder().setFormat(PixelFormat.RGBA_8888);
        setRenderer(this);
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    public CGEImageHandler getImageHandler() {
        return imageHandler;
    }

    public Viewport getRenderViewport() {
        return renderViewport;
    }

    public void setDisplayMode(DisplayMode mode) {
        displayMode = mode;
        calcViewport();
        requestRender();
    }

    /** The callback runs when the surface is created, or at once on the GL thread if it already is. */
    public void setSurfaceCreatedCallback(OnSurfaceCreatedCallback callback) {
        surfaceCreatedCallback = callback;
        if (imageHandler != null && callback != null) {
            queueEvent(callback::surfaceCreated);
        }
    }

    public void setImageBitmap(final Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        imageWidth = bitmap.getWidth();
        imageHeight = bitmap.getHeight();
        calcViewport();
        queueEvent(() -> {
            if (imageHandler == null) {
                return;
            }
            imageHandler.initWithBitmap(bitmap);
            requestRender();
        });
    }

    public void setFilterWithConfig(final String config) {
        queueEvent(() -> {
            if (imageHandler == null) {
                return;
            }
            imageHandler.setFilterWithConfig(config);
            imageHandler.processFilters();
            requestRender();
        });
    }

    public void setFilterIntensity(final float intensity) {
        queueEvent(() -> {
            if (imageHandler == null) {
                return;
            }
            imageHandler.setFilterIntensity(intensity);
            imageHandler.processFilters();
            requestRender();
        });
    }

    /**
     * Scale-to-fill uses the whole view. Aspect fit scales the image by the smaller of the two
     * view/image ratios and aspect fill by the larger, centred: a 200x100 image in a 100x100 view
     * gives 100x50 at y 25 (fit) or 200x100 at x -50 (fill).
     */
    protected void calcViewport() {
        // Until the GL surface reports its size, the view's own size stands for it.
        int viewWidth = this.viewWidth > 0 ? this.viewWidth : getWidth();
        int viewHeight = this.viewHeight > 0 ? this.viewHeight : getHeight();
        if (displayMode == DisplayMode.DISPLAY_SCALE_TO_FILL || imageWidth <= 0 || imageHeight <= 0
                || viewWidth <= 0 || viewHeight <= 0) {
            renderViewport.x = 0;
            renderViewport.y = 0;
            renderViewport.width = viewWidth;
            renderViewport.height = viewHeight;
            return;
        }
        float scaleX = viewWidth / (float) imageWidth;
        float scaleY = viewHeight / (float) imageHeight;
        float scale = displayMode == DisplayMode.DISPLAY_ASPECT_FILL ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY);
        int width = Math.round(imageWidth * scale);
        int height = Math.round(imageHeight * scale);
        renderViewport.x = (viewWidth - width) / 2;
        renderViewport.y = (viewHeight - height) / 2;
        renderViewport.width = width;
        renderViewport.height = height;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        calcViewport();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(0f, 0f, 0f, 0f);
        imageHandler = new CGEImageHandler();
        if (surfaceCreatedCallback != null) {
            surfaceCreatedCallback.surfaceCreated();
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        viewWidth = width;
        viewHeight = height;
        calcViewport();
        requestRender();
    }

    /** The stand-in engine renders nothing, so a frame is only a clear to transparent. */
    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glViewport(0, 0, viewWidth, viewHeight);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }
}
