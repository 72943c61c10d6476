/*
 * Drives the login screen through intents that reduce an immutable LoginState and post navigation
 * side effects. Email and password edits become validated input-field state, which in turn decides
 * whether the submit button is enabled. login() sends the current credentials, logs an analytics
 * event and chooses a destination from the response. Fast login is resolved separately: a stored
 * biometric preference falls back to None when system biometrics are off, and a successful
 * biometric check fetches contracts to pick the next screen. The remote-config URL and build
 * version name are fixed into the initial state.
 */
package pl.welnolia.mtauron.features.intro.login

import androidx.compose.runtime.Immutable
import kotlinx.serialization.builtins.nullable
import org.orbitmvi.orbit.blockingIntent
import pl.welnolia.mtauron.core.biometric.BiometricHelper
import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider
import pl.welnolia.mtauron.core.inputFields.EmailValidator
import pl.welnolia.mtauron.core.models.StringProvider
import pl.welnolia.mtauron.core.providers.BuildConfigProvider
import pl.welnolia.mtauron.core.providers.welnoliaJson
import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseViewModel
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.coreUi.inputField.InputFieldState
import pl.welnolia.mtauron.coreUi.inputField.InputFieldValidator
import kotlinx.collections.immutable.ImmutableList
import pl.welnolia.mtauron.domain.model.LogLoginType
import pl.welnolia.mtauron.domain.model.RegisterLoginModel
import pl.welnolia.mtauron.domain.useCases.FastLoginUseCase
import pl.welnolia.mtauron.domain.useCases.LogFailureLoginEventUseCase
import pl.welnolia.mtauron.features.intro.agreements.models.Agreement
import pl.welnolia.mtauron.features.intro.login.models.AuthErrorModel
import pl.welnolia.mtauron.features.intro.login.models.LoginResponse
import pl.welnolia.mtauron.settings.local.account.AccountDataStore
import pl.welnolia.mtauron.settings.local.account.FastLoginType
import pl.welnolia.mtauron.settings.remote.WelnoliaFirebaseRemoteConfig

