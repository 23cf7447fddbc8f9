// Stand-in for androidx.core's font request result (FontRequestWorker.TypefaceResult): code 0 with
// the loaded typeface as payload, or a failure code.
package app.dispatch;

public final class ResultEvent {
    public final Object payload;
    public final int code;

    public ResultEvent(Object payload, int code) {
        this.payload = payload;
        this.code = code;
    }
}
