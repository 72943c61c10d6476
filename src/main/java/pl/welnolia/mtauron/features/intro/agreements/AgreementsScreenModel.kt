/*
 * Runs the agreements screen for both login and registration. The state holds the agreement list,
 * the view type and the progress of the submit request. Checkbox changes rebuild the list, and the
 * copied state then recomputes whether the button is enabled. A button click branches on the view
 * type. Login sends the agreements, logs an event for each selected one and posts a navigation
 * side effect, while registration registers the user with the current list.
 */
package pl.welnolia.mtauron.features.intro.agreements

import coil3.network.g_2
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseScreenModel
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.data.repository.AccountRepository
import pl.welnolia.mtauron.data.repository.TermsOfServiceRepository
import pl.welnolia.mtauron.features.intro.agreements.models.Agreement
import pl.welnolia.mtauron.features.intro.agreements.models.AgreementViewType
import pl.welnolia.mtauron.features.intro.registration.models.RegistrationModel

class AgreementsScreenModel(
    private val termsOfServiceRepository: TermsOfServiceRepository,
    private val accountRepository: AccountRepository,
    parameters: AgreementsParameters,
) :
    BaseScreenModel<AgreementsScreenModel.AgreementsState, AgreementsScreenModel.AgreementsSideEffect>(
        AgreementsScreenModel.AgreementsState(parameters),
    ) {

    /**
     * Sends the full list, unselected items included, and the steps run in order, so logging and
     * navigation happen only after the send call returns.
     */
    private fun acceptAgreements(isFirstLogin: Boolean) {
        intent {
            async {
                val agreements = state.agreements
                termsOfServiceRepository.sendUserAgreements(agreements)
                agreements.filter { it.isSelected }.forEach {
                    welnoliaServiceProvider.logEvent(
                        R.string.analyticsClickOnAcceptRegulationButtonAction,
                        it.id.toString(),
                    )
                }

                // For example, a first login goes to fast login configuration, and any later login
                // goes to the dashboard.
                if (isFirstLogin) {
                    postSideEffect(AgreementsSideEffect.NavigateToFastLoginConfiguration)
                } else {
                    postSideEffect(AgreementsSideEffect.NavigateToDashboard)
                }
            }.execute { ctx, async ->
                ctx.state.copy(acceptAgreementsRequest = async)
            }
        }
    }

    /**
     * Only updates request progress in state and posts no navigation side effect.
     */
    private fun register(user: RegistrationModel) {
        intent {
            async { accountRepository.registerUser(user, state.agreements) }.execute { ctx, async ->
                ctx.state.copy(acceptAgreementsRequest = async)
            }
        }
    }

    /**
     * isButtonEnabled is set when each instance is built, so every copy() recomputes it from the
     * new list.
     */
    data class AgreementsState(
        val agreements: y7.b<Agreement>,
        val type: AgreementViewType,
        val acceptAgreementsRequest: Async<Unit> = Uninitialized,
    ) {
        /**
         * Starts the request as Uninitialized.
         */
        constructor(parameters: AgreementsParameters) : this(
            parameters.agreements,
            parameters.type,
        )

        // Enabled only when no required agreement is left unselected.
        val isButtonEnabled: Boolean = agreements.none { !it.isSelected && it.isRequired }
    }

    sealed class AgreementsSideEffect {
        data object NavigateToFastLoginConfiguration : AgreementsSideEffect()
        data object NavigateToDashboard : AgreementsSideEffect()
    }

    fun onButtonClick() {
        intent {
            when (val type = state.type) {
                is AgreementViewType.Login -> {
                    acceptAgreements(type.isFirstLogin)
                }

                is AgreementViewType.Registration -> {
                    register(type.user)
                }
            }
        }
    }

    fun onCheckAgreementChange(isChecked: Boolean, agreementId: Long) {
        intent {
            reduce {
                val newList = state.agreements.map {
                    // For example, checking id 5 replaces only items with id 5. An id that is not
                    // in the list leaves every item unchanged.
                    return@map if (it.id == agreementId) {
                        it.copy(isSelected = isChecked)
                    } else {
                        it
                    }
                }
                state.copy(agreements = g_2.c0(newList))
            }
        }
    }
}
