package G2;

import android.content.Context;
import android.webkit.WebView;

/**
 * Stand-in for a Google Mobile Ads SDK internal, which cannot be had here.
 * The loader of an ad-request signal for a web view: a the context, b the web view.
 */
public class a_2 {
    public Context a;
    public WebView b;
}
