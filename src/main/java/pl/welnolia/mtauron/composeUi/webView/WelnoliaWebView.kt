/*
 * Hosts an Android WebView inside Compose and mirrors its navigation into a shared MutableState.
 * When the view is created, its settings and clients are set, the caller's update hook runs, and
 * its back, forward and reload methods are published into the state. Each page start and finish
 * then writes the current url and back and forward availability into the state and toggles the
 * progress indicator. File picks from pages go out through an activity-result launcher and come
 * back through a stored callback, and location requests are answered through a dialog. On release
 * the view's history, cache and form data are cleared and it is destroyed.
 */
package pl.welnolia.mtauron.composeUi.webView

import android.app.AlertDialog
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import kotlin.jvm.internal.Ref
import pl.welnolia.mtauron.composeUi.state.LoadingProgressIndicator

@Composable
fun WelnoliaWebView(
    webViewState: MutableState<WelnoliaWebViewAppState>,
    modifier: Modifier = Modifier,
    countLoginInBackstack: Boolean,
    onPageStarted: ((WebView?, String?, Bitmap?) -> Unit)? = null,
    onPageFinished: ((WebView?, String?) -> Unit)? = null,
    update: ((WebView) -> Unit)? = null,
) {
    val context = LocalContext.current

    // Starts true so the progress indicator shows before the first onPageStarted arrives; the
    // client callbacks flip it on each page start and finish.
    var isLoading by remember { mutableStateOf(true) }
    // Holds the page's pending file callback between onShowFileChooser and the launcher result; it
    // is a plain holder, not Compose state, so setting it causes no recomposition.
    val filePathCallback = remember { Ref.ObjectRef<ValueCallback<Array<Uri>>?>() }
    val getFiles =
        rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) {
            // parseResult turns the activity result into the chosen URIs, or null when nothing was
            // picked, and that value is handed back to the page.
            val uris = WebChromeClient.FileChooserParams.parseResult(it.resultCode, it.data)
            filePathCallback.element?.onReceiveValue(uris)
        }
    val chromeClient =
        remember {
            object : WebChromeClient() {
                override fun onShowFileChooser(
                    view: WebView,
                    callback: ValueCallback<Array<Uri>>,
                    params: FileChooserParams,
                ): Boolean {
                    val intent = params.createIntent()
                    getFiles.launch(intent)
                    // Storing the callback after launch is still in time because the activity
                    // result is delivered asynchronously; returning true tells the WebView to wait
                    // for that callback.
                    filePathCallback.element = callback
                    return true
                }

                /**
                 * Every prompt gets an answer: OK allows, while Cancel or dismissing the dialog
                 * denies, and the last false means the choice is not retained.
                 */
                override fun onGeolocationPermissionsShowPrompt(
                    origin: String,
                    callback: GeolocationPermissions.Callback,
                ) {
                    AlertDialog.Builder(context)
                        .setMessage("$origin chce użyć Twojej lokalizacji.")
                        .setPositiveButton(android.R.string.ok) { _, _ -> callback.invoke(origin, true, false) }
                        .setNegativeButton(android.R.string.cancel) { _, _ -> callback.invoke(origin, false, false) }
                        .setOnCancelListener { callback.invoke(origin, false, false) }
                        .show()
                }
            }
        }
    val client =
        remember {
            object : WebViewClient() {
                override fun onPageStarted(
                    view: WebView?,
                    url: String?,
                    favicon: Bitmap?,
                ) {
                    super.onPageStarted(view, url, favicon)
                    isLoading = true
                    onPageStarted?.invoke(view, url, favicon)
                    // Rebuilding with copy keeps the navigation lambdas and isLoginRequestDone
                    // while url and the history flags are refreshed.
                    webViewState.value =
                        webViewState.value.copy(
                            url = url,
                            canGoBack = view?.canGoBackWithLogin(countLoginInBackstack) == true,
                            canGoForward = view?.canGoForward() == true,
                        )
                }

                override fun onPageFinished(
                    view: WebView?,
                    url: String?,
                ) {
                    super.onPageFinished(view, url)
                    isLoading = false
                    onPageFinished?.invoke(view, url)
                    webViewState.value =
                        webViewState.value.copy(
                            url = url,
                            canGoBack = view?.canGoBackWithLogin(countLoginInBackstack) == true,
                            canGoForward = view?.canGoForward() == true,
                        )
                }
            }
        }
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        LoadingProgressIndicator(isLoading = isLoading)
        // The factory runs once per WebView, and its methods are then published as goBack,
        // goForward and reload so callers can drive it through the state.
        AndroidView(
            factory = {
                WebView(context).apply {
                    settings.apply {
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
                    webChromeClient = chromeClient
                    webViewClient = client
                    setBackgroundColor(Color.TRANSPARENT)
                    // -1 for both sizes is MATCH_PARENT.
                    layoutParams = FrameLayout.LayoutParams(-1, -1)
                    // The hook runs last, after the settings and clients are set, so it can
                    // override either.
                    update?.invoke(this)
                }.also { webView ->
                    webViewState.value =
                        webViewState.value.copy(
                            goBack = webView::goBack,
                            goForward = webView::goForward,
                            reload = webView::reload,
                        )
                }
            },
            modifier = Modifier.fillMaxSize(),
            onRelease = { webView ->
                webView.clearHistory()
                webView.clearCache(true)
                webView.clearFormData()
                webView.destroy()
            },
        )
    }
}

// With the login page counted in the history, going back needs more than one earlier entry.
private fun WebView.canGoBackWithLogin(isLogin: Boolean): Boolean =
    copyBackForwardList().currentIndex > if (isLogin) 1 else 0
