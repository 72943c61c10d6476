/*
 * Holds one token string, with data-class equality and copying.
 */
package pl.welnolia.mtauron.features.common.inAppWebView.components

data class WebViewToken(val token: String)
