/*
 * Snapshot of web view state for the UI. Its navigation actions are no-ops until a web view
 * replaces them, and isLoginRequestDone has no default.
 */
package pl.welnolia.mtauron.coreUi.webview

data class WelnoliaWebViewAppState(
    val url: String? = null,
    val canGoBack: Boolean = false,
    val canGoForward: Boolean = false,
    val goBack: () -> Unit = {},
    val goForward: () -> Unit = {},
    val reload: () -> Unit = {},

    val isLoginRequestDone: Boolean,
)
