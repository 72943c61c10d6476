/*
 * Drives a forgot-password screen: it keeps the email field and its validation result in state and
 * tracks a password-reset request. onEmailChanged stores each typed value with a fresh
 * EmailValidator result. onSend sends the current email to the account repository, logs an event,
 * and copies each async event into state. The send button follows the field's validity.
 */
package pl.welnolia.mtauron.features.common.forgotPassword

import org.orbitmvi.orbit.blockingIntent
import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider
import pl.welnolia.mtauron.core.inputFields.EmailValidator
import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseViewModel
import pl.welnolia.mtauron.core.state.Success
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.coreUi.inputField.InputFieldState
import pl.welnolia.mtauron.data.repository.AccountRepository

internal class ForgotPasswordViewModel(
    private val accountRepository: AccountRepository,
    private val welnoliaFirebaseProvider: WelnoliaFirebaseProvider,
    parameters: ForgotPasswordParameters
) :
    BaseViewModel<ForgotPasswordViewModel.ForgotPasswordState, Unit>(
        initialState = ForgotPasswordViewModel.ForgotPasswordState(
            goBackToLoginIfSuccess = parameters.goBackToLoginIfSuccess
        )
    ) {

    data class ForgotPasswordState(
        val emailInputFieldState: InputFieldState = InputFieldState.EMPTY,
        val resetPasswordRequest: Async<Unit> = Uninitialized,
        val isSuccess: Boolean = false,
        val goBackToLoginIfSuccess: Boolean,
    ) {
        /**
         * Computed when each state copy is built, so it tracks the email field through every
         * reduce.
         */
        val isButtonEnabled = emailInputFieldState.isValidAndNotBlank
    }


    fun onEmailChanged(value: String) {
        // Orbit's blockingIntent applies the reduction before returning, so the stored value stays
        // in step with typing.
        blockingIntent {
            reduce {
                state.copy(emailInputFieldState = state.emailInputFieldState.copy(
                    value = value,
                    validator = EmailValidator.validate(value)
                ))
            }
        }
    }

    fun onSend() {
        intent(true) {
            async(this) {
                val email = state.emailInputFieldState.value
                accountRepository.resetPassword(email)
                // Logged only after resetPassword returns without throwing.
                welnoliaFirebaseProvider.logEvent("Wysłano_maila_do_resetu_hasła")
            }.execute { asyncEvent ->
                // Track the request state; success is reached once the request completes
                state.copy(
                    resetPasswordRequest = asyncEvent,
                    isSuccess = asyncEvent is Success
                )
            }
        }
    }
}
