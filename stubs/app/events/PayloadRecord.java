package app.events;

import app.encoding.Encoding;

/**
 * Stand-in for a Google datatransport (event upload) SDK internal, which cannot be had here: an
 * event payload, its bytes in an encoding.
 */
public final class PayloadRecord {
    public final Encoding encoding;
    public final byte[] bytes;

    public PayloadRecord(Encoding encoding, byte[] bytes) {
        if (encoding == null) {
            throw new NullPointerException("encoding is null");
        }
        if (bytes == null) {
            throw new NullPointerException("bytes is null");
        }
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
