package app.render.source;

import android.graphics.Bitmap;

import com.privotra.photoeditor.remover.module.ezfilter.core.environment.SurfaceFitView;

import app.imageload.AbstractLoader;
import input.RenderInput;
import pipeline.RenderState;

/**
 * Renders a bitmap on a SurfaceFitView through the filter passes added to filters (a list of
 * RenderStep). Built with method 9, so the loader keeps that list and a main-thread handler.
 */
public final class BitmapRenderer extends AbstractLoader {
    public Bitmap bitmap;
    /** The filter passes, in order; the same list the loader adds to the pipeline. */
    public final Object filters;

    public BitmapRenderer(int method, int flags) {
        super(method, flags);
        this.filters = resource;
    }

    /** Replaces the view's pipeline with this bitmap and filters and returns the pipeline. */
    public RenderState render(SurfaceFitView view) {
        return attachToView(view);
    }

    @Override
    public RenderInput createRenderer() {
        return new RenderInput(bitmap);
    }

    @Override
    public float getAspectRatio() {
        return bitmap.getWidth() / (float) bitmap.getHeight();
    }

    /** Nothing is loaded in the background: the bitmap is already in memory. */
    @Override
    public Object loadInBackground(Object source) {
        return bitmap;
    }

    @Override
    public void onPostExecute(Object result) {
        if (result instanceof Bitmap) {
            bitmap = (Bitmap) result;
        }
    }
}
