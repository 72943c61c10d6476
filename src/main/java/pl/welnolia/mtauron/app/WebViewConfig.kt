/*
 * Holds a base URL to which a login ticket value is appended.
 */
package pl.welnolia.mtauron.app

object WebViewConfig {
    const val MOJ_WELNOLIA_LOGIN_WITH_TOKEN_URL = "https://portal.example/?ticket="
}
