package app.gl.filter;

import android.opengl.GLES20;

import app.gl.base.BaseFilter;
import app.measurement.tasks.ImageSize;

// Passes a fixed x/y offset and the image size to the shader.
public final class CenterHoldFilter extends BaseFilter {
    /**
     * Static, shared by every instance; an outside write lasts only until the next onUpdate.
     */
    public static float offsetX = 0; // Stores the offset for the x direction
    /**
     * final and fixed at class initialization from ImageSize.width, e.g. 1080 gives 540.0; nothing
     * can reassign it, so onUpdate always restores this value.
     */
    public static final float defaultX = ImageSize.width / 2.0F; // Stores the default x offset
    public static float offsetY = 0; // Stores the offset for the y direction
    public static final float defaultY = ImageSize.height / 2.0F; // Stores the default y offset
    public String xUniformName; // Name of the x offset uniform
    public String yUniformName; // Name of the y offset uniform

    public int widthLocation; // Holds the location of the width uniform in the current shader program
    public int heightLocation; // Holds the location of the height uniform in the current shader program
    public int xLocation; // Holds the location of the x uniform in the current shader program
    public int yLocation; // Holds the location of the y uniform in the current shader program

    /**
     * A name absent from the shader gives location -1, which glUniform1f ignores without error.
     */
    @Override
    public final void onInit() { // Looks up the uniform locations once the program exists.
        super.onInit();

        xLocation = GLES20.glGetUniformLocation(programHandle, xUniformName);
        yLocation = GLES20.glGetUniformLocation(programHandle, yUniformName);
        widthLocation = GLES20.glGetUniformLocation(programHandle,"width");
        heightLocation = GLES20.glGetUniformLocation(programHandle,"height");
    }

    @Override
    public final void onDraw() { // Uploads the uniform values before drawing.
        super.onDraw();

        GLES20.glUniform1f(xLocation, offsetX);
        GLES20.glUniform1f(yLocation, offsetY);
        GLES20.glUniform1f(widthLocation, ImageSize.width);
        GLES20.glUniform1f(heightLocation, ImageSize.height);
    }

    @Override
    public final void onUpdate(){ // Resets the offsets to their defaults.
        super.onUpdate();

        offsetX = defaultX;
        offsetY = defaultY;
    }
}
