/*
 * Builds the login screen. LoginScreen is a navigable, parcelable entry that gets LoginViewModel
 * from Koin and passes it to LoginContent. LoginContent collects the view model's state, dialogs
 * and side effects, gathers the focus, keyboard, autofill and biometric helpers, and hands them to
 * LoginScreenContent, which draws the form. The Login button and the keyboard's Go action both run
 * one submit lambda. The fast-login button goes through onLoginClick, which picks the biometric
 * prompt or the PIN screen from the current fastLoginType. After a successful login, navigation
 * comes only from the view model's side effects.
 */
package pl.welnolia.mtauron.features.intro.login

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import kotlinx.serialization.Serializable
import org.koin.compose.viewmodel.koinViewModel
import pl.welnolia.mtauron.core.models.AnalyticsScreenModel
import pl.welnolia.mtauron.core.models.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillManager
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalAutofillManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import org.jetbrains.compose.resources.stringResource
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider
import pl.welnolia.mtauron.core.state.Loading
import pl.welnolia.mtauron.coreUi.WelnoliaAnimations
import pl.welnolia.mtauron.coreUi.WelnoliaAppBar
import pl.welnolia.mtauron.coreUi.WelnoliaDivider
import pl.welnolia.mtauron.coreUi.WelnoliaScaffold
import pl.welnolia.mtauron.coreUi.biometricHandler
import pl.welnolia.mtauron.coreUi.buttons.WelnoliaButtonLottiePrimary
import pl.welnolia.mtauron.coreUi.buttons.WelnoliaButtonPrimary
import pl.welnolia.mtauron.coreUi.buttons.WelnoliaButtonText
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaDialogHandler
import pl.welnolia.mtauron.coreUi.extensions.clearFocusOnClick
import pl.welnolia.mtauron.coreUi.inputField.WelnoliaInputField
import pl.welnolia.mtauron.coreUi.inputField.WelnoliaInputFieldPassword
import pl.welnolia.mtauron.coreUi.state.FullscreenLoadingHandler
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.features.LocalFirebaseProvider
import pl.welnolia.mtauron.features.common.forgotPassword.ForgotPasswordScreen
import pl.welnolia.mtauron.features.fab.WelnoliaFab
import pl.welnolia.mtauron.features.intro.agreements.AgreementsScreen
import pl.welnolia.mtauron.features.intro.agreements.models.AgreementViewType
import pl.welnolia.mtauron.features.intro.fastLoginConfiguration.FastLoginConfigurationScreen
import pl.welnolia.mtauron.features.intro.pinFastLogin.PinFastLoginScreen
import pl.welnolia.mtauron.features.main.dashboard.DashboardScreen
import pl.welnolia.mtauron.settings.local.account.FastLoginType
import mtauron.composeapp.generated.resources.*

@Serializable
class LoginScreen : UniqueScreen(), ScreenAnalytics {

    // Resolves LoginViewModel through Koin and leaves all drawing and wiring to LoginContent.
    @Composable
    override fun Content() {
        LoginContent(koinViewModel<LoginViewModel>())
    }

    // Zero means the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The screen has no fields, so the parcel holds one int and nothing else. createFromParcel
    // reads and discards that int, so any value added here must also be read there, in the same
    // order.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginScreen> = Creator()
    }

    class Creator : Parcelable.Creator<LoginScreen> {
        /**
         * Consumes the int written by writeToParcel so the parcel position stays in step, then
         * returns a fresh screen; no state is restored.
         */
        override fun createFromParcel(parcel: Parcel): LoginScreen {
            parcel.readInt()
            return LoginScreen()
        }

        override fun newArray(size: Int): Array<LoginScreen?> {
            return arrayOfNulls(size)
        }
    }

    // A new model is built on every read, always carrying the same fixed screen name.
    override val viewModel: AnalyticsScreenModel
        get() = AnalyticsScreenModel("Logowanie")
}

/**
 * The login form: e-mail and password, the "forgot password" entry and, when fast login is set up,
 * its entry (biometric prompt or PIN). Navigation follows the view model's side effects.
 */
