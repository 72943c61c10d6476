/*
 * Wraps a token string in its own distinct value type.
 */
package pl.welnolia.mtauron.domain.model

data class OCCToken(val token: String)
