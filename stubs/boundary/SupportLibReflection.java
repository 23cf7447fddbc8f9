// Stand-in for androidx.webkit's boundary reflection helper (named boundary.SupportLibReflection):
// turns the InvocationHandlers that WebView hands over into proxies of the boundary interfaces,
// through the real org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil.
package boundary;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

public final class SupportLibReflection {
    private SupportLibReflection() {
    }

    public static <T> T createProxy(Class<T> boundaryInterface, InvocationHandler invocationHandler) {
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(boundaryInterface, invocationHandler);
    }

    /**
     * The payload handler of a web message. The boundary interface of androidx.webkit 1.4.0 has no
     * getMessagePayload, so it is called on WebView's own message object; null when that WebView
     * has none.
     */
    public static InvocationHandler getMessagePayload(WebMessageBoundaryInterface message) {
        try {
            Object delegate = BoundaryInterfaceReflectionUtil.getDelegateFromInvocationHandler(
                    Proxy.getInvocationHandler(message));
            Method method = delegate.getClass().getMethod("getMessagePayload");
            return (InvocationHandler) method.invoke(delegate);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
