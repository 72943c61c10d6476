/*
 * Contract that takes a RegistrationModel plus a c_2 typed to accept a RegistrationResponse, and
 * returns Object.
 */
package pl.welnolia.mtauron.features.intro.registration;

import Z6.c_2;

import pl.welnolia.mtauron.features.intro.registration.models.RegistrationModel;
import pl.welnolia.mtauron.features.intro.registration.models.RegistrationResponse;

public interface RegistrationUseCase {
    Object invoke(RegistrationModel registrationModel, c_2<? super RegistrationResponse> continuation);
}
