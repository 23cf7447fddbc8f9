package com.privotra.photoeditor.remover.module.ezfilter.core.environment;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.View;

import input.RenderInput;
import layout.AspectLayout;
import pipeline.RenderState;

/**
 * GL view that shows a render pipeline (RenderState) and sizes itself to the aspect ratio in
 * aspectLayout, fitted inside the space it is given. It draws when asked (requestRender) unless
 * set to draw continuously.
 */
public class SurfaceFitView extends GLSurfaceView {
    public final RenderState pipeline;
    public final AspectLayout aspectLayout = new AspectLayout();

    public SurfaceFitView(Context context) {
        this(context, null);
    }

    public SurfaceFitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEGLContextClientVersion(2);
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        pipeline = new RenderState();
        setRenderer(pipeline);
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    public RenderState getRenderPipeline() {
        return pipeline;
    }

    /** Makes input the picture the pipeline draws from. */
    public void setRenderSource(RenderInput input) {
        synchronized (pipeline) {
            pipeline.sourceRender = input;
            pipeline.baseLayer = input;
        }
        requestRender();
    }

    public int getPreviewWidth() {
        return getWidth();
    }

    public int getPreviewHeight() {
        return getHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (aspectLayout.aspect <= 0) {
            return;
        }
        int[] size = aspectLayout.fit(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(size[0], size[1]);
    }
}
