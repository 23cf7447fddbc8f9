package app.imageload;

import app.frame.FrameHost;

/**
 * Receives the bitmap loaded for one numbered file of a folder (collectBitmap); bitmap is null when
 * that file could not be loaded.
 */
public interface BitmapCallback extends FrameHost {
}
