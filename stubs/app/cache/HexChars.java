// Stand-in for Glide's hex-encoding tables (Util's private hex digits and shared SHA-256 buffer):
// DIGITS are the lower-case hex digits, BUFFER holds the 64 hex chars of one SHA-256 digest.
package app.cache;

public final class HexChars {
    public static final char[] DIGITS = "0123456789abcdef".toCharArray();
    public static final char[] BUFFER = new char[64];

    private HexChars() {
    }
}
