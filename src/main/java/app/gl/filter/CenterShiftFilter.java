package app.gl.filter;

import android.opengl.GLES20;

import app.gl.base.BaseFilter;
import app.measurement.tasks.ImageSize;

/**
 * Shift effect around a centre the user can move by touch (defaultX, defaultY in image pixels):
 * uploads that centre and the image size to the shader.
 */
public final class CenterShiftFilter extends BaseFilter {
    /** The centre uploaded at the next draw; reset to the default centre on every update. */
    public static float offsetX = 0;
    public static float offsetY = 0;
    /** The centre, the middle of the picture until the user moves it. */
    public static float defaultX = ImageSize.width / 2.0F;
    public static float defaultY = ImageSize.height / 2.0F;
    public String xUniformName;
    public String yUniformName;

    public int xLocation;
    public int yLocation;
    public int widthLocation;
    public int heightLocation;

    @Override
    public final void onInit() {
        super.onInit();
        xLocation = GLES20.glGetUniformLocation(programHandle, xUniformName);
        yLocation = GLES20.glGetUniformLocation(programHandle, yUniformName);
        widthLocation = GLES20.glGetUniformLocation(programHandle, "width");
        heightLocation = GLES20.glGetUniformLocation(programHandle, "height");
    }

    @Override
    public final void onDraw() {
        super.onDraw();
        GLES20.glUniform1f(xLocation, offsetX);
        GLES20.glUniform1f(yLocation, offsetY);
        GLES20.glUniform1f(widthLocation, ImageSize.width);
        GLES20.glUniform1f(heightLocation, ImageSize.height);
    }

    @Override
    public final void onUpdate() {
        super.onUpdate();
        offsetX = defaultX;
        offsetY = defaultY;
    }
}
