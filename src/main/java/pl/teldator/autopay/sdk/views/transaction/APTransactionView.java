/*
 * Hosts the web view that runs a payment transaction and keeps the app's locale steady around it.
 * On Android 7.0 and later, setLayout saves the application's first locale in a static field
 * shared by all instances. applyLocale runs when views are initialized and when the view is
 * detached. It writes that locale back into the view's resources, the application's resources and
 * the default locale wherever they differ. loadUrl checks its inputs before passing them to the
 * web view, and the web view's history is saved and restored with the view's own state.
 */
package pl.teldator.autopay.sdk.views.transaction;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.webkit.URLUtil;

import java.util.Locale;

import pl.teldator.autopay.sdk.views.base.APBaseView;
import pl.teldator.autopay.sdk.views.transaction.webview.APWebView;

import resources.Ids;
import resources.Layouts;

import payment.PaymentCallback;

public final class APTransactionView extends APBaseView {
    public static Locale forcedLocale;
    public APWebView webView;

    public APTransactionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initAttributes(Context context, AttributeSet attrs) {
        //abstract implementation
    }

    @Override
    public void initViews() {
        webView = findViewById(Ids.transactionWebView);

        applyLocale();
    }

    public final void applyLocale() {
        // Configuration.getLocales needs API 24, so older versions skip locale handling.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return;
        }

        try {
            Resources rs = getResources();
            Configuration conf = rs.getConfiguration();

            // Skips the update when no locale was saved or when the first locale already matches
            // it.
            if (forcedLocale != null && !forcedLocale.equals(conf.getLocales().get(0))) {
                Locale.setDefault(forcedLocale);
                Configuration localeConf = new Configuration(conf);
                localeConf.setLocale(forcedLocale);
                rs.updateConfiguration(localeConf, null);
            }

            // The same check runs on the application context's resources, so both the view's
            // context and the application end up with the saved locale.
            rs = getActivity().getApplicationContext().getResources();
            conf = rs.getConfiguration();

            if (forcedLocale != null && !forcedLocale.equals(conf.getLocales().get(0))) {
                Locale.setDefault(forcedLocale);
                Configuration localeConf = new Configuration(conf);
                localeConf.setLocale(forcedLocale);
                rs.updateConfiguration(localeConf, null);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Checks whether the web view can navigate back.
     *
     * @return true if the web view has a previous page in its history, false otherwise
     */
    public boolean canGoBack() {
        return webView.canGoBack();
    }

    /**
     * Navigates the web view back in its history.
     */
    public void goBack() {
        webView.goBack();
    }

    /**
     * Function launches new transaction for given redirect url
     *
     * @param redirectUrl Full process url address
     */
    public void loadUrl(String redirectUrl, PaymentCallback transactionCallback) {
        // Rejects a null, empty or malformed URL, and a null callback, with a RuntimeException
        // before the web view is touched.
        if (redirectUrl == null || redirectUrl.isEmpty() || !URLUtil.isValidUrl(redirectUrl)) {
            throw new RuntimeException("Invalid url");
        }
        if (transactionCallback == null) {
            throw new RuntimeException("Callback can't be null");
        }

        webView.startTransaction(redirectUrl, transactionCallback);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        applyLocale();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Only a Bundle is unpacked. The wrapped super state is taken out so the parent gets the
        // state it saved, not the outer bundle, and the keys must match those used in
        // onSaveInstanceState.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            Bundle webViewState = bundle.getParcelable("WEB_VIEW_STATE");
            state = bundle.getParcelable("SUPER_STATE_KEY");
            webView.restoreState(webViewState);
        }

        super.onRestoreInstanceState(state);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();

        Bundle webViewBundle = new Bundle();
        webView.saveState(webViewBundle);

        Bundle bundle = new Bundle();
        bundle.putParcelable("SUPER_STATE_KEY", superState);
        bundle.putParcelable("WEB_VIEW_STATE", webViewBundle);
        return bundle;
    }

    @Override
    public void setLayout(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                // The saved locale is static, so the last view to run this sets it for every
                // instance. If the lookup fails, the previous value stays.
                forcedLocale = getActivity().getApplicationContext().getResources().getConfiguration().getLocales().get(0);
            } catch (Exception e) {
            }
        }
        inflate(context, Layouts.transactionView, this);
    }
}
