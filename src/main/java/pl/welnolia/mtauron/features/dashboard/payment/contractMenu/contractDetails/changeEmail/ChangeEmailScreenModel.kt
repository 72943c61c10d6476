/*
 * Drives a form that changes or clears the e-mail address on a contract and sends the change
 * through ContractRepository. Each keystroke rebuilds the validators in the state, and the state
 * derives whether the button is enabled. A click with an empty address adds DeleteEmailDialog; any
 * other address goes straight to onConfirmChange. The request's progress and result are written
 * into changeEmailRequest, and failures are logged to analytics, with some also showing a failure
 * dialog.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.changeEmail

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.dialogs.WelnoliaDataChangeFailureDialog
import pl.welnolia.mtauron.core.InputFieldState
import pl.welnolia.mtauron.core.InputFieldValidator
import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseScreenModel
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.core.validators.EmailValidator
import pl.welnolia.mtauron.data.repository.ContractRepository
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers
import retrofit2.HttpException

class ChangeEmailScreenModel(
    private val contractRepository: ContractRepository,
    parameters: ChangeEmailParameters,
) : BaseScreenModel<ChangeEmailScreenModel.ChangeEmailState, Unit>(ChangeEmailScreenModel.ChangeEmailState(parameters)) {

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
         * This is computed in the class body, so every copy made by reduce recomputes it. Two
         * valid, non-blank fields enable the button. When removal is allowed, two blank fields
         * whose validators are Valid also enable it, which lets the user submit an empty address.
         */
        val isButtonEnabled: Boolean =
            (email.isValidAndNotBlank() && repeatEmail.isValidAndNotBlank()) ||
                (isEmailRemovable && email.validator is InputFieldValidator.Valid && repeatEmail.validator is InputFieldValidator.Valid)
    }

    /**
     * The repeat field is revalidated here too, because whether it matches depends on this value;
     * otherwise it would keep a stale match result.
     */
    fun onEmailChange(value: String) {
        blockingIntent {
            reduce {
                state.copy(
                    email =
                        state.email.copy(
                            value = value,
                            validator = EmailValidator.validateWithRepeat(value, state.previousEmail, state.isEmailRemovable),
                        ),
                    repeatEmail =
                        state.repeatEmail.copy(
                            validator = EmailValidator.validateRepeatEmail(value, state.repeatEmail.value),
                        ),
                )
            }
        }
    }

    /**
     * Only the repeat field changes, and it is checked against the current email value.
     */
    fun onRepeatEmailChange(value: String) {
        blockingIntent {
            reduce {
                state.copy(
                    repeatEmail =
                        state.repeatEmail.copy(
                            value = value,
                            validator = EmailValidator.validateRepeatEmail(state.email.value, value),
                        ),
                )
            }
        }
    }

    fun onButtonClick() {
        intent {
            // An empty address means the e-mail is being removed, which needs confirmation
            if (this.state.email.value.isEmpty()) {
                addDialog(DeleteEmailDialog)
            } else {
                onConfirmChange()
            }
        }
    }

    fun onConfirmChange() {
        intent {
            val asyncContext =
                async {
                    contractRepository.updateEmail(this.state.email.value, this.state.customerIDNumbers)
                    // The success event is logged only if updateEmail returned without throwing.
                    welnoliaServiceProvider.logEvent(R.string.analyticsClickChangeEInvoiceEmailAddressButton)
                }
                    .handleError { throwable ->
                        when (throwable) {
                            is HttpException -> false
                            else -> {
                                welnoliaServiceProvider.logEvent(R.string.analyticsClickErrorChangeEInvoiceEmailAddressButton)
                                addDialog(WelnoliaDataChangeFailureDialog)
                                true
                            }
                        }
                    }.handleHttpError { statusCode, _ ->
                        if (statusCode < 500) {
                            welnoliaServiceProvider.logEvent(R.string.analyticsClickErrorChangeEInvoiceEmailAddressButton)
                            true
                        } else false
                    }

            // The reducer stores each request state in changeEmailRequest, so the UI can follow
            // the request as it runs and finishes.
            asyncContext.execute(reducer = { request -> state.copy(changeEmailRequest = request) })
        }
    }
}
