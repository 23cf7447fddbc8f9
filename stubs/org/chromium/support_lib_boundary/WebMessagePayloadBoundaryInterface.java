// Stand-in for Chromium's WebView support-library boundary interface
// org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface (a web message's payload,
// string or array buffer). The other boundary interfaces the code names come with androidx.webkit
// 1.4.0; this one is newer than that release. Nothing here implements it: WebView provides the
// implementation through SupportLibReflection proxies.
package org.chromium.support_lib_boundary;

public interface WebMessagePayloadBoundaryInterface {
    int TYPE_STRING = 0;
    int TYPE_ARRAY_BUFFER = 1;

    int getType();

    String getAsString();

    byte[] getAsArrayBuffer();
}
