package app.gl.core;

import app.gl.base.BaseFilter;
import pipeline.RenderStep;
import shaders.ShaderRender;

/**
 * A filter pass for a picture render pipeline. Built empty it passes the picture through
 * unchanged; built with a filter it draws the picture through that filter's shader. fitMode is how
 * the picture is fitted to the output, as the caller set it.
 */
public class ImageFilter extends RenderStep {
    public Object fitMode;
    public final BaseFilter filter;

    public ImageFilter() {
        this.filter = null;
    }

    public ImageFilter(BaseFilter filter) {
        this.filter = filter;
    }

    @Override
    public void drawTo(int input, boolean fromBitmap) {
        if (filter == null) {
            super.drawTo(input, fromBitmap);
            return;
        }
        ShaderRender.setTextureCoords(filter, fromBitmap);
        filter.draw(input);
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        if (filter != null) {
            filter.onOutputSizeChanged(width, height);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (filter != null) {
            filter.destroy();
        }
    }
}
