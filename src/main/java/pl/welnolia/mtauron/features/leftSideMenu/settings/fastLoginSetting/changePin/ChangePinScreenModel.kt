/*
 * Lets the user confirm their identity, either with the account password or with a four-digit PIN,
 * before moving on to set a new PIN. The password is checked through the repository
 * asynchronously. A blocked result turns off fast login and shows a dialog, and a valid one posts
 * a navigation side effect; the request state and the field validator are then written back into
 * state. The PIN is stored on each keystroke and passed to the security handler once four digits
 * are present. The email in the initial state comes from the personal data handler.
 */
package pl.welnolia.mtauron.features.leftSideMenu.settings.fastLoginSetting.changePin

import android.text.TextUtils
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.InputFieldState
import pl.welnolia.mtauron.core.InputFieldValidator
import pl.welnolia.mtauron.core.handlers.personalData.WelnoliaPersonalDataHandler
import pl.welnolia.mtauron.core.handlers.security.WelnoliaSecurityHandler
import pl.welnolia.mtauron.core.helpers.StringProvider
import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseScreenModel
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.data.repository.AccountRepository
import pl.welnolia.mtauron.features.leftSideMenu.settings.fastLoginSetting.changePin.components.AccountBlockedDialog
import pl.welnolia.mtauron.features.leftSideMenu.settings.fastLoginSetting.changePin.models.PasswordCheck

class ChangePinScreenModel(
    personalDataHandler: WelnoliaPersonalDataHandler,
    private val welnoliaSecurityHandler: WelnoliaSecurityHandler,
    private val accountRepository: AccountRepository
) : BaseScreenModel<ChangePinScreenModel.ChangePinState, ChangePinScreenModel.ChangePinSideEffect>(
    initialState = ChangePinState(email = personalDataHandler.email)
) {

    fun checkPassword() = intent(cancelPrevious = true) {
        async {
            val result = accountRepository.checkPassword(state.passwordInputFieldState.value)
            // The flags are nullable, so a null isBlocked is treated as not blocked, and a null
            // isValid posts no navigation.
            if (result.isBlocked == true) {
                welnoliaSecurityHandler.blockFastLogin()
                addDialog(AccountBlockedDialog)
            } else {
                if (result.isValid == true) {
                    postSideEffect(ChangePinSideEffect.NavigateToSetNewPin)
                }
            }
            // Returning the result is what execute later receives as the request state.
            result
        }.execute {
            state.copy(
                checkPasswordRequestState = it,
                passwordInputFieldState = state.passwordInputFieldState.copy(
                    validator = if (it()?.isValid != false) {
                        InputFieldValidator.Valid
                    } else {
                        InputFieldValidator.Invalid(StringProvider.StringResVal(R.string.passwordWrongText))
                    }
                )
            )
        }
    }

    fun onPasswordChanged(value: String) = blockingIntent(cancelPrevious = true) {
        reduce {
            state.copy(
                passwordInputFieldState = state.passwordInputFieldState.copy(
                    value = value,
                    validator = if (value.isNotEmpty()) InputFieldValidator.Valid else InputFieldValidator.Invalid(null)
                )
            )
        }
    }

    fun onPinTextChanged(value: String) {
        blockingIntent(cancelPrevious = true) {
            // Resetting the validator to Valid on every keystroke clears an earlier incorrect-PIN
            // error.
            reduce {
                state.copy(
                    pinInputFieldState = state.pinInputFieldState.copy(
                        value = value,
                        validator = InputFieldValidator.Valid
                    )
                )
            }
        }
        // Validate the PIN once all four digits are entered
        if (value.length == 4 && TextUtils.isDigitsOnly(value)) onPinSet()
    }

    private fun onPinSet() = intent(cancelPrevious = true) {
        // The PIN is read from state, not from the argument, so this depends on the reduce in
        // onPinTextChanged having stored it first.
        if (welnoliaSecurityHandler.onlyValidatePin(state.pinInputFieldState.value)) {
            postSideEffect(ChangePinSideEffect.NavigateToSetNewPin)
        } else {
            reduce {
                state.copy(
                    pinInputFieldState = state.pinInputFieldState.copy(
                        validator = InputFieldValidator.Invalid(StringProvider.StringResVal(R.string.pinIncorrectError))
                    )
                )
            }
        }
    }

    data class ChangePinState(
        val pinInputFieldState: InputFieldState = InputFieldState.EMPTY_PIN,
        val passwordInputFieldState: InputFieldState = InputFieldState.EMPTY,
        val email: String,
        val checkPasswordRequestState: Async<PasswordCheck> = Uninitialized
    ) {
        /**
         * The value is set when the object is built, so each copy recomputes it from the new
         * password field.
         */
        val isButtonEnabled = passwordInputFieldState.isValidAndNotBlank()
    }

    sealed class ChangePinSideEffect {
        /**
         * Both the password path and the PIN path post this same effect.
         */
        data object NavigateToSetNewPin : ChangePinSideEffect()
    }
}
