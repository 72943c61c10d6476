/*
 * Pairs a nullable login and password, and its data class equality compares both.
 */
package pl.welnolia.mtauron.data.model.register

data class RegistrationPasswordValidationRequest(val login: String?, val password: String?)
