package app.gl.filter;

import android.opengl.GLES20;

import app.gl.base.BaseFilter;
import app.measurement.tasks.ImageSize;

// Passes a time-driven angle, a fixed x/y offset and the image size to the shader.
public final class SlowSpinFilter extends BaseFilter {
    public static float offsetX = 0; // This variable holds the offset for the x direction
    public static float offsetY = 0; // This variable holds the offset for the y direction
    /**
     * Fixed at class initialization from ImageSize.width, e.g. 1080 gives 540.0; onUpdate copies
     * it into the shared static offsetX on every call.
     */
    public static float defaultX = ImageSize.width / 2.0F; // This variable holds the default x offset
    public static float defaultY = ImageSize.height / 2.0F; // This variable holds the default y offset
    public String xUniformName; // Name of the x offset uniform
    public String yUniformName; // Name of the y offset uniform
    public String angleUniformName; // Name of the angle uniform

    public long startTime; // This variable holds the time the current period started
    public long elapsedMillis; // This variable holds the time in milliseconds since the period started
    public float angle; // This variable holds the angle in radians

    public int xLocation; // This variable holds the location of the xOffset uniform in the current shader program
    public int yLocation; // This variable holds the location of the yOffset uniform in the current shader program
    public int widthLocation;
    public int heightLocation;
    public int angleLocation; // This variable holds the location of the angle uniform in the current shader program

    @Override
    public final void onInit() { // Looks up the uniform locations once the program exists.
        super.onInit();

        angleLocation = GLES20.glGetUniformLocation(programHandle, angleUniformName);
        xLocation = GLES20.glGetUniformLocation(programHandle, xUniformName);
        yLocation = GLES20.glGetUniformLocation(programHandle, yUniformName);
        widthLocation = GLES20.glGetUniformLocation(programHandle,"width");
        heightLocation = GLES20.glGetUniformLocation(programHandle,"height");
    }

    @Override
    public final void onDraw() { // Uploads the uniform values before drawing.
        super.onDraw();

        GLES20.glUniform1f(angleLocation, angle);
        GLES20.glUniform1f(xLocation, offsetX);
        GLES20.glUniform1f(yLocation, offsetY);
        GLES20.glUniform1f(widthLocation, ImageSize.width);
        GLES20.glUniform1f(heightLocation, ImageSize.height);
    }

    @Override
    public final void onUpdate(){
        super.onUpdate();

        // startTime starts at 0, so the first call starts the period here.
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
        }
        elapsedMillis = System.currentTimeMillis() - startTime;

        // The divisor of 500 doubles the rate to 0.4π rad per second, so by 50000 ms the angle
        // reaches about 62.83 rad, ten full turns. This call still uses the pre-reset
        // elapsedMillis.
        if(elapsedMillis > 50000){
            startTime = System.currentTimeMillis();
        }

        // Angle advances with time; the period restarts after 50 s.
        angle = ((elapsedMillis / 500f) * (2f * 3.14159f) * 0.1f);
        offsetX = defaultX;
        offsetY = defaultY;
    }
}
