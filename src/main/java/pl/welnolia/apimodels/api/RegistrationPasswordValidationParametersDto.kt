/*
 * Describes password rules as a serializable data class: a pattern with its message, a minimum
 * length and an information text.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a payload that leaves any field out still decodes.
 */
@Serializable
data class RegistrationPasswordValidationParametersDto(val regex: String? = null,
                                                  val regexMinGroup: Int? = null,
                                                  val regexMessage: String? = null,
                                                  val lengthMin: Int? = null,
                                                  val information: String? = null)
