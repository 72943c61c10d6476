/*
 * Runs a form for changing or removing the contract's e-mail address. Each keystroke rebuilds the
 * immutable ChangeEmailState and revalidates both fields at once. A button click either asks to
 * confirm removal or submits the address through the repository. The submission logs an analytics
 * event on success, and its progress is stored in changeEmailRequest. Failures are routed by type
 * to an error dialog or to HTTP-status handling.
 */
package pl.welnolia.mtauron.features.main.contractDetails.changeEmail

import io.ktor.client.plugins.ResponseException
import org.orbitmvi.orbit.blockingIntent
import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider
import pl.welnolia.mtauron.core.inputFields.EmailValidator
import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseViewModel
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaDataChangeFailureDialog
import pl.welnolia.mtauron.coreUi.inputField.InputFieldState
import pl.welnolia.mtauron.coreUi.inputField.InputFieldValidator
import pl.welnolia.mtauron.data.repository.ContractRepository
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers

class ChangeEmailViewModel(
    private val contractRepository: ContractRepository,
    private val welnoliaFirebaseProvider: WelnoliaFirebaseProvider,
    parameters: ChangeEmailParameters
) :
    BaseViewModel<ChangeEmailViewModel.ChangeEmailState, Unit>(initialState = ChangeEmailState(parameters)) {

    fun onEmailChange(value: String) {
        // blockingIntent applies the reduce before the next keystroke is processed, so the field
        // value cannot fall behind what was typed.
        blockingIntent {
            reduce {
                state.copy(
                    email = state.email.copy(
                        value = value,
                        validator = EmailValidator.validateWithRepeat(
                            email = value,
                            repeatEmail = state.previousEmail,
                            allowBlank = state.isEmailRemovable
                        )
                    ),
                    repeatEmail = state.repeatEmail.copy(
                        validator = EmailValidator.validateRepeatEmail(
                            email = value,
                            repeatEmail = state.repeatEmail.value,
                        )
                    )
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
                        validator = EmailValidator.validateRepeatEmail(
                            email = state.email.value,
                            repeatEmail = value,
                        )
                    )
                )
            }
        }
    }

    fun onButtonClick() {
        intent {
            // An empty address means removal, so the user must confirm in a dialog first. Any
            // other value is submitted directly.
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
                val email = state.email.value
                val customerIDNumbers = state.customerIDNumbers
                contractRepository.updateEmail(
                    newEmail = email,
                    customerIDNumbers = customerIDNumbers
                )
                welnoliaFirebaseProvider.logEvent("Udana_zmiana_eFaktura_email")
            }.handleError {
                // A ResponseException returns false here, so it is not handled by this block. Any
                // other error logs a failure event, shows the failure dialog and is marked
                // handled.
                if (it is ResponseException) return@handleError false

                welnoliaFirebaseProvider.logEvent("Błąd_zmiany_eFaktura_email")

                addDialog(WelnoliaDataChangeFailureDialog.INSTANCE)
                true
            }.handleHttpError { status, _ ->
                // Only client errors are logged and treated as handled
                when {
                    // For example, a 400 logs the failure event, while a 503 falls through to
                    // false.
                    status < 500 -> {
                        welnoliaFirebaseProvider.logEvent("Błąd_zmiany_eFaktura_email")
                        true
                    }

                    else -> false
                }
            }.execute { state.copy(changeEmailRequest = it) }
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
        /**
         * Both input fields start EMPTY and the request starts Uninitialized. Only the values
         * passed in as parameters are copied.
         */
        constructor(parameters: ChangeEmailParameters) : this(
            previousEmail = parameters.currentEmail,
            customerIDNumbers = parameters.customerIDNumbers,
            isEmailRemovable = parameters.isEmailAddressRemovable,
        )

        /**
         * This is computed at construction, and every copy() runs the primary constructor again,
         * so it always matches the current fields. The second branch lets a removable address be
         * cleared when both fields are blank but their validators report Valid.
         */
        val isButtonEnabled =
            (email.isValidAndNotBlank && repeatEmail.isValidAndNotBlank) ||
                (
                    isEmailRemovable &&
                        email.validator is InputFieldValidator.Valid &&
                        repeatEmail.validator is InputFieldValidator.Valid
                    )
    }
}
