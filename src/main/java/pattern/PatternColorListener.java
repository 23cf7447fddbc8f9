package pattern;

/** Told of a plain colour chosen for the collage background in place of a pattern. */
public interface PatternColorListener {
    void onPatternColorChanged(int color);
}
