/*
 * Keeps the forgot-password form state. Each email edit stores the text with its validation
 * result. Sending calls the account repository's reset with the stored email, then logs an
 * analytics event. HTTP errors below 500 add the error dialog and count as handled, while other
 * errors are left unhandled. The request outcome is written back into state.
 */
package pl.welnolia.mtauron.features.common.forgotPassword

import pl.welnolia.mtauron.AppResources
import pl.welnolia.mtauron.core.InputFieldState
import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseScreenModel
import pl.welnolia.mtauron.core.state.Success
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.core.validators.EmailValidator
import pl.welnolia.mtauron.data.repository.AccountRepository

class ForgotPasswordScreenModel(
    private val accountRepository: AccountRepository
) : BaseScreenModel<ForgotPasswordScreenModel.ForgotPasswordState, Unit>(ForgotPasswordState()) {
    data class ForgotPasswordState(
        val emailInputFieldState: InputFieldState = InputFieldState.EMPTY,
        val resetPasswordRequest: Async<Unit> = Uninitialized,
        val isSuccess: Boolean = false
    ) {
        /**
         * Recomputed on every state copy, so the button follows each email edit.
         */
        val isButtonEnabled = emailInputFieldState.isValidAndNotBlank()
    }

    fun onEmailChanged(value: String) = blockingIntent {
        reduce {
            state.copy(
                emailInputFieldState = state.emailInputFieldState.copy(
                    value = value,
                    isValid = EmailValidator.validate(value)
                )
            )
        }
    }

    fun onSend() = intent {
        async {
            accountRepository.resetPassword(state.emailInputFieldState.value)
            // Logged only after resetPassword returns without throwing.
            this@ForgotPasswordScreenModel.welnoliaServiceProvider.logEvent(
                event = AppResources.string.analyticsResetPasswordEMailSendAction,
            )
        }.handleHttpError { code, _ ->
            // Client errors show the error dialog and count as handled
            if (code < 500) {
                addDialog(ForgotPasswordErrorDialog)
                true
            } else {
                // Server errors (500 and up) return false, so they are not marked handled here.
                false
            }
        }.execute {
            // isSuccess becomes true only when the request ends as Success. For example, a 404
            // failure adds the dialog and leaves isSuccess false.
            state.copy(resetPasswordRequest = it, isSuccess = it is Success)
        }
    }
}
