// Stand-in for androidx.webkit's internal feature table (named webkit.FeatureSupport): one WebView
// feature, supported when the installed WebView lists it. messagePayload is
// WEB_MESSAGE_ARRAY_BUFFER, which androidx.webkit 1.4.0 does not know itself.
package webkit;

import androidx.webkit.internal.WebViewGlueCommunicator;

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

public final class FeatureSupport {
    public static final FeatureSupport messagePayload = new FeatureSupport("WEB_MESSAGE_ARRAY_BUFFER");

    public final String webViewFeature;

    private FeatureSupport(String webViewFeature) {
        this.webViewFeature = webViewFeature;
    }

    public boolean isSupported() {
        try {
            return BoundaryInterfaceReflectionUtil.containsFeature(
                    WebViewGlueCommunicator.getFactory().getWebViewFeatures(), webViewFeature);
        } catch (RuntimeException | LinkageError e) {
            // No WebView provider (e.g. off-device): the feature is not there.
            return false;
        }
    }
}
