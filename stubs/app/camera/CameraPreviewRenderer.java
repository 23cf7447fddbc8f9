package app.camera;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;

/**
 * Stand-in for a GPUImage internal (its renderer's camera preview state), which cannot be had as
 * such: R8 merged this library-internal runnable into the app's dispatch class (app.measurement.tasks.MeasurementTask); the real library runs its own copy, so nothing in the app reaches this one.
 * surfaceTexture receives the preview, program draws it at width x height.
 */
public class CameraPreviewRenderer implements Camera.PreviewCallback {
    public SurfaceTexture surfaceTexture;
    public app.shaders.ShaderProgram program;
    public int width;
    public int height;

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
    }
}
