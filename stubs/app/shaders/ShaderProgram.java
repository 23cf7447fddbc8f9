package app.shaders;

/**
 * Stand-in for a GPUImage internal (a filter's GL program), which cannot be had as such:
 * R8 merged this library-internal runnable into the app's dispatch class (app.measurement.tasks.MeasurementTask); the real library runs its own copy, so nothing in the app reaches this one.
 */
public class ShaderProgram {
    public int programId;

    /** Builds the program: no GL program is made by this stand-in. */
    public void build() {
    }

    public void release() {
    }

    public void setSize(int width, int height) {
    }
}
