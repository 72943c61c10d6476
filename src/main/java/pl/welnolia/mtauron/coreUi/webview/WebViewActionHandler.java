/*
 * Binds one WebView to a string callback, so the same object can forward a URL to one of three
 * WebView handlers, chosen once at construction by kind.
 */
package pl.welnolia.mtauron.coreUi.webview;

import android.webkit.WebView;

import j7.c_2;

// Dispatches a string callback for a WebView to the handler selected by kind.
public final class WebViewActionHandler implements c_2 {
    public final int kind;
    public final WebView webView;

    public WebViewActionHandler(WebView webView, int kind) {
        this.kind = kind;
        this.webView = webView;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        WebView webView = this.webView;
        // The argument is cast to String before dispatch, so non-string input throws here whatever
        // the kind. Kinds other than 0 and 1 all go to the secondary handler.
        String str = (String) obj;
        switch (kind) {
            case 0:
                return WelnoliaWebView_androidKt.onUrl(webView, str);
            case 1:
                return WelnoliaWebView_androidKt$WelnoliaWebView$webViewClient$1$1.onPrimaryUrl(webView, str);
            default:
                return WelnoliaWebView_androidKt$WelnoliaWebView$webViewClient$1$1.onSecondaryUrl(webView, str);
        }
    }
}
