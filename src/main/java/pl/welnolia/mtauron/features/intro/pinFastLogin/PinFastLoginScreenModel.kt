/*
 * Drives the PIN fast-login screen. Each new PIN value goes to onPinValueChange, which checks a
 * complete PIN through the security handler and either shows a remaining-attempts error, opens the
 * blocked dialog, or starts checkUserAgreements. That check runs asynchronously: it resets account
 * state, fetches the user's agreements and posts a navigation side effect chosen by whether any
 * agreements are returned. The state holds the PIN field and the Async result of the agreements
 * request.
 */
package pl.welnolia.mtauron.features.intro.pinFastLogin

import android.text.TextUtils
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.InputFieldState
import pl.welnolia.mtauron.core.InputFieldValidator
import pl.welnolia.mtauron.core.handlers.security.WelnoliaSecurityHandler
import pl.welnolia.mtauron.core.helpers.StringProvider
import pl.welnolia.mtauron.core.helpers.WelnoliaDemo
import pl.welnolia.mtauron.core.models.FastLoginType
import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseScreenModel
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.data.repository.TermsOfServiceRepository
import pl.welnolia.mtauron.features.dashboard.AccountStateHelper
import pl.welnolia.mtauron.features.intro.pinFastLogin.components.PinBlockedDialog
import y7.b

class PinFastLoginScreenModel(
    private val termsOfServiceRepository: TermsOfServiceRepository,
    private val welnoliaSecurityHandler: WelnoliaSecurityHandler,
    private val accountStateHelper: AccountStateHelper
) :
    BaseScreenModel<PinFastLoginScreenModel.PinFastLoginState, PinFastLoginScreenModel.PinFastLoginSideEffect>(
        PinFastLoginScreenModel.PinFastLoginState()
    ) {

    init {
        // Demo mode is switched off every time this model is constructed.
        WelnoliaDemo.isDemo = false
    }

    fun onPinValueChange(value: String) {
        blockingIntent(true) {
            // Only a complete four-digit PIN is checked against the stored PIN; anything else is
            // kept as typed and marked valid, without using an attempt.
            if (value.length == 4 && TextUtils.isDigitsOnly(value)) {
                if (welnoliaSecurityHandler.validatePinWithAttempts(value)) {
                    welnoliaServiceProvider.logEvent(R.string.analyticsPinLoginAction)
                    checkUserAgreements(value)
                } else {
                    welnoliaServiceProvider.logEvent(R.string.analyticsInvalidFastLoginPin)
                    // Reached only after a failed check, and the cast requires the handler's
                    // fast-login type to be FastLoginType.Pin; any other type throws
                    // ClassCastException here.
                    val availableAttempts =
                        (welnoliaSecurityHandler.getFastLoginType() as FastLoginType.Pin).availableAttempts
                    // Picks the error text from the attempts left: 1 gives incorrectCodeOneAgain,
                    // 0 opens PinBlockedDialog and gives no message, and every other value, such
                    // as 2 or a negative count, gives incorrectCodeTwiceAgain.
                    val errorMessageRes: Int? = when (availableAttempts) {
                        0 -> {
                            welnoliaServiceProvider.logEvent(R.string.analyticsBlockedFastLoginPin)
                            addDialog(PinBlockedDialog)
                            null
                        }

                        1 -> R.string.incorrectCodeOneAgain
                        else -> R.string.incorrectCodeTwiceAgain
                    }
                    // The wrong PIN stays in the field, marked invalid; with zero attempts left
                    // the validator carries a null message.
                    reduce {
                        state.copy(
                            pinInputFieldState = state.pinInputFieldState.copy(
                                value = value,
                                validator = InputFieldValidator.Invalid(
                                    errorMessageRes?.let(StringProvider::StringResVal)
                                )
                            )
                        )
                    }
                }
            } else {
                reduce {
                    state.copy(
                        pinInputFieldState = state.pinInputFieldState.copy(
                            value = value,
                            validator = InputFieldValidator.Valid
                        )
                    )
                }
            }
        }
    }

    private fun checkUserAgreements(value: String) {
        intent(true) {
            // The request result is stored in agreementsRequest while navigation is posted as a side effect
            async(this) {
                // Account state is reset before the agreements are fetched, and the navigation
                // effect is posted only after the fetch returns.
                accountStateHelper.reset()
                val agreements = termsOfServiceRepository.getAgreementsForUser()
                if (agreements.isEmpty()) {
                    postSideEffect(PinFastLoginSideEffect.NavigateToDashboard)
                } else {
                    postSideEffect(PinFastLoginSideEffect.NavigateToAcceptAgreements(agreements))
                }
                // The returned agreements become the request's success value, which execute passes
                // to the reducer below.
                agreements
            }.execute { agreementsRequest ->
                state.copy(
                    pinInputFieldState = InputFieldState(value),
                    agreementsRequest = agreementsRequest
                )
            }
        }
    }

    /**
     * One-off navigation events for the screen; the agreements travel inside the event so the
     * acceptance screen receives them directly.
     */
    sealed class PinFastLoginSideEffect {
        data object NavigateToDashboard : PinFastLoginSideEffect()
        data class NavigateToAcceptAgreements(val agreements: b) :
            PinFastLoginSideEffect()
    }

    /**
     * The defaults are an empty PIN field and an agreements request that has not started yet.
     */
    data class PinFastLoginState(
        val pinInputFieldState: InputFieldState = InputFieldState.EMPTY_PIN,
        val agreementsRequest: Async<b> = Uninitialized
    )
}
