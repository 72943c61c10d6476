/*
 * Shows a fast-login setup step where the user can set a PIN, turn on biometric login or skip. The
 * Voyager screen class gets a FastLoginConfigurationViewModel through Koin, reports an analytics
 * screen name, and parcels itself as a stateless marker. The internal composable of the same name
 * draws the UI from the view model's Orbit state. Two fields of that state drive it:
 * biometricStatus decides whether the biometric section appears and what its button does, and
 * isOnboardingShown picks DashboardScreen or OnboardingScreen as the exit. Exits replace the whole
 * back stack, while PIN setup is pushed on top of this screen.
 */
package pl.welnolia.mtauron.features.intro.fastLoginConfiguration

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import kotlinx.serialization.Serializable
import org.koin.compose.viewmodel.koinViewModel
import pl.welnolia.mtauron.core.models.AnalyticsScreenModel
import pl.welnolia.mtauron.core.models.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import mtauron.composeapp.generated.resources.*
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.orbitmvi.orbit.compose.collectAsState
import pl.welnolia.mtauron.core.biometric.BiometricStatus
import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider
import pl.welnolia.mtauron.coreUi.WelnoliaDivider
import pl.welnolia.mtauron.coreUi.WelnoliaScaffold
import pl.welnolia.mtauron.coreUi.WelnoliaSingleTimeEffect
import pl.welnolia.mtauron.coreUi.buttons.WelnoliaButtonPrimary
import pl.welnolia.mtauron.coreUi.buttons.WelnoliaButtonText
import pl.welnolia.mtauron.coreUi.state.FullScreenLoadingWithSuccessScreen
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.features.LocalFirebaseProvider
import pl.welnolia.mtauron.features.common.setNewPin.SetNewPinScreen
import pl.welnolia.mtauron.features.common.setNewPin.models.SetNewPinNavigationType
import pl.welnolia.mtauron.features.intro.onboarding.OnboardingScreen
import pl.welnolia.mtauron.features.main.dashboard.DashboardScreen

@Serializable
class FastLoginConfigurationScreen :
    UniqueScreen(),
    ScreenAnalytics {
    /**
     * Resolves the view model from Koin and hands it to the internal overload below, which holds
     * all the UI and works with whatever view model it is given.
     */
    @Composable
    override fun Content() {
        val viewModel: FastLoginConfigurationViewModel = koinViewModel()

        FastLoginConfigurationScreen(viewModel)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // The screen has no state; only a presence marker is written.
        dest.writeInt(1)
    }

    /**
     * A new AnalyticsScreenModel is built on every read, always with the same fixed screen name.
     * It is separate from the Koin view model used in Content.
     */
    override val viewModel: AnalyticsScreenModel
        get() = AnalyticsScreenModel(
            "Baner_szybkie_logowanie_pierwszy_login",
        )

    companion object {
        // Android finds a Parcelable's creator through a static field named CREATOR, which
        // @JvmField exposes on the class instead of behind a getter.
        @JvmField
        val CREATOR: Parcelable.Creator<FastLoginConfigurationScreen> = object : Parcelable.Creator<FastLoginConfigurationScreen> {
            override fun createFromParcel(source: Parcel): FastLoginConfigurationScreen {
                // Consumes the marker int that writeToParcel wrote, so the parcel's read position
                // stays in step with what was written. The value itself is ignored because every
                // instance is identical.
                source.readInt()
                return FastLoginConfigurationScreen()
            }

            // Android calls this when it unparcels arrays, and the slots start out null.
            override fun newArray(size: Int): Array<FastLoginConfigurationScreen?> = arrayOfNulls(size)
        }
    }
}

