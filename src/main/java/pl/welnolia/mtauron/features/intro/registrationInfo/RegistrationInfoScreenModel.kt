/*
 * Fetches the registration password validation parameters through AccountRepository and emits a
 * NavigateToRegistration side effect that carries them. The request result is kept in
 * RegistrationInfoState.infoRequest, so once it has succeeded, later calls reuse it instead of
 * calling the repository again.
 */
package pl.welnolia.mtauron.features.intro.registrationInfo

import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseScreenModel
import pl.welnolia.mtauron.core.state.Success
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.data.repository.AccountRepository
import pl.welnolia.mtauron.features.intro.registration.models.RegistrationPasswordValidationParameters

class RegistrationInfoScreenModel(
    private val accountRepository: AccountRepository,
) : BaseScreenModel<RegistrationInfoScreenModel.RegistrationInfoState, RegistrationInfoScreenModel.RegistrationInfoSideEffect>(
    initialState = RegistrationInfoState()
) {

    fun getRegistrationInfo() = intent(buffered = true) {
        val result = state.infoRequest
        // Any state other than Success, including Uninitialized or a failed request, starts a new
        // fetch; only a stored Success skips the repository.
        if (result !is Success) {
            // Load the parameters, navigate once they arrive and keep the request in state
            async {
                accountRepository.getPasswordParameters().also {
                    postSideEffect(RegistrationInfoSideEffect.NavigateToRegistration(it))
                }
            }.execute { state.copy(infoRequest = it) }
        } else {
            postSideEffect(RegistrationInfoSideEffect.NavigateToRegistration(result.invoke()))
        }
    }

    /**
     * Because the default is Uninitialized, the first getRegistrationInfo call always goes to the
     * repository.
     */
    data class RegistrationInfoState(
        val infoRequest: Async<RegistrationPasswordValidationParameters> = Uninitialized
    )

    sealed class RegistrationInfoSideEffect {

        data class NavigateToRegistration(
            val parameters: RegistrationPasswordValidationParameters
        ) : RegistrationInfoSideEffect()
    }

}
