package app.common;

/**
 * Stand-in for a Google Mobile Ads SDK internal, which cannot be had here.
 * Whether WebView.evaluateJavascript works, probed once per process (null: not probed yet).
 */
public final class BitmapBlurUtil {
    public static Boolean evaluateJavascriptSupported;

    private BitmapBlurUtil() {
    }
}
