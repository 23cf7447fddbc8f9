package app.gl.filter;

import android.opengl.GLES20;

import app.gl.base.BaseFilter;
import app.measurement.tasks.ImageSize;

// Passes a time-driven angle, a fixed x/y offset and the image size to the shader.
public final class RotatingSwirlFilter extends BaseFilter {
    public static float offsetX = 0; // Holds the offset for x
    /**
     * Taken from ImageSize.width when the class is initialized, e.g. 1080 gives 540.0; later size
     * changes are not seen.
     */
    public static float defaultX = ImageSize.width / 2.0F; // Holds the default x offset
    public static float offsetY = 0; // Holds the offset for y
    public static float defaultY = ImageSize.height / 2.0F; // Holds the default y offset
    public String xUniformName; // Name of the x offset uniform
    public String yUniformName; // Name of the y offset uniform
    public String angleUniformName; // Name of the angle uniform

    public long startTime; // Holds the time the current period started
    public long elapsedMillis; // Holds the time in milliseconds since the period started
    public float angle; // Holds the angle in radians

    public int xLocation; // Holds the location of the xOffset uniform in the current shader program
    public int yLocation; // Holds the location of the yOffset uniform in the current shader program
    public int widthLocation;
    public int heightLocation;
    public int angleLocation; // Holds the location of the angle uniform in the current shader program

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
    public final void onUpdate(){ // Advances the angle with time; the period restarts after 2 s.
        super.onUpdate();

        // startTime starts at 0, so the first call begins the period at the current time.
        if(startTime == 0){
            startTime = System.currentTimeMillis();
        }
        elapsedMillis = System.currentTimeMillis() - startTime;

        if(elapsedMillis > 2000){
            startTime = System.currentTimeMillis();
        }

        // This is 0.2π rad per second, so 1000 ms gives about 0.628 rad. This call keeps its
        // pre-reset elapsedMillis, so the peak is just over 1.257 rad at 2000 ms.
        angle = ((elapsedMillis / 1000f) * (2f * 3.14159f) * 0.1f);
        offsetX = defaultX;
        offsetY = defaultY;
    }
}
