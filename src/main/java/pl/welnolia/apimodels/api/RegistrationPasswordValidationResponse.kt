/*
 * Serializable validation result holding a validity flag and a message, each null when left out of
 * the payload.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.Serializable

@Serializable
data class RegistrationPasswordValidationResponse(val isValid: Boolean? = null,
                                                  val message: String? = null)
