/*
 * Drives the intro agreements screen. It seeds its state from the screen parameters and toggles
 * selections as the user checks agreements. On button click it either sends the agreements for a
 * login or registers the user with them. Both requests record their progress in
 * acceptAgreementsRequest. Only the login path posts a navigation side effect.
 */
package pl.welnolia.mtauron.features.intro.agreements

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList
import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider
import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseViewModel
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.data.repository.AccountRepository
import pl.welnolia.mtauron.data.repository.TermsOfServiceRepository
import pl.welnolia.mtauron.features.intro.agreements.models.Agreement
import pl.welnolia.mtauron.features.intro.agreements.models.AgreementViewType
import pl.welnolia.mtauron.features.intro.registration.models.RegistrationModel

class AgreementsViewModel(
    private val termsOfServiceRepository: TermsOfServiceRepository,
    private val accountRepository: AccountRepository,
    private val welnoliaFirebaseProvider: WelnoliaFirebaseProvider,
    parameters: AgreementsParameters
) : BaseViewModel<AgreementsViewModel.AgreementsState, AgreementsViewModel.AgreementsSideEffect>(
    AgreementsState(parameters)
) {

    sealed class AgreementsSideEffect {
        data object NavigateToDashboard : AgreementsSideEffect()
        data object NavigateToFastLoginConfiguration : AgreementsSideEffect()
    }

    /**
     * isButtonEnabled is a body property, so every copy recomputes it from the new list; for
     * example, one required agreement left unchecked disables the button.
     */
    data class AgreementsState(
        val agreements: ImmutableList<Agreement>,
        val type: AgreementViewType,
        val acceptAgreementsRequest: Async<Unit> = Uninitialized
    ) {
        /**
         * Builds the first state from the parameters, with acceptAgreementsRequest starting as
         * Uninitialized.
         */
        constructor(parameters: AgreementsParameters) : this(
            agreements = parameters.agreements,
            type = parameters.type
        )

        // Enabled only when no required agreement is left unselected
        val isButtonEnabled: Boolean =
            !agreements.any { !(it.isSelected) && it.isRequired }
    }

    /**
     * Sends the whole list, checked and unchecked, then logs one analytics event per checked
     * agreement id, then navigates; logging and navigation run only after sendUserAgreements
     * returns.
     */
    private fun acceptAgreements(isFirstLogin: Boolean) = intent {
        async {
            val agreements = state.agreements
            termsOfServiceRepository.sendUserAgreements(agreements)

            agreements
                .filter { it.isSelected }
                .forEach { welnoliaFirebaseProvider.logEvent("Akceptacja_regulaminu_", it.id.toString()) }
            // isFirstLogin picks the next screen: fast login configuration for a first login,
            // otherwise the dashboard.
            if (isFirstLogin) {
                postSideEffect(AgreementsSideEffect.NavigateToFastLoginConfiguration)
            } else {
                postSideEffect(AgreementsSideEffect.NavigateToDashboard)
            }
        }.execute { state.copy(acceptAgreementsRequest = it) }
    }

    /**
     * Posts no side effect, so the screen learns the outcome only through acceptAgreementsRequest.
     */
    private fun register(registrationModel: RegistrationModel) = intent {
        async {
            accountRepository.registerUser(
                register = registrationModel,
                agreements = state.agreements
            )
        }.execute { state.copy(acceptAgreementsRequest = it) }
    }

    fun onButtonClick() = intent {
        // Whether the screen accepts agreements for a login or registers a new user is decided by
        // the type given in the parameters.
        when (val type = state.type) {
            is AgreementViewType.Login -> acceptAgreements(type.isFirstLogin)
            is AgreementViewType.Registration -> register(type.user)
        }
    }

    fun onCheckAgreementChange(isChecked: Boolean, agreementId: Long) = intent {
        reduce {
            // Only agreements whose id matches change; an unknown id leaves the list as it was.
            val newAgreements = state.agreements.map { agreement ->
                if (agreement.id == agreementId) {
                    agreement.copy(isSelected = isChecked)
                } else agreement
            }.toPersistentList()

            state.copy(agreements = newAgreements)
        }
    }
}
