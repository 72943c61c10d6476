/*
 * In-app browser that opens the URL passed in the WEB_VIEW_KEY extra and shows it in an address
 * label. A toolbar offers back, forward, refresh and close. The WebViewClient shows the loading
 * overlay and updates the label when a page starts, then hides the overlay and refreshes the arrow
 * icons when it finishes. The WebChromeClient answers geolocation requests with a dialog and
 * file-upload requests by launching a chooser through getFiles. Its callback is kept in
 * fileChooserCallback until the result arrives.
 */
package pl.welnolia.mtauron.ui.webView

import android.app.AlertDialog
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

import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import io.reactivex.rxkotlin.addTo

import org.koin.android.ext.android.inject

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.base.LoadingActivity
import pl.welnolia.mtauron.core.utils.clickWithThrottle

class WebViewActivity : LoadingActivity(), WebViewView {
    private val presenter: WebViewPresenter by inject()
    /**
     * Set by onShowFileChooser and read when getFiles returns, to hand the chosen files back to
     * the page.
     */
    var fileChooserCallback: ValueCallback<Array<Uri>>? = null

    companion object {
        const val WEB_VIEW_BASE_URL_KEY: String = "webViewBaseUrlKey"
        /**
         * Intent extra holding the URL that openUrl loads.
         */
        const val WEB_VIEW_KEY: String = "webViewKey"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        presenter.attachView(this)
        setupWebView()
        setupListeners()
        openUrl()
    }

    /**
     * Registered as a property initializer, so the launcher exists before the activity starts, as
     * the Activity Result API requires. A cancelled chooser parses to null, which is still passed
     * to the page's callback.
     */
    val getFiles = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data)
        fileChooserCallback?.onReceiveValue(data)
    }

    private fun setupWebView() {
        with(findViewById<WebView>(R.id.webView).settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
            setGeolocationEnabled(true)
            javaScriptCanOpenWindowsAutomatically = true
            loadWithOverviewMode = true
            useWideViewPort = true
            // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
            builtInZoomControls = true
            displayZoomControls = false
            setSupportZoom(true)
            defaultTextEncodingName = "utf-8"
        }
        // Refers to the webViewClient property declared below, which is already initialized during
        // construction, before onCreate runs.
        findViewById<WebView>(R.id.webView).webViewClient = webViewClient
        findViewById<WebView>(R.id.webView).webChromeClient = object : WebChromeClient() {
            override fun onGeolocationPermissionsShowPrompt(
                origin: String,
                callback: GeolocationPermissions.Callback
            ) {
                // OK grants location to the origin. Cancel or backing out denies it. The false
                // third argument means the choice is not retained for later requests.
                AlertDialog.Builder(this@WebViewActivity)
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
                // Returning true tells WebView the app will answer filePathCallback, which the
                // getFiles result then does.
                val intent = fileChooserParams.createIntent()
                getFiles.launch(intent)
                fileChooserCallback = filePathCallback
                return true
            }
        }
    }

    private fun openUrl() {
        try {
            // Loads the WEB_VIEW_KEY extra and puts the raw extra in the address label; any
            // exception is only logged.
            findViewById<WebView>(R.id.webView).loadUrl((intent.getStringExtra(WEB_VIEW_KEY) as String?).toString())
            setupUrl(intent.getStringExtra(WEB_VIEW_KEY))
        } catch (ex: Exception) {
            Log.e("error", ex.message.toString())
        }
    }

    /**
     * Loads token directly as the page URL and shows it in the address label.
     */
    override fun openWebViewWithAuth(token: String) {
        try {
            findViewById<WebView>(R.id.webView).loadUrl(token)
            setupUrl(token)
        } catch (ex: Exception) {
            Log.e("error", ex.message.toString())
        }
    }

    private fun setupListeners() {
        // Each toolbar subscription is added to uiSubscriptionComposite so it is disposed with the
        // other UI subscriptions.
        findViewById<ImageView>(R.id.webViewPreviousPageButton).clickWithThrottle()
            ?.subscribe { findViewById<WebView>(R.id.webView).goBack() }
            ?.addTo(uiSubscriptionComposite)
        findViewById<ImageView>(R.id.webViewNextPageButton).clickWithThrottle()
            ?.subscribe { findViewById<WebView>(R.id.webView).goForward() }
            ?.addTo(uiSubscriptionComposite)
        findViewById<ImageView>(R.id.webViewRefreshPageButton).clickWithThrottle()
            ?.subscribe { findViewById<WebView>(R.id.webView).reload() }
            ?.addTo(uiSubscriptionComposite)
        findViewById<ImageView>(R.id.webViewCloseButton).clickWithThrottle()
            ?.subscribe {
                finish()
            }?.addTo(uiSubscriptionComposite)
    }

    override val layoutToBlur: View
        get() = findViewById<ConstraintLayout>(R.id.webViewParent)

    private fun setupUrl(url: String?) {
        findViewById<TextView>(R.id.webViewUrlAddress).text = url
    }

    private val webViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Runs for every navigation, so the overlay and the label also follow links and
            // redirects.
            showLoading()
            setupUrl(url)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            hideLoading()
            // History changes with each load, so the arrow icons are refreshed here.
            updateButtons()
        }
    }

    /**
     * Only the icon changes: true shows R.drawable.icon_web_arrow and false shows the disabled
     * arrow. The buttons stay clickable either way.
     */
    private fun changeButtonDrawable(button: ImageView, canGoFurther: Boolean) {
        if (canGoFurther) {
            button.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_web_arrow));
        } else {
            button.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_web_arrow_disabled));
        }
    }

    private fun updateButtons() {
        changeButtonDrawable(findViewById(R.id.webViewPreviousPageButton), findViewById<WebView>(R.id.webView).canGoBack())
        changeButtonDrawable(findViewById(R.id.webViewNextPageButton), findViewById<WebView>(R.id.webView).canGoForward())
    }

}