class LoginViewModel(
    private val fastLoginUseCase: FastLoginUseCase,
    firebaseRemoteConfig: WelnoliaFirebaseRemoteConfig,
    private val accountDataStore: AccountDataStore,
    private val loginUseCase: LoginUseCase,
    private val logFailureLoginEventUseCase: LogFailureLoginEventUseCase,
    private val biometricHelper: BiometricHelper,
    private val welnoliaFirebaseProvider: WelnoliaFirebaseProvider,
    buildConfigProvider: BuildConfigProvider,
) : BaseViewModel<LoginViewModel.LoginState, LoginViewModel.LoginSideEffect>(
    initialState = LoginState(
        pokUrl = firebaseRemoteConfig.openPOKWebViewUrl,
        currentVersionName = buildConfigProvider.versionName,
    )
) {
    /**
     * A stored Biometric preference is downgraded to None if the system reports biometrics
     * disabled; state is reduced only when the resolved type differs from the current one, so
     * repeated calls cause no redundant emissions.
     */
    fun initializeFastLogin() = intent {
        val loginType = accountDataStore.getFastLoginType().let { fastLoginType ->
            if (fastLoginType is FastLoginType.Biometric && !biometricHelper.isSystemBiometricEnabled()) {
                FastLoginType.None
            } else {
                fastLoginType
            }
        }
        if (loginType != state.fastLoginType) {
            reduce {
                state.copy(fastLoginType = loginType)
            }
        }
    }

    fun login() = intent {
        // Assigned from inside the HTTP error handler and read by the execute reducer; while it
        // stays null, the reducer sets separateErrorMessage to null.
        var errorMessage: String? = null
        async {
            val response = loginUseCase(
                email = state.emailInput.value,
                password = state.passwordInput.value,
            )
            welnoliaFirebaseProvider.logEvent("Akcja_logowania")
            // Pending agreements take precedence even on a first login, so isFirstLogin travels
            // with that side effect; a first login with no agreements goes to fast-login
            // configuration, any other success goes to the dashboard.
            if (response.agreements.isNotEmpty()) {
                postSideEffect(
                    LoginSideEffect.NavigateToAcceptAgreements(response.agreements, response.isFirstLogin)
                )
            } else if (response.isFirstLogin) {
                postSideEffect(LoginSideEffect.NavigateToFastLoginConfiguration)
            } else {
                postSideEffect(LoginSideEffect.NavigateToDashboard)
            }
            response
        }.handleHttpError { statusCode, response ->
            // A 400 response carrying a message is shown as a separate error
            if (statusCode == 400 && response != null) {
                // The handler returns true only when the body decodes to a model with a non-null
                // message; a null model, a missing message or any other status yields false.
                welnoliaJson.decodeFromString(AuthErrorModel.serializer().nullable, response)?.message
                    ?.let {
                        errorMessage = it
                        true
                    }
                    ?: false
            } else {
                false
            }
        }.execute { loginRequest ->
            state.copy(
                loginRequest = loginRequest,
                separateErrorMessage = errorMessage?.let(StringProvider::StringVal)
            )
        }
    }

    fun onBiometricLoginFailed() {
        // Logged directly, without an intent, so no state changes on a failed biometric attempt.
        logFailureLoginEventUseCase(RegisterLoginModel(LogLoginType.BIOMETRIC_FAILURE))
    }

    fun onBiometricLoginSuccess() = intent {
        async {
            val registerLoginModel = RegisterLoginModel(loginType = LogLoginType.BIOMETRIC_SUCCESS)
            // also returns the contracts unchanged, so they become the value stored in
            // termsOfServiceRequest; an empty list leads to the dashboard, otherwise agreements
            // are shown with isFirstLogin false.
            fastLoginUseCase.invoke(registerLoginModel).also { contracts ->
                if (contracts.isEmpty()) {
                    postSideEffect(LoginSideEffect.NavigateToDashboard)
                } else {
                    postSideEffect(LoginSideEffect.NavigateToAcceptAgreements(contracts, false))
                }
            }
        }.execute { openAgreement ->
            state.copy(termsOfServiceRequest = openAgreement)
        }
    }

    fun onEmailChanged(value: String) {
        // Validation runs before the intent; blockingIntent applies the reduce before returning,
        // keeping the field state in step with the typed text.
        val emailValidator = EmailValidator.validate(value)
        blockingIntent {
            reduce {
                state.copy(emailInput = state.emailInput.copy(value = value, validator = emailValidator))
            }
        }
    }

    fun onPasswordChanged(value: String) {
        // Only blankness is checked, so a whitespace-only password such as "   " is Invalid with
        // no message.
        val passwordValidator = if (value.isNotBlank()) {
            InputFieldValidator.Valid
        } else {
            InputFieldValidator.Invalid(null)
        }
        blockingIntent {
            reduce {
                state.copy(passwordInput = state.passwordInput.copy(value = value, validator = passwordValidator))
            }
        }
    }

    @Immutable
    data class LoginState(
        val loginRequest: Async<LoginResponse> = Uninitialized,
        val termsOfServiceRequest: Async<ImmutableList<Agreement>> = Uninitialized,
        val fastLoginType: FastLoginType? = null,
        val emailInput: InputFieldState = InputFieldState.EMPTY,
        val passwordInput: InputFieldState = InputFieldState.EMPTY,
        val separateErrorMessage: StringProvider? = null,
        val pokUrl: String,
        val currentVersionName: String,
    ) {
        /**
         * Declared in the body, so it is outside equals and copy parameters but recomputed on
         * every copy, always reflecting both inputs.
         */
        val isButtonEnabled: Boolean = emailInput.isValidAndNotBlank && passwordInput.isValidAndNotBlank
    }

    /**
     * One-off navigation events posted by login() and onBiometricLoginSuccess(), kept out of
     * LoginState.
     */
    sealed class LoginSideEffect {
        data class NavigateToAcceptAgreements(val agreements: ImmutableList<Agreement>, val isFirstLogin: Boolean) :
            LoginSideEffect()

        data object NavigateToFastLoginConfiguration : LoginSideEffect()
        data object NavigateToDashboard : LoginSideEffect()
    }
}
