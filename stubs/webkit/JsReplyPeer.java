// Stand-in for androidx.webkit's JavaScript reply proxy (named webkit.JsReplyPeer): it is
// androidx.webkit's JavaScriptReplyProxyImpl under the name the code uses.
package webkit;

import androidx.webkit.internal.JavaScriptReplyProxyImpl;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public class JsReplyPeer extends JavaScriptReplyProxyImpl {
    public JsReplyPeer(JsReplyProxyBoundaryInterface boundaryInterface) {
        super(boundaryInterface);
    }
}
