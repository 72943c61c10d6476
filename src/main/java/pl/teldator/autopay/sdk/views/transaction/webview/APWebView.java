/*
 * Payment web view that lets the loaded page open one extra window inside itself, and closes that
 * window first on back navigation. The constructor applies setSettings to itself and turns on
 * cookies, including third-party ones. openPopupWindow builds a child WebView with the same
 * settings, hands it to the engine through the message and stores it in popupWebView. canGoBack,
 * goBack and closePopupWindow all read or clear that field.
 */
package pl.teldator.autopay.sdk.views.transaction.webview;

import updates.ContractsUpdate;

import chrome.PopupChromeClient;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import java.util.concurrent.atomic.AtomicBoolean;

import paymentview.TransactionWebView;

public final class APWebView extends TransactionWebView {

    /**
     * WebView hosting a window opened by the page, or null when none is open.
     */
    public WebView popupWebView = null;
    public final AtomicBoolean pageLoading = new AtomicBoolean(false);
    public final AtomicBoolean active = new AtomicBoolean(true);
    public final ContractsUpdate stateHolder = new ContractsUpdate("", Integer.class, 7);
    /**
     * Bound to the main looper, so runnables posted here run on the UI thread whatever thread
     * posts them.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Assigned in the static block below, so it stays 0.
     */
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    public APWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Fills the parent in both directions; the popup is added with the same parameters, so it
        // covers this view completely.
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        setSettings(this);

        // Skipped in the layout editor preview, where isInEditMode is true.
        if (!isInEditMode()) {
            try {
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);
                // If the platform lacks one of these methods, the NoSuchMethodError is swallowed
                // and the view still builds without cookie setup.
                cookieManager.setAcceptThirdPartyCookies(this, true);
            } catch (NoSuchMethodError e) {
            }
        }
    }

    /**
     * resultMsg.obj must be a WebViewTransport or the cast throws ClassCastException; settings are
     * applied before the view is handed over, and sendToTarget is what lets the engine load the
     * new window into it.
     */
    public static void openPopupWindow(final APWebView apWebView, Message resultMsg) {
        apWebView.popupWebView = new WebView(apWebView.getContext());
        apWebView.popupWebView.requestFocus();
        apWebView.setSettings(apWebView.popupWebView);
        apWebView.addView(apWebView.popupWebView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        ((WebViewTransport) resultMsg.obj).setWebView(apWebView.popupWebView);
        resultMsg.sendToTarget();
        apWebView.popupWebView.setWebViewClient(new WebViewClient());
        apWebView.popupWebView.setWebChromeClient(new PopupChromeClient(apWebView, 1));
    }

    /**
     * Multiple windows plus script-opened windows are what allow a page to request a new window at
     * all.
     */
    private void setSettings(WebView webView) {
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    }

    /**
     * Every exception is swallowed; with no popup open the call on null throws and is ignored,
     * leaving the field null.
     */
    public final void closePopupWindow() {
        try {
            removeView(popupWebView);
            popupWebView.destroy();
            popupWebView = null;
        } catch (Exception ignored) {
        }
    }

    @Override
    public final boolean canGoBack() {
        // True while a popup is open even with no history, so back handling reaches goBack and
        // closes the popup before any page history is used.
        return super.canGoBack() || popupWebView != null;
    }

    @Override
    public final void goBack() {
        if (popupWebView != null) {
            closePopupWindow();
        } else {
            super.goBack();
        }
    }
}
