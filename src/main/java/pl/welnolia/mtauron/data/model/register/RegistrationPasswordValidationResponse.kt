/*
 * Both fields are nullable, so a missing isValid is distinct from false.
 */
package pl.welnolia.mtauron.data.model.register

data class RegistrationPasswordValidationResponse(val isValid: Boolean?, val message: String?)
