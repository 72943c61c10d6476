/*
 * Shows a screen where the user types a PIN twice and then sends it to SetNewPinViewModel, with a
 * success view at the end. SetNewPinScreen is built only through create, which wraps the
 * navigation type in SetNewPinParameters. Content hands those parameters to Koin so the view model
 * gets them. SetNewPinContent reads the view model's Orbit state, calls initialize, and sends each
 * keystroke to the view model. State fields decide the title, the back behaviour and where the
 * success button leads: onboarding moves forward with replace, while both settings types pop back
 * with SET_NEW_PIN_SCREEN_RESULT.
 */
package pl.welnolia.mtauron.features.common.setNewPin

import android.os.Parcelable
import androidx.compose.runtime.Composable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.welnolia.mtauron.core.models.AnalyticsScreenModel
import pl.welnolia.mtauron.core.models.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import pl.welnolia.mtauron.features.common.setNewPin.models.SetNewPinNavigationType
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import app.resources.B01
import app.resources.B04
import app.resources.B11
import app.resources.C04
import app.resources.C31
import app.resources.H25
import app.resources.I25
import app.resources.pinSetSuccessText
import app.resources.successButtonLabel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import org.jetbrains.compose.resources.stringResource
import org.orbitmvi.orbit.compose.collectAsState
import pl.welnolia.mtauron.core.voyager.popWithResult
import pl.welnolia.mtauron.coreUi.WelnoliaAppBar
import pl.welnolia.mtauron.coreUi.WelnoliaDivider
import pl.welnolia.mtauron.coreUi.WelnoliaScaffold
import pl.welnolia.mtauron.coreUi.WelnoliaSingleTimeEffect
import pl.welnolia.mtauron.coreUi.extensions.clearFocusOnClick
import pl.welnolia.mtauron.coreUi.inputField.WelnoliaInputPin
import pl.welnolia.mtauron.coreUi.state.FullScreenLoadingWithSuccessScreen
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.features.intro.onboarding.OnboardingScreen
import pl.welnolia.mtauron.features.main.dashboard.DashboardScreen

@Parcelize
@Serializable
class SetNewPinScreen private constructor(private val parameters: SetNewPinParameters) :
    UniqueScreen(), ScreenAnalytics, Parcelable {

    @Composable
    override fun Content() {
        // parametersOf passes this screen's parameters to the view model's Koin factory, so the
        // view model knows which flow it serves.
        val viewModel = koinViewModel<SetNewPinViewModel> { parametersOf(parameters) }

        SetNewPinContent(viewModel)
    }

    /**
     * Each navigation type maps to its own fixed analytics screen name. The when has no else
     * branch, so a new enum value will not compile until it gets a name here.
     */
    override val viewModel get() = AnalyticsScreenModel(
        when (parameters.nextNavigationType) {
            SetNewPinNavigationType.ON_ONBOARDING -> "Ustaw_numer_PIN_przy_pierwszym_logowaniu"
            SetNewPinNavigationType.ON_SETTINGS_CHANGE -> "Zmiana_PIN-u_w_ustawieniach"
            SetNewPinNavigationType.ON_SETTINGS_NEW -> "Ustawienia_szybkiego_logowania_PINem"
        }
    )

    companion object {
        // The constructor is private, so this is the only way to build the screen from a
        // navigation type alone.
        fun create(nextNavigationType: SetNewPinNavigationType) =
            SetNewPinScreen(SetNewPinParameters(nextNavigationType))
    }
}

/**
 * Result key used by every pop from this screen. Its value is always Unit, so it only signals that
 * the screen has closed.
 */
const val SET_NEW_PIN_SCREEN_RESULT = "SET_NEW_PIN_SCREEN_RESULT"

