// Stand-in for androidx.webkit's web message listener (named webmessage.MessageListener): hears a
// message posted from a page, with the page's origin and a proxy to reply through.
package webmessage;

import android.net.Uri;
import android.webkit.WebView;

import webkit.JsReplyPeer;

public interface MessageListener {
    void onPostMessage(WebView view, MessagePayload message, Uri sourceOrigin, boolean isMainFrame, JsReplyPeer replyProxy);
}
