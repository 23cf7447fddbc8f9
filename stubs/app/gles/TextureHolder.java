package app.gles;

/**
 * Stand-in for GPUImage's renderer as app.core.DispatchRunnable case 18 reads it: the id of the
 * texture it draws (-1 when none), which the served GPUImageRenderer keeps private. Nothing in the
 * app builds that case.
 */
public class TextureHolder {
    public int textureId = -1;
}
