package app.gl.filter;

import android.opengl.GLES20;

import app.gl.texture.TextureFilter;
import app.photoeditor.callbacks.BaseActivity;

import com.google.android.gms.internal.ads.yq;

// Texture filter that feeds a fixed value to the shader's u_mix uniform.
public final class MixUniformFilter extends TextureFilter {
    public static final float mixValue = 1.0F; // Value written to u_mix
    /**
     * final fixes only the array reference; its single element can still be replaced at run time.
     */
    public static final String[] texturePaths = {yq.i(2).concat("ezfilter/bw.png")}; // Mask texture path

    public int mixLocation; // Holds the location of the u_mix uniform in the current shader program.

    @Override
    public final void onInit() { // Looks up the uniform location once the program exists.
        super.onInit();
        mixLocation = GLES20.glGetUniformLocation(programHandle, "u_mix");
    }

    /**
     * If u_mix is absent from the shader, its location is -1 and glUniform1f ignores the upload
     * without error.
     */
    @Override
    public final void onDraw() { // Uploads the uniform value before drawing.
        super.onDraw();
        GLES20.glUniform1f(mixLocation, mixValue);
    }

    public MixUniformFilter(BaseActivity ctx, String[] vShader){
        super(ctx, vShader);
    }
}
