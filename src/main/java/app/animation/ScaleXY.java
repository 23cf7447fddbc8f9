package app.animation;

/**
 * Mutable pair of scale factors; toString prints for example "2.0x1.5".
 */
public final class ScaleXY {
    public float scaleX;
    public float scaleY;

    // Creates a default instance with scale X and Y = 1
    public ScaleXY() {
        this(1f, 1f);
    }

    public ScaleXY(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @Override
    public String toString() {
        return scaleX + "x" + scaleY;
    }
}
