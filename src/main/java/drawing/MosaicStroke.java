package drawing;

import android.graphics.Paint;
import android.graphics.Path;

/** One finished stroke of the mosaic brush: its path in view coordinates and the paint it used. */
public final class MosaicStroke {
    public final Path path;
    public final Paint paint;

    public MosaicStroke(Path path, Paint paint) {
        this.path = path;
        this.paint = paint;
    }
}
