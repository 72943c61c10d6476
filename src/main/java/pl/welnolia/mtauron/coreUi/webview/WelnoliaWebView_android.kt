/*
 * Shows an Android WebView in a column, with a progress indicator above it. The two remembered
 * clients report each page start and finish. Each report toggles the loading flag, calls the
 * caller's hook with a loader bound to the view, and copies the URL and navigation flags into the
 * shared webViewState. When the view is created, the caller can start loading through onCreated,
 * and the view's goBack, goForward and reload are then put into that state. File uploads run
 * through an activity-result launcher, and on release the view is cleared and destroyed.
 */
package pl.welnolia.mtauron.coreUi.webview

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import kotlin.jvm.internal.Ref
import pl.welnolia.mtauron.coreUi.state.LoadingProgressIndicator

@Composable
fun WelnoliaWebView(
    webViewState: MutableState<WelnoliaWebViewAppState>,
    modifier: Modifier = Modifier,
    countLoginInBackstack: Boolean,
    onPageStarted: ((url: String?, loadUrl: (String) -> Unit) -> Unit)? = null,

    onPageFinished: ((url: String?, loadUrl: (String) -> Unit) -> Unit)? = null,

    onCreated: ((loadUrl: (String) -> Unit) -> Unit)? = null,
    ) {
    val context: Context = LocalContext.current

    // Holds the pending file chooser callback until the picker returns a result
    val fileCallback: Ref.ObjectRef<ValueCallback<Array<Uri>>> =
        remember { Ref.ObjectRef() }

    // Each picker result goes to handleFileChooserResult, which answers whatever callback
    // fileCallback holds at that moment.
    val getFiles: ManagedActivityResultLauncher<Intent, ActivityResult> =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult(),
            onResult = { handleFileChooserResult(fileCallback, it) }
        )

    // Starts true, so the indicator shows before the first page has started.
    val isLoading: MutableState<Boolean> = remember { mutableStateOf(true) }

    // Remembered without keys, so the same client and its captured context and launcher are kept
    // across recompositions.
    val chromeClient: WebChromeClient = remember {
        object : WebChromeClient() {
            override fun onGeolocationPermissionsShowPrompt(
                origin: String,
                callback: GeolocationPermissions.Callback
            ) {
                // OK, Cancel and dismissing the dialog each answer the callback. The false third
                // argument means the browser does not keep the decision.
                AlertDialog.Builder(context)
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
                // createIntent builds the picker intent from the page's accept types and
                // multiple-selection flag.
                val intent: Intent = fileChooserParams.createIntent()
                getFiles.launch(intent)
                // Replaces any earlier pending callback. Returning true tells the WebView that
                // this app will answer filePathCallback.
                fileCallback.element = filePathCallback
                return true
            }
        }
    }

    // Remembered without keys, so it keeps the onPageStarted, onPageFinished and
    // countLoginInBackstack values seen on the first composition.
    val webViewClient: WebViewClient = remember {
        object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                isLoading.value = false
                // The hook gets a loadUrl bound to this view. A null view makes that loader do
                // nothing.
                onPageFinished?.invoke(url) { view?.loadUrl(it) }
                // copy keeps the action lambdas and isLoginRequestDone, and replaces only the URL
                // and the two flags. A null view leaves both flags false.
                webViewState.value = webViewState.value.copy(
                    url = url,
                    canGoBack = view?.canGoBackWithLogin(countLoginInBackstack) == true,
                    canGoForward = view?.canGoForward() == true
                )
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Set before the hook runs, so the indicator stays visible even if the hook starts
                // another load.
                isLoading.value = true
                onPageStarted?.invoke(url) { view?.loadUrl(it) }
                webViewState.value = webViewState.value.copy(
                    url = url,
                    canGoBack = view?.canGoBackWithLogin(countLoginInBackstack) == true,
                    canGoForward = view?.canGoForward() == true
                )
            }
        }
    }

    Column(modifier = modifier) {
        LoadingProgressIndicator(
            visible = isLoading.value
        )

        AndroidView(
            factory = { _: Context ->
                WebView(context).apply {
                    with(settings) {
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
                    this.webViewClient = webViewClient
                    setBackgroundColor(Color.TRANSPARENT)
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                    // This runs before the actions are stored in the state, so a URL loaded here
                    // starts before goBack, goForward and reload are wired.
                    onCreated?.invoke { loadUrl(it) }
                    // Bound method references tie these actions to this exact WebView instance.
                    webViewState.value = webViewState.value.copy(
                        goBack = this::goBack,
                        goForward = this::goForward,
                        reload = this::reload
                    )
                }
            },
            modifier = Modifier.fillMaxSize(),
            onRelease = { webView: WebView -> webView.clearAndDestroy() }
        )
    }
}

/**
 * Clears history, cache (including disk files, because of true) and saved form data, and only then
 * destroys the view, since it cannot be used afterwards.
 */
private fun WebView.clearAndDestroy() {
    this.clearHistory()
    this.clearCache(true)
    this.clearFormData()
    this.destroy()
}

/**
 * currentIndex is the zero-based position of the current entry. With the flag off, index 1 allows
 * going back. With the flag on, index 1 does not and index 2 does, so one extra earliest entry is
 * never counted as a page to return to.
 */
private fun WebView.canGoBackWithLogin(countLoginInBackstack: Boolean): Boolean {
    val backForwardList = this.copyBackForwardList()

    val pagesInHistory = backForwardList.currentIndex

    return pagesInHistory > if (countLoginInBackstack) 1 else 0
}

private fun handleFileChooserResult(
    filePathCallback: Ref.ObjectRef<ValueCallback<Array<Uri>>>,
    result: ActivityResult
) {
    // parseResult gives null when the picker was cancelled, and that null is still delivered so
    // the WebView's request gets an answer.
    val data = WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data)
    // When no chooser callback has been stored yet, the safe call skips delivery.
    filePathCallback.element?.onReceiveValue(data)
}
