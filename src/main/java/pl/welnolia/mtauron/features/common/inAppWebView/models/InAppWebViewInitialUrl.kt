/*
 * Holds the URL the in-app web view opens first, with an optional token.
 */
package pl.welnolia.mtauron.features.common.inAppWebView.models

data class InAppWebViewInitialUrl(
    val token: String? = null,
    val url: String
)
