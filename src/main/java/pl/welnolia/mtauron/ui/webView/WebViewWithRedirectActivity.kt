/*
 * Hosts an in-app browser that first loads the address from the "webViewBaseUrlKey" extra, then,
 * after the portal home page first finishes loading, loads the address from the WEB_VIEW_KEY
 * extra. The page callbacks in webViewClient toggle the loading overlay, keep the address label in
 * sync and repaint the back and forward arrows. Toolbar buttons drive navigation through throttled
 * click streams held in uiSubscriptionComposite. The chrome client asks the user about geolocation
 * and hands file-chooser requests to getFiles, whose result goes back through the stored
 * fileChooserCallback.
 */
package pl.welnolia.mtauron.ui.webView

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.activity_web_view.*
import org.koin.android.ext.android.inject
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.base.LoadingActivity
import pl.welnolia.mtauron.core.utils.clickWithThrottle

class WebViewWithRedirectActivity : LoadingActivity(), WebViewView {
    companion object {
        const val WEB_VIEW_KEY = "webViewKey"
    }

    private val presenter: WebViewPresenter by inject()

    /**
     * Guards the one-time redirect: after it flips to true, later visits to the home page no
     * longer trigger navigation to the WEB_VIEW_KEY address.
     */
    private var isLoggedIn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        presenter.attachView(this)
        // Settings and clients are installed before openUrl, so the first load already runs with
        // JavaScript enabled and reports to webViewClient.
        setupWebView()
        setupListeners()
        openUrl()
    }

    /**
     * Loads the given string directly as a URL and shows it in the address label; any exception is
     * only logged.
     */
    override fun openWebViewWithAuth(token: String) {
        try {
            webView.loadUrl(token)
            setupUrl(token)
        }catch (error: Exception){
            Log.e("error", error.message.toString())
        }
    }

    override val layoutToBlur: View
        get() = webViewParent

    /**
     * onPageStarted shows the overlay and the new URL, and onPageFinished hides the overlay and
     * refreshes the arrows, so every navigation passes through both.
     */
    private val webViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            hideLoading()
            updateButtons()

            // Once the portal home page has loaded for the first time, continue to the requested address
            if (url == "https://account.example/" && isLoggedIn == false) {
                // Set before loading the target, so the onPageFinished calls that the redirect
                // itself causes cannot start it again.
                isLoggedIn = true
                val redirectUrl = intent.getStringExtra(WEB_VIEW_KEY)
                Log.d("DEBUG", "redirectUrl: ${redirectUrl}")
                webView.loadUrl((intent.getStringExtra(WEB_VIEW_KEY) as String?).toString())
                setupUrl(intent.getStringExtra(WEB_VIEW_KEY))
            }
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            showLoading()
            setupUrl(url)
        }
    }

    private fun openUrl() {
        try {
            // Reads a different extra key than WEB_VIEW_KEY, so the start page and the redirect
            // target are passed separately.
            webView.loadUrl((intent.getStringExtra("webViewBaseUrlKey") as String?).toString())
        } catch (error: Exception) {
            Log.e("error", error.message.toString())
        }
    }

    private fun setupUrl(url: String?) {
        webViewUrlAddress.text = url
    }

    private fun setupListeners() {
        // A null stream from clickWithThrottle is skipped by the safe calls, leaving that button
        // without a handler.
        webViewPreviousPageButton.clickWithThrottle()?.subscribe {
            webView.goBack()
        }?.addTo(uiSubscriptionComposite)

        webViewNextPageButton.clickWithThrottle()?.subscribe {
            webView.goForward()
        }?.addTo(uiSubscriptionComposite)

        webViewRefreshPageButton.clickWithThrottle()?.subscribe {
            webView.reload()
        }?.addTo(uiSubscriptionComposite)

        webViewCloseButton.clickWithThrottle()?.subscribe {
            finish()
        }?.addTo(uiSubscriptionComposite)
    }

    private fun setupWebView() {
        // Overview mode with a wide viewport fits pages to the screen width, and pinch zoom works
        // while the on-screen zoom controls stay hidden.
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            setGeolocationEnabled(true)
            javaScriptCanOpenWindowsAutomatically = true
            loadWithOverviewMode = true
            useWideViewPort = true
            builtInZoomControls = true
            displayZoomControls = false
            setSupportZoom(true)
            defaultTextEncodingName = "utf-8"
        }

        webView.webViewClient = webViewClient

        webView.webChromeClient = object : WebChromeClient() {
            override fun onGeolocationPermissionsShowPrompt(
                origin: String,
                callback: GeolocationPermissions.Callback
            ) {
                // Each dialog outcome answers the callback once, and the cancel listener covers
                // dismissal without a button; retain is false, so the choice is not remembered.
                AlertDialog.Builder(this@WebViewWithRedirectActivity)
                    .setMessage("$origin chce użyć Twojej lokalizacji.")
                    .setPositiveButton(android.R.string.ok) { _, _ -> callback.invoke(origin, true, false) }
                    .setNegativeButton(android.R.string.cancel) { _, _ -> callback.invoke(origin, false, false) }
                    .setOnCancelListener { callback.invoke(origin, false, false) }
                    .show()
            }

            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // Returning true tells the WebView the app will deliver the result, which getFiles
                // later passes to the stored callback.
                val intent = fileChooserParams.createIntent()
                getFiles.launch(intent)
                fileChooserCallback = filePathCallback
                return true
            }
        }
    }

    /**
     * Holds the pending file-chooser callback; each new chooser request replaces it.
     */
    var fileChooserCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Registered while the activity is being constructed, as the result API requires. parseResult
     * gives null when the picker returns no usable result, and passing that null reports the
     * selection as cancelled.
     */
    val getFiles: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val res = WebChromeClient.FileChooserParams.parseResult(it.resultCode, it.data)

            fileChooserCallback?.onReceiveValue(res)
        }

    /**
     * Both arrows use the same pair of drawables, choosing the enabled or disabled one from
     * canClick.
     */
    private fun changeButtonDrawable(view: ImageView, canClick: Boolean) {
        if (canClick) {
            view.setImageDrawable(
                ContextCompat.getDrawable(
                    this@WebViewWithRedirectActivity,
                    R.drawable.icon_web_arrow
                )
            )
        } else {
            view.setImageDrawable(
                ContextCompat.getDrawable(
                    this@WebViewWithRedirectActivity,
                    R.drawable.icon_web_arrow_disabled
                )
            )
        }
    }

    /**
     * Called after every finished page, so the arrows follow the WebView's back and forward
     * history.
     */
    private fun updateButtons() {
        changeButtonDrawable(webViewPreviousPageButton, webView.canGoBack())
        changeButtonDrawable(webViewNextPageButton, webView.canGoForward())
    }
}
