/*
 * Carries a data validation result in which the flag and the message may both be null.
 */
package pl.welnolia.mtauron.features.intro.registration.models

data class ValidateDataResponse(
    val isValid: Boolean?,
    val message: String?
)
