/*
 * Keeps the state of a form where the user types a new email and repeats it, then sends it for a
 * contract through the contract repository. Each keystroke stores the value and re-runs the
 * validators, and the button's enabled flag is derived from them. A click on an empty email first
 * asks for confirmation, while any other value is sent at once. The request's Async status is kept
 * in state, and failures log an analytics event.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.changeEmail

import org.orbitmvi.orbit.blockingIntent
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.dialogs.WelnoliaDataChangeFailureDialog
import pl.welnolia.mtauron.core.InputFieldState
import pl.welnolia.mtauron.core.InputFieldValidator
import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseViewModel
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.core.validators.EmailValidator
import pl.welnolia.mtauron.data.repository.ContractRepository
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers
import retrofit2.HttpException

/**
 * The initial state is built from the parameters, so both input fields start as
 * InputFieldState.EMPTY.
 */
class ChangeEmailViewModel(
    private val contractRepository: ContractRepository,
    parameters: ChangeEmailParameters,
) : BaseViewModel<ChangeEmailViewModel.ChangeEmailState, Unit>(ChangeEmailViewModel.ChangeEmailState(parameters)) {

    fun onEmailChange(value: String) {
        blockingIntent {
            reduce {
                state.copy(
                    email = state.email.copy(
                        value = value,
                        validator = EmailValidator.validateWithRepeat(value, state.previousEmail, state.isEmailRemovable),
                    ),
                    repeatEmail = state.repeatEmail.copy(
                        validator = EmailValidator.validateRepeatEmail(value, state.repeatEmail.value),
                    ),
                )
            }
        }
    }

    fun onRepeatEmailChange(value: String) {
        blockingIntent {
            reduce {
                state.copy(
                    repeatEmail = state.repeatEmail.copy(
                        value = value,
                        validator = EmailValidator.validateRepeatEmail(state.email.value, value),
                    ),
                )
            }
        }
    }

    fun onButtonClick() {
        intent {
            // An empty email means removing the address, so a confirmation dialog is shown instead
            // of sending the request.
            if (state.email.value.isEmpty()) {
                addDialog(DeleteEmailDialog)
            } else {
                onConfirmChange()
            }
        }
    }

    fun onConfirmChange() {
        intent {
            async {
                contractRepository.updateEmail(state.email.value, state.customerIDNumbers)
                welnoliaServiceProvider.logEvent(R.string.analyticsClickChangeEInvoiceEmailAddressButton)
            }.handleError { error ->
                // HTTP failures are left to handleHttpError
                if (error !is HttpException) {
                    welnoliaServiceProvider.logEvent(R.string.analyticsClickErrorChangeEInvoiceEmailAddressButton)
                    addDialog(WelnoliaDataChangeFailureDialog)
                    true
                } else {
                    false
                }
            }.handleHttpError { code, _ ->
                if (code < 500) {
                    welnoliaServiceProvider.logEvent(
                        R.string.analyticsClickErrorChangeEInvoiceEmailAddressButton,
                    )
                    true
                } else {
                    false
                }
            }.execute {
                // The request's Async result is stored in the state so that the UI can follow its
                // progress.
                state.copy(changeEmailRequest = it)
            }
        }
    }

    data class ChangeEmailState(
        val email: InputFieldState = InputFieldState.EMPTY,
        val repeatEmail: InputFieldState = InputFieldState.EMPTY,
        val previousEmail: String,
        val customerIDNumbers: CustomerIDNumbers,
        val isEmailRemovable: Boolean,
        val changeEmailRequest: Async<Unit> = Uninitialized,
    ) {
        constructor(parameters: ChangeEmailParameters) : this(
            previousEmail = parameters.currentEmail,
            customerIDNumbers = parameters.customerIDNumbers,
            isEmailRemovable = parameters.isEmailAddressRemovable,
        )

        /**
         * This flag is recomputed on every copy. The second branch allows blank but valid fields
         * when removal is permitted, which is the path that sends an empty email.
         */
        val isButtonEnabled =
            (email.isValidAndNotBlank() && repeatEmail.isValidAndNotBlank()) ||
                    (isEmailRemovable && email.validator is InputFieldValidator.Valid && repeatEmail.validator is InputFieldValidator.Valid)
    }
}
