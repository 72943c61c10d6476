/*
 * Runs the registration checks in a fixed order and stops at the first failure, returning the
 * matching RegistrationResponse. The order is email availability, then the password, then the
 * payer number together with the PESEL. Only when every check passes does it fetch the
 * registration agreements and wrap them in Valid. Analytics events are logged through
 * welnoliaFirebaseProvider at the email step and the payer number and PESEL step.
 */
package pl.welnolia.mtauron.features.intro.registration

import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider
import pl.welnolia.mtauron.data.repository.AccountRepository
import pl.welnolia.mtauron.data.repository.TermsOfServiceRepository
import pl.welnolia.mtauron.features.intro.registration.models.RegistrationModel
import pl.welnolia.mtauron.features.intro.registration.models.RegistrationResponse

internal class RegistrationUseCaseImpl(
    private val accountRepository: AccountRepository,
    private val termsOfServiceRepository: TermsOfServiceRepository,
    private val welnoliaFirebaseProvider: WelnoliaFirebaseProvider
) : RegistrationUseCase {

    override suspend fun invoke(model: RegistrationModel): RegistrationResponse {
        // An email already in use ends the flow here, so no password or PESEL request is made.
        val isEmailTaken = accountRepository.checkEmail(model.email)
        if (isEmailTaken.isTaken) {
            welnoliaFirebaseProvider.logEvent("Błędny_email_w_procesie_rejestracji")
            return RegistrationResponse.EmailTaken
        } else {
            welnoliaFirebaseProvider.logEvent("Poprawny_email_w_procesie_rejestracji")
        }

        val password = model.password
        val isPasswordValid = accountRepository.validPassword(model.email, password)

        // A null isValid counts as a failure, the same as false. The repository's message is
        // passed on unchanged.
        if (isPasswordValid.isValid != true)
            return RegistrationResponse.InvalidPassword(isPasswordValid.message)

        val isPeselValid =
            accountRepository.validate(model.payerNumber, null, model.pesel)

        // Any failure of this combined check logs both failure events, payer number and PESEL.
        // Only the payer number event is logged on success.
        if (isPeselValid.isValid != true) {
            welnoliaFirebaseProvider.logEvent("Błędny_numer_płatnika_w_rejestracji")
            welnoliaFirebaseProvider.logEvent("Błędny_PESEL_w_procesie_rejestracji")
            return RegistrationResponse.InvalidPeselOrPayerNumber(isPeselValid.message)
        } else {
            welnoliaFirebaseProvider.logEvent("Poprawny_numer_płatnika_w_rejestracji")
        }
        return RegistrationResponse.Valid(termsOfServiceRepository.getAgreementsForRegistration())
    }

}
