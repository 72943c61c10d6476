/*
 * Drives the login screen by keeping the input fields, the fast-login option and the request
 * results in one immutable LoginState, and by reporting navigation as LoginSideEffect events. Each
 * input handler revalidates its field and clears any server error message. login() sends the
 * current field values to LoginUseCase and, on success, picks the next screen from the returned
 * agreements and first-login flag. A 400 response with a parseable body becomes a separate error
 * message stored alongside the request result. verifyUserAgreements() fetches agreements on its
 * own and routes either to acceptance or to the dashboard.
 */
package pl.welnolia.mtauron.features.intro.login

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.InputFieldState
import pl.welnolia.mtauron.core.InputFieldValidator
import pl.welnolia.mtauron.core.handlers.security.WelnoliaSecurityHandler
import pl.welnolia.mtauron.core.helpers.BiometricHelper
import pl.welnolia.mtauron.core.helpers.JsonParser
import pl.welnolia.mtauron.core.helpers.StringProvider
import pl.welnolia.mtauron.core.helpers.WelnoliaDemo
import pl.welnolia.mtauron.core.models.FastLoginType
import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseScreenModel
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.core.validators.EmailValidator
import pl.welnolia.mtauron.data.repository.FirebaseRemoteConfigRepository
import pl.welnolia.mtauron.data.repository.TermsOfServiceRepository
import pl.welnolia.mtauron.features.intro.login.models.AuthErrorModel
import pl.welnolia.mtauron.features.intro.login.models.LoginResponse

class LoginScreenModel(
    private val termsOfServiceRepository: TermsOfServiceRepository,
    firebaseRemoteConfigRepository: FirebaseRemoteConfigRepository,
    private val welnoliaSecurityHandler: WelnoliaSecurityHandler,
    private val loginUseCase: LoginUseCase,
    private val jsonParser: JsonParser,
    private val biometricHelper: BiometricHelper,
) : BaseScreenModel<LoginScreenModel.LoginState, LoginScreenModel.LoginSideEffect>(
    initialState = LoginScreenModel.LoginState(
        pokUrl = firebaseRemoteConfigRepository.openPOKWebViewUrl,
        servicePhoneNumber = firebaseRemoteConfigRepository.servicePhoneString,
    )
) {

    init {
        // Resets the demo flag to false whenever this model is constructed.
        WelnoliaDemo.setDemo(false)
    }

    fun initializeFastLogin() {
        var fastLoginType = welnoliaSecurityHandler.fastLoginType
        // Biometric login is not offered when the system has biometrics disabled
        if (fastLoginType is FastLoginType.Biometric &&
            !biometricHelper.isSystemBiometricEnabled()
        ) fastLoginType = FastLoginType.None

        intent {
            // Returns early when the resolved type equals the stored one, so repeated calls with
            // an unchanged setting leave state untouched.
            if (fastLoginType == state.fastLoginType) return@intent

            reduce {
                state.copy(
                    fastLoginType = fastLoginType
                )
            }
        }
    }

    fun login() = intent {
        // Set inside the HTTP error handler and read in execute, so a 400 message reaches the
        // state together with the failed request; it stays null on success and on other failures.
        var errorMessage: String? = null

        async {
            val loginResponse = loginUseCase(
                username = state.emailInput.value,
                password = state.passwordInput.value
            )
            welnoliaServiceProvider.logEvent(R.string.analyticsLoginAction)
            // Pending agreements take priority over the first-login route: a first login that
            // returns agreements goes to agreement acceptance with isFirstLogin true, not to
            // fast-login setup.
            if (loginResponse.agreements.isNotEmpty()) {
                postSideEffect(
                    LoginSideEffect.NavigateToAcceptAgreements(
                        agreements = loginResponse.agreements,
                        isFirstLogin = loginResponse.isFirstLogin
                    )
                )
            } else if (loginResponse.isFirstLogin) {
                postSideEffect(LoginSideEffect.NavigateToFastLoginConfiguration)
            } else {
                postSideEffect(LoginSideEffect.NavigateToDashboard)
            }
            loginResponse
        }.handleHttpError { httpCode, errorMsg ->
            // Only a 400 response carrying a readable message is handled here
            when (httpCode) {
                400 -> {
                    errorMessage = errorMsg?.let {
                        jsonParser.readModelFromJson(
                            jsonString = it,
                            readModelClass = AuthErrorModel::class.java
                        )
                    }?.message
                    // The lambda's Boolean tells whether the error was handled: true only when the
                    // body parses into AuthErrorModel with a non-null message; a missing body, a
                    // null parse result or a null message yields false.
                    errorMessage != null
                }

                else -> false
            }
        }.execute {
            // Stores the request result and wraps any captured message as a StringVal; with no
            // message, separateErrorMessage is set back to null.
            state.copy(
                loginRequest = it,
                separateErrorMessage = errorMessage?.let { StringProvider.StringVal(it) }
            )
        }
    }

    fun onEmailChanged(value: String) {
        val validator = EmailValidator.validate(value)
        blockingIntent {
            reduce {
                // Editing either field clears separateErrorMessage, so a stale server error
                // disappears as soon as the user types.
                state.copy(
                    emailInput = state.emailInput.copy(value, validator),
                    separateErrorMessage = null,
                )
            }
        }
    }

    fun onPasswordChanged(value: String) {
        // A blank password, including whitespace only, is Invalid with no message; any other value
        // is Valid, whatever its length.
        val validator = if (value.isBlank()) InputFieldValidator.Invalid(null) else InputFieldValidator.Valid
        blockingIntent {
            reduce {
                state.copy(
                    passwordInput = state.passwordInput.copy(value, validator),
                    separateErrorMessage = null,
                )
            }
        }
    }


    fun verifyUserAgreements() = intent {
        async {
            val agreements = termsOfServiceRepository.getAgreementsForUser()
            // An empty result means there is nothing to accept, so the user goes to the dashboard;
            // otherwise acceptance opens with isFirstLogin false.
            if (agreements.isEmpty()) postSideEffect(LoginSideEffect.NavigateToDashboard)
            else postSideEffect(LoginSideEffect.NavigateToAcceptAgreements(agreements, false))
            agreements
        }.execute {
            state.copy(
                termsOfServiceRequest = it,
            )
        }
    }

    data class LoginState(
        val loginRequest: Async<LoginResponse> = Uninitialized,
        val termsOfServiceRequest: Async<y7.b> = Uninitialized,
        val fastLoginType: FastLoginType? = null,
        val emailInput: InputFieldState = InputFieldState.EMPTY,
        val passwordInput: InputFieldState = InputFieldState.EMPTY,
        val separateErrorMessage: StringProvider? = null,
        val pokUrl: String,
        val servicePhoneNumber: String,
    ) {
        /**
         * Derived once, when each state instance is built; because every change goes through copy,
         * each new state gets a fresh value. It is true only when both inputs are valid and
         * non-blank.
         */
        val isButtonEnabled: Boolean = emailInput.isValidAndNotBlank() && passwordInput.isValidAndNotBlank()
    }

    /**
     * One-off navigation events posted by login() and verifyUserAgreements() instead of being kept
     * in state.
     */
    sealed class LoginSideEffect {
        data object NavigateToDashboard : LoginSideEffect()

        data object NavigateToFastLoginConfiguration : LoginSideEffect()

        /**
         * isFirstLogin comes from the login response when posted by login();
         * verifyUserAgreements() always passes false.
         */
        data class NavigateToAcceptAgreements(
            val agreements: y7.b,
            val isFirstLogin: Boolean
        ) : LoginSideEffect()

    }

}
