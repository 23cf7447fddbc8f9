package app.editor.math;

/**
 * A vector in the plane, used by the pinch gesture for the span between the first two fingers.
 */
public final class Vector2D {
    /** Number of components of a Vector2D. */
    public static final int DIMENSIONS = 2;

    public float x;
    public float y;

    /** A zero vector; dimensions is the component count, always DIMENSIONS. */
    public Vector2D(int dimensions) {
    }

    public void set(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void set(Vector2D other) {
        this.x = other.x;
        this.y = other.y;
    }

    /** Scales the vector to length 1; a zero vector stays zero. */
    public void normalize() {
        float length = (float) Math.sqrt(x * x + y * y);
        if (length != 0.0f) {
            x /= length;
            y /= length;
        }
    }
}
