/*
 * Drives a screen where the user types a new PIN twice and saves it. The state starts from the
 * navigation parameters. The two text handlers store what was typed and clear errors on both
 * fields. setNewPin then either marks the fields invalid, or logs an analytics event based on the
 * navigation type, saves the PIN to account storage and sets the success flag. initialize loads
 * whether onboarding has been shown; until it finishes, the state keeps its default of true.
 */
package pl.welnolia.mtauron.features.common.setNewPin

import org.orbitmvi.orbit.blockingIntent
import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider
import pl.welnolia.mtauron.core.models.StringProvider
import pl.welnolia.mtauron.core.state.BaseViewModel
import pl.welnolia.mtauron.coreUi.inputField.InputFieldState
import pl.welnolia.mtauron.coreUi.inputField.InputFieldValidator
import pl.welnolia.mtauron.features.common.setNewPin.models.SetNewPinNavigationType
import pl.welnolia.mtauron.settings.local.account.AccountDataStore
import pl.welnolia.mtauron.settings.local.device.WelnoliaDeviceDataStore
import app.resources.StringResources

class SetNewPinViewModel(
    private val accountDataStore: AccountDataStore,
    private val welnoliaDeviceStorage: WelnoliaDeviceDataStore,
    private val welnoliaFirebaseProvider: WelnoliaFirebaseProvider,
    parameters: SetNewPinParameters,
) : BaseViewModel<SetNewPinViewModel.SetNewPinState, Unit>(SetNewPinState(parameters)) {
    /**
     * Copies the onboarding flag from device storage into state.
     */
    fun initialize() {
        intent {
            welnoliaDeviceStorage.isOnboardingShown().also {
                reduce { state.copy(isOnboardingShown = it) }
            }
        }
    }

    fun onPinTextChanged(value: String) {
        // blockingIntent applies the reduce at once, so the stored value keeps pace with typing.
        // Both validators are reset, so any error left by a failed submit vanishes as soon as
        // either field is edited.
        blockingIntent {
            reduce {
                state.copy(
                    pinInputFieldState = state.pinInputFieldState.copy(
                        value = value,
                        validator = InputFieldValidator.Valid
                    ),
                    repeatPinInputFieldState = state.repeatPinInputFieldState.copy(
                        validator = InputFieldValidator.Valid
                    )
                )
            }
        }
    }

    /**
     * Same as onPinTextChanged but for the second field; it also clears both fields' errors.
     */
    fun onRepeatPinTextChanged(value: String) {
        blockingIntent {
            reduce {
                state.copy(
                    pinInputFieldState = state.pinInputFieldState.copy(
                        validator = InputFieldValidator.Valid
                    ),
                    repeatPinInputFieldState = state.repeatPinInputFieldState.copy(
                        value = value,
                        validator = InputFieldValidator.Valid
                    )
                )
            }
        }
    }

    fun setNewPin() {
        intent {
            // Values come from state when the intent runs. For example, "1234" and "1243" both
            // have four characters but differ, so both fields become invalid and nothing is saved.
            val pin = state.pinInputFieldState.value
            val repeatPin = state.repeatPinInputFieldState.value
            // The PIN must have exactly 4 characters and both entries must match
            if (pin.length != 4 || repeatPin.length != 4 || pin != repeatPin) {
                // Validation state
                reduce {
                    // Only the repeat field gets an error message; the first field is marked
                    // invalid with no text.
                    state.copy(
                        pinInputFieldState = state.pinInputFieldState.copy(
                            validator = InputFieldValidator.Invalid(null)
                        ),
                        repeatPinInputFieldState = state.repeatPinInputFieldState.copy(
                            validator = InputFieldValidator.Invalid(
                                StringProvider.StringResVal(StringResources.repeatPinErrorHint)
                            )
                        )
                    )
                }
            } else {
                when (state.navigationType) {
                    // The onboarding flow logs no event.
                    SetNewPinNavigationType.ON_ONBOARDING -> {
                    }
                    // Both settings navigation types log the same event name.
                    SetNewPinNavigationType.ON_SETTINGS_CHANGE -> welnoliaFirebaseProvider.logEvent("Sukces_nadania_PINu_w_ustawieniach")
                    SetNewPinNavigationType.ON_SETTINGS_NEW -> welnoliaFirebaseProvider.logEvent("Sukces_nadania_PINu_w_ustawieniach")
                }
                // The PIN is stored after the event is logged and before isSuccess is set, so
                // success appears only after the storage call returns.
                accountDataStore.setPin(pin)
                // Success state
                reduce { state.copy(isSuccess = true) }
            }
        }
    }

    // ###########################################################################
    //
    // Data class
    //
    // ###########################################################################
    data class SetNewPinState(
        val navigationType: SetNewPinNavigationType,
        val pinInputFieldState: InputFieldState = InputFieldState.EMPTY,
        val repeatPinInputFieldState: InputFieldState = InputFieldState.EMPTY,
        val isSuccess: Boolean = false,
        val isOnboardingShown: Boolean = true,
    ) {
        /**
         * Takes only navigationType from the parameters; the other fields keep their defaults:
         * empty inputs, no success, onboarding shown.
         */
        constructor(parameters: SetNewPinParameters) : this(
            navigationType = parameters.nextNavigationType,
        )
    }
}