@Composable
internal fun FastLoginConfigurationScreen(viewModel: FastLoginConfigurationViewModel) {
    val navigator = LocalNavigator.currentOrThrow
    // Orbit's collectAsState recomposes this function on every state change. Each click lambda
    // below captures the state from the latest composition, so a click acts on the status that is
    // currently shown.
    val state by viewModel.collectAsState()
    val firebaseProvider = LocalFirebaseProvider.current
    // Lifecycle state is observed as Compose state, so each lifecycle transition recomposes the
    // screen and restarts the keyed effect below.
    val lifecycleState by LocalLifecycleOwner.current.lifecycle.currentStateFlow.collectAsState()

    // Refresh the biometric status whenever the screen is resumed.
    LaunchedEffect(lifecycleState) {
        // The effect restarts on every transition, for example STARTED then RESUMED, but only
        // RESUMED triggers a check. A status that changed while the screen was paused is therefore
        // picked up when the user returns.
        if (lifecycleState == Lifecycle.State.RESUMED) {
            viewModel.checkBiometricStatus()
        }
    }

    WelnoliaSingleTimeEffect {
        viewModel.initialize()
    }

    WelnoliaScaffold(
        topBar = {},
        containerColor = WelnoliaTheme.colors.colorWhite,
    ) {
        // Nothing loads here. Only a successful biometric setup switches away from the form, to
        // a success view whose button leaves for the dashboard or the onboarding.
        FullScreenLoadingWithSuccessScreen(
            visible = state.isBiometricSuccessfullySet,
            successTitle = stringResource(Res.string.success),
            successSubtitle = stringResource(Res.string.title_touch_id),
            successButtonText = stringResource(Res.string.go_to_app),
            onSuccessAction = { navigateToDashboardOrOnboarding(navigator, state) },
        ) {
            // This is the form shown while isBiometricSuccessfullySet is false.
            Column(
                modifier = Modifier
                    .padding(18.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    modifier = Modifier.align(Alignment.Start),
                    text = stringResource(Res.string.configure_fast_login),
                    style = WelnoliaTheme.typography.bold20(),
                )

                Spacer(Modifier.height(14.dp))

                WelnoliaDivider()

                Spacer(Modifier.height(24.dp))

                Image(
                    painter = painterResource(Res.drawable.view_personalise),
                    contentDescription = null,
                )

                Spacer(Modifier.height(12.dp))

                Text(
                    text = stringResource(Res.string.in_the_app_you_can),
                    style = WelnoliaTheme.typography.regular16(),
                    textAlign = TextAlign.Center
                )

                Spacer(Modifier.height(14.dp))

                // This button is always shown, whatever the biometric status is.
                WelnoliaButtonPrimary(
                    modifier = Modifier
                        .height(58.dp)
                        .width(155.dp),
                    text = stringResource(Res.string.set_new_pin),
                    onClick = {
                        openSetNewPinScreen(firebaseProvider, navigator)
                    },
                )

                Spacer(Modifier.height(8.dp))

                // UNAVAILABLE drops the whole biometric section, including its dividers. Every
                // other status shows the section, and its button behaves according to
                // onBiometricButtonClick.
                when (state.biometricStatus) {
                    BiometricStatus.UNAVAILABLE -> Unit
                    else -> {
                        WelnoliaDivider(stringResource(Res.string.or))

                        Spacer(Modifier.height(8.dp))

                        Image(
                            painter = painterResource(Res.drawable.fingerprint),
                            contentDescription = null,
                        )

                        Spacer(Modifier.height(8.dp))

                        Text(
                            text = stringResource(Res.string.biometric_login_description),
                            style = WelnoliaTheme.typography.regular16(),
                            textAlign = TextAlign.Center
                        )

                        Spacer(Modifier.height(8.dp))

                        WelnoliaButtonPrimary(
                            modifier = Modifier
                                .height(58.dp)
                                .width(155.dp),
                            text = stringResource(Res.string.set_touch_id),
                            onClick = {
                                onBiometricButtonClick(firebaseProvider, viewModel, state)
                            },
                        )

                        Spacer(Modifier.height(14.dp))

                        WelnoliaDivider()
                    }
                }

                // Skipping is offered whatever the biometric status, so the user can always leave
                // without configuring anything.
                WelnoliaButtonText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 14.dp),
                    text = stringResource(Res.string.skip_for_now),
                    onClick = {
                        onOnboardingOrDashboardClick(firebaseProvider, navigator, state)
                    }
                )
            }
        }
    }
}

/**
 * The exit after a successful biometric setup, with no analytics event. If isOnboardingShown is
 * true, the onboarding is skipped and the dashboard opens. replaceAll clears the stack, so Back
 * cannot return here.
 */
private fun navigateToDashboardOrOnboarding(
    navigator: Navigator,
    state: FastLoginConfigurationViewModel.FastLoginConfigurationState
) {
    if (state.isOnboardingShown) {
        navigator.replaceAll(DashboardScreen())
    } else {
        navigator.replaceAll(OnboardingScreen())
    }
}

/**
 * The event is logged before navigation.
 */
private fun openSetNewPinScreen(
    firebaseProvider: WelnoliaFirebaseProvider,
    navigator: Navigator
) {
    firebaseProvider.logEvent("Ekran_szybkiego_logowania_wybranie_PIN")
    // Unlike the exits, this is a push, so Back from the PIN screen returns to this form.
    navigator.push(SetNewPinScreen.create(SetNewPinNavigationType.ON_ONBOARDING))
}

/**
 * Receives the state captured at the click.
 */
private fun onBiometricButtonClick(
    firebaseProvider: WelnoliaFirebaseProvider,
    viewModel: FastLoginConfigurationViewModel,
    state: FastLoginConfigurationViewModel.FastLoginConfigurationState
) {
    // For SET, an event is logged and the view model's setBiometric is called. The success view
    // appears once the resulting state has isBiometricSuccessfullySet true. For UNSET, the call
    // goes to navigateToBiometricSettings without logging, and the resume check above later
    // refreshes the status.
    when (state.biometricStatus) {
        BiometricStatus.SET -> {
            firebaseProvider.logEvent("Ekran_szybkiego_logowania_Touch_ID")
            viewModel.setBiometric()
        }
        BiometricStatus.UNSET -> viewModel.navigateToBiometricSettings()
        else -> throw NotImplementedError()
    }
}

/**
 * Same routing as navigateToDashboardOrOnboarding, but it first logs the skip event.
 */
private fun onOnboardingOrDashboardClick(
    firebaseProvider: WelnoliaFirebaseProvider,
    navigator: Navigator,
    state: FastLoginConfigurationViewModel.FastLoginConfigurationState
) {
    firebaseProvider.logEvent("Pomini\u0119cie_ekranu_szybkiego_logowania")
    // For example, with isOnboardingShown false the whole stack becomes just OnboardingScreen.
    if (state.isOnboardingShown) {
        navigator.replaceAll(DashboardScreen())
    } else {
        navigator.replaceAll(OnboardingScreen())
    }
}
