package app.gl.filter;

import android.opengl.GLES20;

import app.gl.texture.TextureFilter;
import app.measurement.tasks.ImageSize;
import app.photoeditor.callbacks.BaseActivity;

import com.google.android.gms.internal.ads.yq;

// Texture filter that passes a fixed x/y offset and the image size to the shader.
public final class MixTextureFilter extends TextureFilter {
    public static float offsetX = 0; // Holds the x offset
    /**
     * Computed once at class initialization from ImageSize.width, e.g. 1080 gives 540.0; it is not
     * final, so outside code may change what onUpdate restores.
     */
    public static float defaultX = ImageSize.width / 2.0F; // Holds the default x offset
    public static float offsetY = 0; // Holds the y offset
    public static float defaultY = ImageSize.height / 2.0F; // Holds the default y offset
    public String xUniformName; // Name of the x offset uniform
    public String yUniformName; // Name of the y offset uniform

    /**
     * final fixes only the array reference; its element can still be replaced.
     */
    public static final String[] textureResources = new String[]{yq.i(3).concat("2131165318")}; // Texture resource path

    public int widthLocation;   // Holds the location of the width uniform in the current shader program
    public int heightLocation;  // Holds the location of the height uniform in the current shader program
    public int xLocation; // Holds the location of the x uniform in the current shader program
    public int yLocation; // Holds the location of the y uniform in the current shader program

    public MixTextureFilter(BaseActivity ctx, String[] vS){
        super(ctx, vS);
    }

    /**
     * The uniform names must be set before onInit runs; a name absent from the shader gives -1,
     * which glUniform1f ignores.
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
