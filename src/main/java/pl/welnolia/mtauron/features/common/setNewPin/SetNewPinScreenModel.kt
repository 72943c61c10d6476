/*
 * Collects a new PIN and its repeat, checks them, and stores the PIN. Each keystroke in either
 * field resets both validators to Valid, so an earlier mismatch error clears as soon as the user
 * edits. setNewPin reads both values from state and marks both fields invalid if the two values
 * differ or either has a non-digit. Otherwise it logs analytics for settings flows, saves the PIN
 * through the security handler and sets isSuccess. The initial state combines the navigation type
 * from the parameters with the device's onboarding flag.
 */
package pl.welnolia.mtauron.features.common.setNewPin

import android.text.TextUtils
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.InputFieldState
import pl.welnolia.mtauron.core.InputFieldValidator
import pl.welnolia.mtauron.core.handlers.security.WelnoliaSecurityHandler
import pl.welnolia.mtauron.core.helpers.StringProvider
import pl.welnolia.mtauron.core.sharedPref.device.WelnoliaDeviceStorage
import pl.welnolia.mtauron.core.state.BaseScreenModel
import pl.welnolia.mtauron.features.common.setNewPin.models.SetNewPinNavigationType

class SetNewPinScreenModel(
    private val welnoliaSecurityHandler: WelnoliaSecurityHandler,
    welnoliaDeviceStorage: WelnoliaDeviceStorage,
    parameters: SetNewPinParameters,
): BaseScreenModel<SetNewPinScreenModel.SetNewPinState, Unit>(
    SetNewPinState(
        parameters = parameters,
        isOnboardingShown = welnoliaDeviceStorage.isOnboardingShown(),
    )
) {

    /**
     * Editing either field clears the error on both fields, not only on the field being typed in.
     */
    fun onPinTextChanged(value: String) {
        blockingIntent {
            reduce { state.reducePinText(value) }
        }
    }

    fun onRepeatPinTextChanged(value: String) {
        blockingIntent {
            reduce { state.reduceRepeatPinText(value) }
        }
    }

    fun setNewPin() {
        intent {
            val pin = state.pinInputFieldState.value
            val pinRepeat = state.repeatPinInputFieldState.value

            val arePinAndRepeatTheSame = pin == pinRepeat
            val arePinAndRepeatNumeric = TextUtils.isDigitsOnly(pin) && TextUtils.isDigitsOnly(pinRepeat)
            // Example: "1234" and "1243" differ, and "12a4" typed in both is not all digits, so
            // each case goes to reduceMismatch and no PIN is saved.
            if(!arePinAndRepeatNumeric || !arePinAndRepeatTheSame) {
                reduce { state.reduceMismatch() }
                return@intent
            }

            // The onboarding flow logs nothing, and both settings flows log the same success
            // event.
            when(state.navigationType) {
                SetNewPinNavigationType.ON_ONBOARDING -> {}
                SetNewPinNavigationType.ON_SETTINGS_NEW -> welnoliaServiceProvider.logEvent(R.string.analyticsSuccessSetPinSettingsView)
                SetNewPinNavigationType.ON_SETTINGS_CHANGE -> welnoliaServiceProvider.logEvent(R.string.analyticsSuccessSetPinSettingsView)
            }

            // reduceSuccess runs only after setPin returns, so if setPin throws, isSuccess stays
            // false.
            welnoliaSecurityHandler.setPin(pin)
            reduce { state.reduceSuccess() }
        }
    }

    data class SetNewPinState(
        val navigationType: SetNewPinNavigationType,
        val pinInputFieldState: InputFieldState = InputFieldState.EMPTY_PIN,
        val repeatPinInputFieldState: InputFieldState = InputFieldState.EMPTY_PIN,
        val isSuccess: Boolean = false,
        val isOnboardingShown: Boolean,
    ) {
        /**
         * Both fields start as EMPTY_PIN and isSuccess starts false.
         */
        constructor(parameters: SetNewPinParameters, isOnboardingShown: Boolean): this(
            navigationType = parameters.nextNavigationType,
            isOnboardingShown = isOnboardingShown,
        )
    }

    private fun SetNewPinState.reducePinText(text: String) =
        this.copy(
            pinInputFieldState = this.pinInputFieldState.copy(
                value = text,
                validator = InputFieldValidator.Valid
            ),
            repeatPinInputFieldState = this.repeatPinInputFieldState.copy(
                validator = InputFieldValidator.Valid
            ),
        )

    private fun SetNewPinState.reduceRepeatPinText(text: String) =
        this.copy(
            pinInputFieldState = this.pinInputFieldState.copy(
                validator = InputFieldValidator.Valid
            ),
            repeatPinInputFieldState = this.repeatPinInputFieldState.copy(
                value = text,
                validator = InputFieldValidator.Valid
            ),
        )

    /**
     * Both fields are flagged, but only the repeat field carries the message text, so the error
     * shows once.
     */
    private fun SetNewPinState.reduceMismatch() =
        this.copy(
            pinInputFieldState = this.pinInputFieldState.copy(
                validator = InputFieldValidator.Invalid(null)
            ),
            repeatPinInputFieldState = this.repeatPinInputFieldState.copy(
                validator = InputFieldValidator.Invalid(
                    message = StringProvider.StringResVal(
                        stringRes = R.string.pinConfigViewDifferentPinMessage
                    )
                )
            ),
        )

    /**
     * Only the flag changes, and both field values stay as they were.
     */
    private fun SetNewPinState.reduceSuccess() = this.copy(
        isSuccess = true
    )

}
