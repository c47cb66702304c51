/*
 * Stand-in for the mato network SDK's instrumentation (com.mato.sdk), which no registry serves: it
 * loads the page directly.
 */
package com.mato.sdk.instrumentation;

import android.webkit.WebView;

public class WebviewInstrumentation {
    public static void loadUrl(WebView webView, String url) {
        webView.loadUrl(url);
    }
}