@Composable
internal fun LoginContent(viewModel: LoginViewModel) {
    // Kept as a State rather than unwrapped, so the lambdas further down can read the latest value
    // at the moment of a click.
    val state = viewModel.collectAsState()
    // Shared with the FAB, so back closes its sheet first while it is open.
    val openConfirmPhoneSheet = remember { mutableStateOf(false) }
    // Shared by the two fields: the e-mail field's Next action requests it, and the password field
    // carries it.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val autofillManager = LocalAutofillManager.current
    // Throws if the screen is composed without a Voyager Navigator above it.
    val navigator = LocalNavigator.currentOrThrow
    val firebaseProvider = LocalFirebaseProvider.current
    // The returned lambda shows the prompt; its success and failure outcomes go straight to the
    // view model.
    val showBiometricPrompt = biometricHandler(
        onBiometricLoginSuccess = { viewModel.onBiometricLoginSuccess() },
        onBiometricLoginFailed = viewModel::onBiometricLoginFailed,
    )
    // While the sheet is closed, this handler is disabled and back goes to the navigator as usual.
    BackHandler(openConfirmPhoneSheet.value) { openConfirmPhoneSheet.value = false }

    // Runs each time the form enters composition (again on return from the PIN screen), so the
    // stored fast-login type is read afresh.
    LaunchedEffect(viewModel) {
        viewModel.initializeFastLogin()
    }
    // replaceAll clears the login stack, so back cannot return to the form after logging in.
    viewModel.collectSideEffect { sideEffect ->
        when (sideEffect) {
            is LoginViewModel.LoginSideEffect.NavigateToAcceptAgreements -> navigator.replaceAll(
                AgreementsScreen.create(sideEffect.agreements, AgreementViewType.Login(sideEffect.isFirstLogin))
            )
            LoginViewModel.LoginSideEffect.NavigateToFastLoginConfiguration -> navigator.replaceAll(FastLoginConfigurationScreen())
            LoginViewModel.LoginSideEffect.NavigateToDashboard -> navigator.replaceAll(DashboardScreen())
        }
    }
    // Dialogs come from a flow separate from the Orbit state; dismissing one calls removeDialog.
    val dialogState = viewModel.dialogState.collectAsState().value
    WelnoliaDialogHandler(dialogState, viewModel::removeDialog)

    WelnoliaScaffold(
        modifier = Modifier.clearFocusOnClick(),
        topBar = { WelnoliaAppBar(showAction = true) },
        containerColor = WelnoliaTheme.colors.colorWhite,
    ) {
        // state is passed as the State holder, not its value, so submit and onLoginClick see
        // changes made after this composition.
        LoginScreenContent(
            state,
            openConfirmPhoneSheet,
            viewModel,
            focusRequester,
            focusManager,
            keyboardController,
            autofillManager,
            navigator,
            firebaseProvider,
            showBiometricPrompt,
        )
    }
}

