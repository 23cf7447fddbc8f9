/*
 * Wraps the AndroidX WebKit web message listener calls for a WebView: one method adds a listener
 * through WebViewCompat, and the other removes a listener by name.
 */
package com.iab.omid.library.applovin.utils;

import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewCompat.WebMessageListener;
import androidx.webkit.internal.WebViewFeatureInternal;
import androidx.webkit.internal.WebViewGlueCommunicator;

import android.webkit.WebView;

import java.util.Set;

public class i_2 {

    public void a(WebView webView, String listenerName) {
        // Removal goes through the internal glue factory, so it runs only when the installed
        // WebView reports the listener feature.
        if (WebViewFeatureInternal.WEB_MESSAGE_LISTENER.isSupportedByWebView()) {
            WebViewGlueCommunicator.getFactory().createWebView(webView).removeWebMessageListener(listenerName);
            return;
        }

        // Without that feature the call fails loudly rather than silently doing nothing, so
        // callers must be ready for this exception.
        throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
    }

    public void a(WebView webView, String str, Set<String> set, WebMessageListener webMessageListener) {
        WebViewCompat.addWebMessageListener(webView, str, set, webMessageListener);
    }
}
