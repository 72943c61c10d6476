/*
 * Runs a change-PIN screen where the user proves who they are with the current four-digit PIN,
 * checked through accountDataStore, or with the account password, checked through
 * accountRepository. Both paths end by posting NavigateToSetNewPin. ChangePinState holds both
 * input fields, the email set by initialize, and the Async state of the password request.
 */
package pl.welnolia.mtauron.features.leftSideMenu.settings.fastLoginSetting.changePin

import mtauron.composeapp.generated.resources.Res
import mtauron.composeapp.generated.resources.password_incorrect
import mtauron.composeapp.generated.resources.this_pass_is_invalid
import mtauron.composeapp.generated.resources.wrong_pin
import org.orbitmvi.orbit.blockingIntent
import pl.welnolia.mtauron.core.models.StringProvider
import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseViewModel
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.coreUi.inputField.InputFieldState
import pl.welnolia.mtauron.coreUi.inputField.InputFieldValidator
import pl.welnolia.mtauron.data.repository.AccountRepository
import pl.welnolia.mtauron.features.leftSideMenu.settings.fastLoginSetting.changePin.components.AccountBlockedDialog
import pl.welnolia.mtauron.features.leftSideMenu.settings.fastLoginSetting.changePin.models.PasswordCheck
import pl.welnolia.mtauron.settings.local.account.AccountDataStore

class ChangePinViewModel(
    private val accountDataStore: AccountDataStore,
    private val accountRepository: AccountRepository,
) : BaseViewModel<ChangePinViewModel.ChangePinState, ChangePinViewModel.ChangePinSideEffect>(
    initialState = ChangePinViewModel.ChangePinState(),
) {
    data class ChangePinState(
        val pinInputFieldState: InputFieldState = InputFieldState.EMPTY,
        val passwordInputFieldState: InputFieldState = InputFieldState.EMPTY,
        val email: String = "",
        val separatePasswordErrorMessage: StringProvider? = null,
        val checkPasswordRequestState: Async<PasswordCheck> = Uninitialized,
    ) {
        /**
         * Computed when each state copy is built, so it follows the password field. It is false
         * for an empty password because onPasswordChanged marks that case Invalid.
         */
        val isButtonEnabled = passwordInputFieldState.isValidAndNotBlank
    }

    fun onPinTextChanged(value: String) {
        // blockingIntent applies the reduction before returning, so the check below and onPinSet
        // already see the new value.
        blockingIntent {
            reduce {
                state.copy(
                    pinInputFieldState = state.pinInputFieldState.copy(
                        value,
                        InputFieldValidator.Valid,
                    ),
                )
            }
        }
        // A complete four-digit PIN is verified right away
        if (value.length == 4) {
            // Only the length is tested here, so any four characters reach validation.
            onPinSet()
        }
    }

    private fun onPinSet() = intent {
        if (accountDataStore.onlyValidatePin(state.pinInputFieldState.value)) {
            postSideEffect(ChangePinSideEffect.NavigateToSetNewPin)
        } else {
            // On a mismatch the typed value stays in the field and only the validator changes to
            // show wrong_pin.
            reduce {
                state.copy(
                    pinInputFieldState = state.pinInputFieldState.copy(
                        validator = InputFieldValidator.Invalid(
                            StringProvider.StringResVal(Res.string.wrong_pin),
                        ),
                    ),
                )
            }
        }
    }

    fun onPasswordChanged(
        value: String,
    ) = blockingIntent {
        reduce {
            state.copy(
                passwordInputFieldState = state.passwordInputFieldState.copy(
                    value,
                    when {
                        // An empty password gets Invalid with no message, which disables the
                        // button without showing an error text.
                        value.isEmpty() -> InputFieldValidator.Invalid(null)
                        else -> InputFieldValidator.Valid
                    },
                ),
                separatePasswordErrorMessage = null,
            )
        }
    }

    fun checkPassword() = intent {
        // The block's result is handed to execute as an Async value, and its side effects run
        // inside the request. Because isBlocked and isValid are compared with true, a null in
        // either triggers nothing.
        async(this) {
            accountRepository.checkPassword(state.passwordInputFieldState.value).also {
                if (it.isBlocked == true) {
                    accountDataStore.blockFastLogin()
                    addDialog(AccountBlockedDialog)
                } else if (it.isValid == true) {
                    postSideEffect(ChangePinSideEffect.NavigateToSetNewPin)
                }
            }
        }.execute {
            state.copy(
                passwordInputFieldState = state.passwordInputFieldState.copy(
                    validator = if (it()?.isValid == false) {
                        InputFieldValidator.Invalid(
                            StringProvider.StringResVal(Res.string.this_pass_is_invalid),
                        )
                    } else {
                        InputFieldValidator.Valid
                    },
                ),
                separatePasswordErrorMessage = if (it()?.isValid == false) {
                    StringProvider.StringResVal(Res.string.password_incorrect)
                } else {
                    null
                },
                checkPasswordRequestState = it,
            )
        }
    }

    fun initialize() = intent {
        // requireNotNull throws if no current user is stored, so this screen needs a signed-in
        // account.
        val email = requireNotNull(accountDataStore.getCurrentUser())
        reduce { state.copy(email = email) }
    }

    sealed class ChangePinSideEffect {
        /**
         * Both verification paths post this same event.
         */
        data object NavigateToSetNewPin : ChangePinSideEffect()
    }
}