@Composable
internal fun LoginScreenContent(
    state: State<LoginViewModel.LoginState>,
    openConfirmPhoneSheet: MutableState<Boolean>,
    viewModel: LoginViewModel,
    focusRequester: FocusRequester,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    autofillManager: AutofillManager?,
    navigator: Navigator,
    firebaseProvider: WelnoliaFirebaseProvider,
    showBiometricPrompt: () -> Unit,
) {
    // loginState is a snapshot used for drawing, while submit re-reads state.value when pressed.
    // The keyboard is hidden and focus cleared even when the gate fails, so Go on an incomplete
    // form only closes the keyboard.
    val loginState = state.value
    // The password login is submitted by the button and by the keyboard's Go action alike; the
    // keyboard path follows the same gate as the button.
    val submit = {
        keyboardController?.hide()
        focusManager.clearFocus()
        if (state.value.isButtonEnabled) {
            // Hands the typed credentials to the platform's password manager.
            autofillManager?.commit()
            viewModel.login()
        }
    }
    Box(modifier = Modifier.fillMaxSize()) {
        // The spinner covers the form while either the login request or the terms request is
        // Loading. The FAB sits outside the handler in the Box and is drawn after it, so it stays
        // above the form.
        FullscreenLoadingHandler(
            isLoading = loginState.loginRequest is Loading || loginState.termsOfServiceRequest is Loading,
        ) {
            // The column scrolls whenever its content is taller than the space left to it.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 32.dp, vertical = 24.dp)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The Username content type lets the platform's autofill fill and save this field;
                // Next moves focus to the password field.
                WelnoliaInputField(
                    inputFieldState = loginState.emailInput,
                    onValueChange = viewModel::onEmailChanged,
                    textModifier = Modifier.semantics { applyAutofillUsernameSemantics(this) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
                    keyboardActions = KeyboardActions(onNext = { focusRequester.requestFocus() }),
                    label = stringResource(Res.string.emailLabel),
                    placeholder = stringResource(Res.string.email_placeholder),
                )
                Spacer(modifier = Modifier.height(14.dp))
                // This field carries the focusRequester targeted by the e-mail field's Next, and
                // Go runs the same submit as the button.
                WelnoliaInputFieldPassword(
                    inputFieldState = loginState.passwordInput,
                    onChange = viewModel::onPasswordChanged,
                    textModifier = Modifier
                        .focusRequester(focusRequester)
                        .semantics { applyAutofillPasswordSemantics(this) },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Go),
                    keyboardActions = KeyboardActions(onGo = { submit() }),
                    label = stringResource(Res.string.passwordLabel),
                )
                Spacer(modifier = Modifier.height(14.dp))
                // The server's message for a rejected login sits left of the button; both halves
                // keep their width whether or not a message is shown.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A null message renders as an empty string rather than removing the Text, so
                    // the weighted half is still laid out.
                    Text(
                        text = loginState.separateErrorMessage?.getValue() ?: "",
                        modifier = Modifier.weight(1f).padding(end = 10.dp),
                        color = WelnoliaTheme.colors.primary,
                        textAlign = TextAlign.Start,
                        style = WelnoliaTheme.typography.semiBold12(),
                    )
                    // Uses the same submit lambda as the keyboard, so pressing the button also
                    // hides the keyboard and commits autofill.
                    WelnoliaButtonPrimary(
                        modifier = Modifier.weight(1f).height(58.dp),
                        text = stringResource(Res.string.login),
                        onClick = submit,
                        enabled = loginState.isButtonEnabled,
                    )
                }
                Spacer(modifier = Modifier.height(14.dp))
                // Pushed rather than replacing the stack, so the login form stays underneath for
                // the forgot-password flow to return to.
                WelnoliaButtonText(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 14.dp),
                    text = stringResource(Res.string.dont_remember_password),
                    onClick = { navigator.push(ForgotPasswordScreen(goBackToLoginIfSuccess = true)) },
                )
                // Fast login is offered only once it is set up; a blocked one stays visible but
                // disabled.
                val fastLoginType = loginState.fastLoginType
                // None and any other type draw nothing here, neither the divider nor the button.
                if (fastLoginType is FastLoginType.Biometric || fastLoginType is FastLoginType.Pin) {
                    Spacer(modifier = Modifier.height(10.dp))
                    WelnoliaDivider(stringResource(Res.string.password_divider_label))
                    Spacer(modifier = Modifier.height(24.dp))
                    // The title and the animation come from the same type check. Biometric gives
                    // the biometric description with the FingerPrint animation; Pin gives
                    // fastLoginSetting with the PIN animation.
                    WelnoliaButtonLottiePrimary(
                        title = stringResource(
                            if (fastLoginType is FastLoginType.Biometric) Res.string.biometric_login_description else Res.string.fastLoginSetting
                        ),
                        modifier = Modifier.fillMaxWidth().height(58.dp),
                        onClick = { onLoginClick(firebaseProvider, showBiometricPrompt, autofillManager, navigator, state) },
                        enabled = !fastLoginType.isFastLoginBlocked(),
                        animation = if (fastLoginType is FastLoginType.Biometric) WelnoliaAnimations.FingerPrint else WelnoliaAnimations.PIN,
                    )
                }
            }
        }
        // Not logged in yet, so the FAB offers the helpline without authorisation.
        WelnoliaFab(loginState.pokUrl, false, true, 14.dp, openConfirmPhoneSheet)
    }
}

/**
 * Marks the field as a username for autofill; it pairs with the password hint below so both can be
 * filled and saved together.
 */
internal fun applyAutofillUsernameSemantics(semantics: SemanticsPropertyReceiver) {
    semantics.contentType = ContentType.Username
}

/**
 * Marks the field as a password for autofill, the counterpart of the username hint.
 */
internal fun applyAutofillPasswordSemantics(semantics: SemanticsPropertyReceiver) {
    semantics.contentType = ContentType.Password
}

/**
 * The fast-login entry: the biometric prompt for a biometric setup, the PIN screen for a PIN. The
 * form is left without submitting, so nothing typed is offered to the password manager.
 */
internal fun onLoginClick(
    firebaseProvider: WelnoliaFirebaseProvider,
    showBiometricPrompt: () -> Unit,
    autofillManager: AutofillManager?,
    navigator: Navigator,
    state: State<LoginViewModel.LoginState>,
) {
    // Logged before branching, so every tap is counted, including one whose type leads nowhere.
    firebaseProvider.logEvent("Szybkie_logowanie")
    autofillManager?.cancel()
    // Reads the type at click time, not at composition. A type other than Biometric or Pin does
    // nothing, even though the button is drawn only for those two.
    when (state.value.fastLoginType) {
        is FastLoginType.Biometric -> showBiometricPrompt()
        is FastLoginType.Pin -> navigator.push(PinFastLoginScreen())
        else -> Unit
    }
}
