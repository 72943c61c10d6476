/*
 * Models registration outcomes as a sealed hierarchy; EmailTaken carries nothing, both invalid
 * cases an optional message, and Valid an immutable agreement list.
 */
package pl.welnolia.mtauron.features.intro.registration.models

import kotlinx.collections.immutable.ImmutableList
import pl.welnolia.mtauron.features.intro.agreements.models.Agreement

sealed class RegistrationResponse {

    data object EmailTaken : RegistrationResponse()

    data class InvalidPassword(val message: String?) : RegistrationResponse()

    data class InvalidPeselOrPayerNumber(val message: String?) : RegistrationResponse()

    data class Valid(val agreements: ImmutableList<Agreement>) : RegistrationResponse()

}
