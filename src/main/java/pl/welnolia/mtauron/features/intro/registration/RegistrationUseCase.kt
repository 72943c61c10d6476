/*
 * Suspending registration that takes a RegistrationModel and returns a RegistrationResponse, and
 * as an operator invoke it is called like a function.
 */
package pl.welnolia.mtauron.features.intro.registration

import pl.welnolia.mtauron.features.intro.registration.models.RegistrationModel
import pl.welnolia.mtauron.features.intro.registration.models.RegistrationResponse

interface RegistrationUseCase {
    suspend operator fun invoke(registrationModel: RegistrationModel): RegistrationResponse
}
