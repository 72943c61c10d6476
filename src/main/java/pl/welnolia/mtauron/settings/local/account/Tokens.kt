/*
 * Holds an access and refresh token pair; either may be null.
 */
package pl.welnolia.mtauron.settings.local.account

data class Tokens(val accessToken: String?, val refreshToken: String?)
