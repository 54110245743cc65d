/*
 * Builds a fake WebResourceRequest from a URL and passes it to the WebViewClient set on the view,
 * returning that client's answer.
 */
package com.priralio.common;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import java.lang.reflect.Proxy;

/** Asks a WebView's client whether it keeps a link from loading in the view. */
public final class WebLinks {
    public static boolean overridden(WebView view, String url) {
        // The proxy answers only getUrl, and every other method returns null. A client that calls
        // isForMainFrame or another method returning a primitive gets a NullPointerException.
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(
                WebResourceRequest.class.getClassLoader(), new Class<?>[] {WebResourceRequest.class},
                (proxy, method, args) -> method.getName().equals("getUrl") ? Uri.parse(url) : null);
        return shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, request);
    }
}
