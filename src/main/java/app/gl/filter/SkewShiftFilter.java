/*
 * Keeps shared static x/y offsets that each update resets to half the image width and height, and
 * uploads them with the image size as float uniforms on each draw.
 */
package app.gl.filter;

import android.opengl.GLES20;

import app.gl.base.BaseFilter;
import app.measurement.tasks.ImageSize;

// Passes a fixed x/y offset and the image size to the shader.
public final class SkewShiftFilter extends BaseFilter {
    /**
     * Static, so every instance reads and writes the same offset.
     */
    public static float offsetX = 0;
    /**
     * Computed once when the class loads, so a later change to ImageSize.width does not move it; a
     * width of 1080 gives 540.
     */
    public static float defaultX = ImageSize.width / 2.0F;
    public static float offsetY = 0;
    public static float defaultY = ImageSize.height / 2.0F;
    public String xUniformName;
    public String yUniformName;

    public int widthLocation;
    public int heightLocation;
    public int xLocation;
    public int yLocation;

    @Override
    public final void onInit() {
        super.onInit();

        // The uniform names are read here, so assign them before onInit runs.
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
    public final void onUpdate(){ // Resets the offsets to their defaults.
        super.onUpdate();

        // Overwrites any offset set from outside, so a custom value lasts only until the next
        // update.
        offsetX = defaultX;
        offsetY = defaultY;
    }
}
