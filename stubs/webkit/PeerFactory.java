// Stand-in for androidx.webkit's reply-proxy peer factory (named webkit.PeerFactory): builds the
// JsReplyPeer for a reply proxy the first time that proxy asks for its peer.
package webkit;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public class PeerFactory implements Callable<Object> {
    public final IsomorphicObjectBoundaryInterface boundaryInterface;
    public final int id;

    public PeerFactory(IsomorphicObjectBoundaryInterface boundaryInterface, int id) {
        this.boundaryInterface = boundaryInterface;
        this.id = id;
    }

    @Override
    public Object call() {
        return new JsReplyPeer((JsReplyProxyBoundaryInterface) boundaryInterface);
    }
}
