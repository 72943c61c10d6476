/*
 * Serializable error payload whose error and message fields both default to null when absent.
 */
package pl.welnolia.mtauron.features.intro.login.models

import kotlinx.serialization.Serializable

@Serializable
data class AuthErrorModel(val error: String? = null, val message: String? = null)
