/*
 * Holds the PIN fast-login screen state and submits the PIN once four characters are typed.
 * onPinValueChange stores the typed value, then starts onFastLoginRequest, which calls the use
 * case inside async. Depending on the result, it posts a navigation side effect or shows the
 * blocked dialog. The execute reducer stores every Async stage in agreementsRequest and marks the
 * field invalid when a completed call returns Fail.
 */
package pl.welnolia.mtauron.features.intro.pinFastLogin

import app.resources.StringResources
import org.orbitmvi.orbit.blockingIntent
import org.orbitmvi.orbit.syntax.IntentContext
import pl.welnolia.mtauron.core.models.StringProvider
import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseViewModel
import pl.welnolia.mtauron.core.state.Success
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.coreUi.inputField.InputFieldState
import pl.welnolia.mtauron.coreUi.inputField.InputFieldValidator
import pl.welnolia.mtauron.features.intro.pinFastLogin.components.PinBlockedDialog
import kotlinx.collections.immutable.ImmutableList
import pl.welnolia.mtauron.features.intro.agreements.models.Agreement

class PinFastLoginViewModel(private val pinFastLoginUseCase: PinFastLoginUseCase) :
    BaseViewModel<PinFastLoginViewModel.PinFastLoginState, PinFastLoginViewModel.PinFastLoginSideEffect>(
        PinFastLoginState()
    ) {
    /**
     * agreementsRequest tracks the latest login call; pinInputFieldState carries the typed PIN and
     * any error text.
     */
    data class PinFastLoginState(
        val pinInputFieldState: InputFieldState = InputFieldState.EMPTY,
        val agreementsRequest: Async<PinFastLoginResult> = Uninitialized,
    )

    sealed class PinFastLoginSideEffect {
        data class NavigateToAcceptAgreements(val agreements: ImmutableList<Agreement>) : PinFastLoginSideEffect()
        data object NavigateToDashboard : PinFastLoginSideEffect()
    }

    /**
     * Side effects and the dialog are issued inside the async block, before the reducer receives
     * the Success stage.
     */
    private fun onFastLoginRequest(pin: String) {
        intent {
            async {
                val result = pinFastLoginUseCase.invoke(pin)
                when (result) {
                    // No attempts left: the PIN is blocked
                    is PinFastLoginResult.Fail -> if (result.attemptsLeft == 0) addDialog(PinBlockedDialog)
                    is PinFastLoginResult.Success -> if (result.terms.isEmpty()) {
                        postSideEffect(PinFastLoginSideEffect.NavigateToDashboard)
                    } else {
                        postSideEffect(PinFastLoginSideEffect.NavigateToAcceptAgreements(result.terms))
                    }
                }
                // Returning the result makes a Fail outcome arrive at the reducer as Success, so
                // the reducer must inspect the payload.
                result
            }
                .execute { reduceFastLoginState(this, it) }
        }
    }

    /**
     * Loading or uninitialized stages keep the current field state, and only a completed Fail
     * changes it. For example, attemptsLeft 2 gives wrongPinError, and 0 gives Invalid with no
     * message.
     */
    private fun reduceFastLoginState(
        result: IntentContext<PinFastLoginState>,
        request: Async<PinFastLoginResult>
    ): PinFastLoginState {
        var inputFieldState = result.state.pinInputFieldState
        (request as? Success<*>)?.invoke()?.let {
            if (it is PinFastLoginResult.Fail) {
                inputFieldState = inputFieldState.copy(
                    validator = InputFieldValidator.Invalid(
                        setupErrorMessage(
                            it.attemptsLeft
                        )?.let { message -> StringProvider.StringResVal(message) }

                    )
                )
            }
        }
        return result.state.copy(
            pinInputFieldState = inputFieldState,
            agreementsRequest = request
        )
    }

    /**
     * Zero yields null because that case is shown by the blocked dialog instead of an inline
     * error.
     */
    private fun setupErrorMessage(attemptsLeft: Int) =
        when (attemptsLeft) {
            0 -> null
            1 -> StringResources.lastAttemptError.value
            else -> StringResources.wrongPinError.value
        }

    fun onPinValueChange(value: String) {
        // Each keystroke replaces the field with Valid, clearing any earlier error as soon as the
        // user edits.
        blockingIntent {
            reduce {
                state.copy(
                    pinInputFieldState = InputFieldState(
                        value = value,
                        validator = InputFieldValidator.Valid
                    )
                )
            }
        }
        // A complete four-digit PIN is submitted right away
        if (value.length == 4) onFastLoginRequest(value)
    }
}
