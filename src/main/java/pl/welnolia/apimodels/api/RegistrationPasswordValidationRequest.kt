/*
 * Carries a login and a password as a serializable pair; either may be left out and then stays
 * null.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.Serializable

@Serializable
data class RegistrationPasswordValidationRequest(val login: String? = null,
                                                  val password: String? = null)
