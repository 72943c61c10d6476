/*
 * Shows the landing screen: a logo, an animation picked at random, buttons for registration and
 * login, an optional test button, the app version label and a floating button. The screen class
 * gets LandingViewModel from Koin and passes it to LandingContent. LandingContent collects the
 * model's state and starts the model's initialization. Button taps push screens onto the Voyager
 * navigator, and the login tap reads the state at that moment to choose which screens to push. A
 * boolean state is shared with WelnoliaFab and with a BackHandler, so while the confirm-phone
 * sheet is open, a back press closes the sheet instead of leaving the screen.
 */
package pl.welnolia.mtauron.features.intro.landing

import androidx.compose.runtime.Composable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import org.koin.compose.viewmodel.koinViewModel
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.orbitmvi.orbit.compose.collectAsState
import pl.welnolia.mtauron.coreUi.WelnoliaAnimations
import pl.welnolia.mtauron.coreUi.WelnoliaLottie
import pl.welnolia.mtauron.coreUi.WelnoliaScaffold
import pl.welnolia.mtauron.coreUi.buttons.WelnoliaButtonPrimary
import pl.welnolia.mtauron.coreUi.buttons.WelnoliaButtonSecondary
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.features.fab.WelnoliaFab
import pl.welnolia.mtauron.features.intro.login.LoginScreen
import pl.welnolia.mtauron.features.intro.pinFastLogin.PinFastLoginScreen
import pl.welnolia.mtauron.features.intro.registrationInfo.RegistrationInfoScreen
import mtauron.composeapp.generated.resources.*

@Serializable
@Parcelize
class LandingScreen : UniqueScreen() {

    @Composable
    override fun Content() {
        // Koin supplies the view model for the current view model store owner, and it is passed on
        // unchanged so LandingContent can be driven by any model instance.
        val viewModel = koinViewModel<LandingViewModel>()
        LandingContent(viewModel)
    }
}

@Composable
internal fun LandingContent(model: LandingViewModel) {
    // currentOrThrow throws when no Navigator is provided above this composable, so this content
    // must be shown inside a Voyager Navigator.
    val navigator = LocalNavigator.currentOrThrow
    // Reading state.value during composition subscribes this content to orbit state changes, so
    // changes to the test flag, version or URL recompose the screen.
    val state = model.collectAsState()
    // one animation is picked at random and kept for the lifetime of the composition
    val animations = remember { listOf(
        WelnoliaAnimations.WASHER, WelnoliaAnimations.KETTLE, WelnoliaAnimations.VACUM,
        WelnoliaAnimations.GAS_LOGIN, WelnoliaAnimations.HELLO, WelnoliaAnimations.TOASTER,
    ).let { cycle ->
        cycle.random()
    } }
    // The MutableState itself is handed to WelnoliaFab below, so the FAB and the BackHandler read
    // and write the same flag.
    val openConfirmPhoneSheet = remember { mutableStateOf(false) }
    // The handler is only enabled while the flag is true, and it resets the flag instead of
    // letting the navigator pop this screen.
    BackHandler(openConfirmPhoneSheet.value, { openConfirmPhoneSheet.value = false })

    // Keyed on the model, so initialize runs when this content enters composition and runs again
    // only if a different model instance is passed in.
    LaunchedEffect(model) {
        model.initialize()
    }
    WelnoliaScaffold(
        containerColor = WelnoliaTheme.colors.colorWhite,
        content = {
            Box(modifier = Modifier.fillMaxSize()) {
                Column(
                    modifier = Modifier
                        .padding(top = 20.dp, bottom = 36.dp)
                        .fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // With a null content description, accessibility services treat the logo as
                    // decorative and skip it.
                    Image(
                        painter = painterResource(Res.drawable.logo),
                        contentDescription = null,
                    )
                    // weight(1f) gives the animation all the vertical space left after the logo
                    // and the fixed-height buttons, so on short screens the animation shrinks
                    // first.
                    Box(
                        modifier = Modifier
                            .weight(1.0f)
                            .fillMaxWidth()
                            .padding(horizontal = 10.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        WelnoliaLottie(
                            modifier = Modifier.fillMaxWidth(),
                            animation = animations,
                            contentScale = ContentScale.Fit,
                        )
                    }
                    Column(modifier = Modifier.padding(horizontal = 24.dp)) {
                        Row {
                            // Both buttons use weight 1f, so they split the row width equally
                            // after the 10dp spacer.
                            WelnoliaButtonSecondary(
                                modifier = Modifier.weight(1.0f).height(60.dp),
                                text = stringResource(Res.string.registration_button),
                                onClick = { navigateToRegistrationInfo(navigator) },
                            )
                            Spacer(modifier = Modifier.width(10.dp))
                            WelnoliaButtonPrimary(
                                modifier = Modifier.weight(1.0f).height(60.dp),
                                text = stringResource(Res.string.already_have_an_account_button),
                                onClick = { navigateAfterLoginCheck(navigator, state) },
                            )
                        }
                        Spacer(modifier = Modifier.height(24.dp))
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // Reading the state here makes this row recompose whenever
                            // isDynamicTest changes.
                            if (landingState(state).isDynamicTest) {
                                WelnoliaButtonSecondary(
                                    modifier = Modifier.weight(1.0f).height(42.dp),
                                    text = stringResource(Res.string.button_test_activity),
                                    onClick = model::navigateToTestActivity,
                                    backgroundColor = WelnoliaTheme.colors.palePurple,
                                    borderColor = WelnoliaTheme.colors.palePurple,
                                    textStyle = WelnoliaTheme.typography.bold12(),
                                )
                            } else {
                                // keeps the version label in the same place when the test button is hidden
                                Box(modifier = Modifier.weight(1.0f))
                            }
                            Spacer(modifier = Modifier.width(10.dp))
                            // The label's weight of 1f matches the test button or its placeholder,
                            // so the label always takes the right half of the row.
                            Text(
                                stringResource(Res.string.version_name_template, landingState(state).currentVersionName),
                                modifier = Modifier.weight(1.0f),
                                color = WelnoliaTheme.colors.colorCloudy,
                                textAlign = TextAlign.Center,
                                style = WelnoliaTheme.typography.bold12(),
                            )
                        }
                    }
                }
                // WelnoliaFab is placed after the column inside the Box, so it is drawn over the
                // screen content, and it gets the current pokUrl on every recomposition.
                WelnoliaFab(landingState(state).pokUrl, false, true, 14.dp, openConfirmPhoneSheet)
            }
        },
    )
}

/**
 * Inside click lambdas, this reads the value at tap time, not the value captured when the
 * composition ran.
 */
private fun landingState(state: State<LandingViewModel.LandingState>): LandingViewModel.LandingState = state.value

/**
 * When fastLoginType reports a PIN that is not blocked, two screens are pushed at once, with the
 * PIN screen on top and LoginScreen beneath it. Popping the PIN screen therefore lands on login
 * rather than on this screen. In every other case, only LoginScreen is pushed.
 */
private fun navigateAfterLoginCheck(navigator: Navigator, state: State<LandingViewModel.LandingState>) {
    if (landingState(state).fastLoginType.isPinAndNotBlocked()) {
        navigator.push(listOf(LoginScreen(), PinFastLoginScreen()))
    } else {
        navigator.push(LoginScreen())
    }
}

/**
 * Pushes a new RegistrationInfoScreen on each tap, and it sits above this screen on the navigator
 * stack.
 */
private fun navigateToRegistrationInfo(navigator: Navigator) {
    navigator.push(RegistrationInfoScreen())
}
