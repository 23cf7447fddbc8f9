package com.iab.omid.library.applovin.utils;

import webkitinternal.OptionAdapter;
import webkitinternal.WebViewGlue;

import webkitcompat.WebMessageCallback;
import webkitcompat.WebViewCompatHelper;

import android.webkit.WebView;

import java.util.Set;

public class i_2 {

    /**
     * Removes the listener registered under listenerName, but only when the WebView supports web
     * message listeners.
     */
    public void a(WebView webView, String listenerName) {
        // reading the static field makes sure the compat class is loaded first
        int marker = WebViewCompatHelper.marker;
        if (OptionAdapter.WEB_MESSAGE_LISTENER.isSupportedByWebView()) {
            WebViewGlue.factory.createWebView(webView).removeWebMessageListener(listenerName);
            return;
        }

        // Callers must be ready for this unchecked exception on WebViews without the feature.
        throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
    }

    public void a(WebView webView, String str, Set<String> set, WebMessageCallback webMessageListener) {
        // Unlike removal, adding does no feature check here.
        WebViewCompatHelper.addWebMessageListener(webView, str, set, webMessageListener);
    }
}