@Composable
private fun SetNewPinContent(model: SetNewPinViewModel) {
    // The by delegate reads the current state value each time state is used, including inside the
    // callbacks below.
    val state by model.collectAsState()

    val focusRequester = remember { FocusRequester() }
    val repeatFocusRequester = remember { FocusRequester() }
    val navigator = LocalNavigator.currentOrThrow
    val keyboardController = LocalSoftwareKeyboardController.current
    // During onboarding, system back is turned off, so the user cannot leave before a PIN is set.
    // In the other flows, back pops with the same result as the success button.
    BackHandler(enabled = state.navigationType != SetNewPinNavigationType.ON_ONBOARDING) {
        navigator.popWithResult(SET_NEW_PIN_SCREEN_RESULT, Unit)
    }

    // Fetches initial data before the fields are used. The onboarding branch below depends on
    // state.isOnboardingShown, which comes from the view model.
    WelnoliaSingleTimeEffect { model.initialize() }

    WelnoliaScaffold(
        modifier = Modifier.clearFocusOnClick(),
        topBar = {
            WelnoliaAppBar(
                title =
                    when (state.navigationType) {
                        SetNewPinNavigationType.ON_SETTINGS_CHANGE -> stringResource(B04)
                        SetNewPinNavigationType.ON_SETTINGS_NEW -> stringResource(C04)
                        // The onboarding flow shows an app bar with no title.
                        SetNewPinNavigationType.ON_ONBOARDING -> null
                    },
            )
        },
        containerColor = WelnoliaTheme.colors.colorWhite,
    ) {
        // When state.isSuccess is true, the success view is shown. Only the settings-change flow
        // gets its own success title; the other two flows share pinSetSuccessText.
        FullScreenLoadingWithSuccessScreen(
            visible = state.isSuccess,
            successTitle =
                stringResource(
                    if (state.navigationType == SetNewPinNavigationType.ON_SETTINGS_CHANGE) I25 else pinSetSuccessText,
                ),
            successSubtitle = stringResource(H25),
            successButtonText = stringResource(successButtonLabel),
            // Back on the success view acts like its button, except during onboarding.
            enabled =
                state.navigationType != SetNewPinNavigationType.ON_ONBOARDING,
            onSuccessAction = {
                when (state.navigationType) {
                    // replace swaps this screen for the next one instead of pushing on top of it,
                    // so back cannot return to PIN setup. If onboarding was already shown, the
                    // user goes to the dashboard; otherwise, the onboarding screen opens.
                    SetNewPinNavigationType.ON_ONBOARDING -> {
                        if (state.isOnboardingShown) {
                            navigator.replace(DashboardScreen())
                        } else {
                            navigator.replace(OnboardingScreen())
                        }
                    }

                    // Both settings flows return to the screen that opened this one, which can
                    // react to SET_NEW_PIN_SCREEN_RESULT.
                    SetNewPinNavigationType.ON_SETTINGS_CHANGE,
                    SetNewPinNavigationType.ON_SETTINGS_NEW,
                    -> {
                        navigator.popWithResult(SET_NEW_PIN_SCREEN_RESULT, Unit)
                    }
                }
            },
            content = {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp, vertical = 24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = stringResource(B01),
                        style = WelnoliaTheme.typography.bold18(),
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    WelnoliaDivider()
                    Spacer(modifier = Modifier.height(24.dp))
                    val pinHint = stringResource(B11)
                    // The callback checks the new text s rather than state.pinInputFieldState,
                    // because the state may not yet reflect onPinTextChanged. For example, typing
                    // the fourth digit of 1234 while the repeat field is empty moves focus to the
                    // repeat field. If the repeat field already holds four characters, the PIN is
                    // submitted instead.
                    WelnoliaInputPin(
                        inputFieldState = state.pinInputFieldState,
                        onValueChange = { s ->
                            model.onPinTextChanged(s)
                            // Submit once both PINs are complete, otherwise move to the other field
                            if (s.length == 4) {
                                if (state.repeatPinInputFieldState.value.length == 4) {
                                    // Focus is released and the keyboard is hidden before
                                    // submitting, so the keyboard does not stay over the success
                                    // view.
                                    focusRequester.freeFocus()
                                    keyboardController?.hide()
                                    model.setNewPin()
                                } else {
                                    repeatFocusRequester.requestFocus()
                                }
                            }
                        },
                        label = pinHint,
                        autoFocusByDefault = true,
                        focusRequester = focusRequester,
                    )
                    Spacer(modifier = Modifier.height(24.dp))

                    val repeatPinHint = stringResource(C31)
                    // This mirrors the first field. Completing the repeat entry submits only if
                    // the first PIN already has four characters; otherwise, focus goes back to the
                    // first field. setNewPin is therefore called from whichever field is completed
                    // last.
                    WelnoliaInputPin(
                        inputFieldState = state.repeatPinInputFieldState,
                        onValueChange = { s ->
                            model.onRepeatPinTextChanged(s)
                            // Submit once both PINs are complete, otherwise move to the other field
                            if (s.length == 4) {
                                if (state.pinInputFieldState.value.length == 4) {
                                    repeatFocusRequester.freeFocus()
                                    keyboardController?.hide()
                                    model.setNewPin()
                                } else {
                                    focusRequester.requestFocus()
                                }
                            }
                        },
                        label = repeatPinHint,
                        focusRequester = repeatFocusRequester,
                    )
                }
            },
        )
    }
}
