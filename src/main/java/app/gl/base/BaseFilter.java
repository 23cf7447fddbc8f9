package app.gl.base;

import android.opengl.GLES20;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Base of the GL filters: one shader program that draws an input texture over a full-screen quad.
 * Subclasses look up their own uniforms in onInit (programHandle is linked by then), advance
 * their animation state in onUpdate (once per frame, before drawing) and upload their uniforms in
 * onDraw (the program is in use then). Without shaders of its own it draws the texture unchanged.
 */
public class BaseFilter {
    public static final String DEFAULT_VERTEX_SHADER = "attribute vec4 position;\n"
            + "attribute vec2 inputTextureCoordinate;\n"
            + "varying vec2 textureCoordinate;\n"
            + "void main() {\n"
            + "    gl_Position = position;\n"
            + "    textureCoordinate = inputTextureCoordinate;\n"
            + "}";
    public static final String DEFAULT_FRAGMENT_SHADER = "precision mediump float;\n"
            + "varying vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "void main() {\n"
            + "    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n"
            + "}";

    private static final float[] QUAD = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    private static final float[] TEXTURE_COORDS = {0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f};

    public String vertexShader = DEFAULT_VERTEX_SHADER;
    public String fragmentShader = DEFAULT_FRAGMENT_SHADER;

    public int programHandle;
    public int positionHandle;
    public int textureCoordinateHandle;
    public int inputTextureHandle;
    public int width;
    public int height;
    public boolean initialized;

    public final FloatBuffer vertexBuffer = floatBuffer(QUAD);
    public final FloatBuffer textureBuffer = floatBuffer(TEXTURE_COORDS);

    public BaseFilter() {
    }

    public BaseFilter(String vertexShader, String fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    public void setFragmentShader(String fragmentShader) {
        this.fragmentShader = fragmentShader;
        initialized = false;
    }

    /** Compiles and links the program on the GL thread, then lets the subclass look up uniforms. */
    public final void init() {
        programHandle = loadProgram(vertexShader, fragmentShader);
        onInit();
        initialized = true;
    }

    public void onInit() {
        positionHandle = GLES20.glGetAttribLocation(programHandle, "position");
        textureCoordinateHandle = GLES20.glGetAttribLocation(programHandle, "inputTextureCoordinate");
        inputTextureHandle = GLES20.glGetUniformLocation(programHandle, "inputImageTexture");
    }

    /** Called once per frame before drawing: animated filters advance their time here. */
    public void onUpdate() {
    }

    /** Called with the program in use, before the quad is drawn: upload uniforms here. */
    public void onDraw() {
    }

    public void onOutputSizeChanged(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Draws textureId through this filter into the currently bound framebuffer. */
    public void draw(int textureId) {
        if (!initialized) {
            init();
        }
        onUpdate();
        GLES20.glUseProgram(programHandle);
        vertexBuffer.position(0);
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glEnableVertexAttribArray(positionHandle);
        textureBuffer.position(0);
        GLES20.glVertexAttribPointer(textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        GLES20.glEnableVertexAttribArray(textureCoordinateHandle);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glUniform1i(inputTextureHandle, 0);
        onDraw();
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(textureCoordinateHandle);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    public void destroy() {
        if (initialized) {
            GLES20.glDeleteProgram(programHandle);
            initialized = false;
        }
    }

    public static int loadProgram(String vertexSource, String fragmentSource) {
        int vertex = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        int fragment = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertex);
        GLES20.glAttachShader(program, fragment);
        GLES20.glLinkProgram(program);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        if (status[0] == 0) {
            Log.e("BaseFilter", "link failed: " + GLES20.glGetProgramInfoLog(program));
        }
        GLES20.glDeleteShader(vertex);
        GLES20.glDeleteShader(fragment);
        return program;
    }

    public static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            Log.e("BaseFilter", "compile failed: " + GLES20.glGetShaderInfoLog(shader));
        }
        return shader;
    }

    private static FloatBuffer floatBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
