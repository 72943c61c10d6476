/*
 * Holds the in-app web view toolbar's current URL, if any, and whether back and forward navigation
 * are available.
 */
package pl.welnolia.mtauron.features.common.inAppWebView.models

data class InAppWebViewAppBarState(
    val url: String? = null,
    val canGoBack: Boolean = false,
    val canGoForward: Boolean = false
)
