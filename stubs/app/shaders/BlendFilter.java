package app.shaders;

/**
 * Stand-in for a GPUImage internal (a two-input filter's second texture), which cannot be had as
 * such: R8 merged this library-internal runnable into the app's dispatch class (app.measurement.tasks.MeasurementTask); the real library runs its own copy, so nothing in the app reaches this one.
 * textureId is -1 until the second bitmap is loaded.
 */
public class BlendFilter {
    public int textureId = -1;
}
