/*
 * Holds the token endpoint path that NetworkInterceptor compares request paths against.
 */
package pl.welnolia.mtauron.core.network

object NetworkConsts {
    const val AUTH_ENDPOINT = "connect/token"
}
