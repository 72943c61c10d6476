/*
 * Password validation outcome; both the validity flag and the message may be null.
 */
package pl.welnolia.mtauron.features.intro.registration.models

data class RegistrationPasswordValidation(val isValid: Boolean?, val message: String?)
