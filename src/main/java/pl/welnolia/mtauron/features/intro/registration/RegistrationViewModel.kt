/*
 * Backs the registration form with Orbit state. Each field change runs its validator at once and
 * stores the typed value together with the validation result. The button click builds a
 * RegistrationModel from the current field values and sends it to the use case inside async.
 * Depending on the response, it then shows a dialog, posts a navigation side effect, or marks the
 * password or email field invalid. The password and repeat-password fields are checked against
 * each other, so editing either one re-validates the repeat field.
 */
package pl.welnolia.mtauron.features.intro.registration

import kotlinx.collections.immutable.ImmutableList
import org.orbitmvi.orbit.blockingIntent
import pl.welnolia.mtauron.core.inputFields.EmailValidator
import pl.welnolia.mtauron.core.inputFields.PESELValidator
import pl.welnolia.mtauron.core.inputFields.PasswordValidator
import pl.welnolia.mtauron.core.inputFields.PayerNumberValidator
import pl.welnolia.mtauron.core.models.StringProvider
import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseViewModel
import pl.welnolia.mtauron.core.state.Success
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.features.intro.agreements.models.Agreement
import pl.welnolia.mtauron.coreUi.inputField.InputFieldState
import pl.welnolia.mtauron.coreUi.inputField.InputFieldValidator
import pl.welnolia.mtauron.features.intro.registration.components.RegistrationFailDialog
import pl.welnolia.mtauron.features.intro.registration.models.RegistrationModel
import pl.welnolia.mtauron.features.intro.registration.models.RegistrationPasswordValidationParameters
import pl.welnolia.mtauron.features.intro.registration.models.RegistrationResponse
import app.resources.StringResources3

/**
 * The model argument becomes registrationInfo in the initial state, and its regex is what the
 * state's PasswordValidator is built from.
 */
class RegistrationViewModel(
    private val registrationUseCase: RegistrationUseCase,
    model: RegistrationPasswordValidationParameters,
) : BaseViewModel<RegistrationViewModel.RegistrationState, RegistrationViewModel.RegistrationSideEffect>(
    initialState = RegistrationViewModel.RegistrationState(registrationInfo = model),
) {

    fun onEmailChange(value: String) {
        // blockingIntent reduces synchronously on the caller's thread, so each keystroke's value
        // is stored before the next one is handled.
        blockingIntent {
            reduce {
                state.copy(
                    emailInput = state.emailInput.copy(
                        value = value,
                        validator = EmailValidator.validate(value),
                    ),
                )
            }
        }
    }

    fun onPESELChange(value: String) {
        blockingIntent {
            reduce {
                state.copy(
                    peselInput = state.peselInput.copy(
                        value = value,
                        validator = PESELValidator.validate(value),
                    ),
                )
            }
        }
    }

    /**
     * Changing the password also re-checks the repeat field against the new password while keeping
     * its typed value. Without this, a repeat field that matched the old password would stay
     * marked valid.
     */
    fun onPasswordChange(value: String) {
        blockingIntent {
            reduce {
                state.copy(
                    passwordInput = state.passwordInput.copy(
                        value = value,
                        validator = state.passwordValidator.validate(value),
                    ),
                    repeatPasswordInput = state.repeatPasswordInput.copy(
                        validator = state.passwordValidator.repeatPasswordValidator(
                            password = value,
                            repeatPassword = state.repeatPasswordInput.value,
                        ),
                    ),
                )
            }
        }
    }

    fun onPayerNumberChange(value: String) {
        blockingIntent {
            reduce {
                state.copy(
                    payerNumberInput = state.payerNumberInput.copy(
                        value = value,
                        validator = PayerNumberValidator.validate(value),
                    ),
                )
            }
        }
    }

    /**
     * The repeat value is compared against the password currently in state. Typing "abc" here
     * while the password is "abd" gives whatever result repeatPasswordValidator returns for that
     * mismatch.
     */
    fun onRepeatPasswordChange(value: String) {
        blockingIntent {
            reduce {
                state.copy(
                    repeatPasswordInput = state.repeatPasswordInput.copy(
                        value = value,
                        validator = state.passwordValidator.repeatPasswordValidator(
                            password = state.passwordInput.value,
                            repeatPassword = value,
                        ),
                    ),
                )
            }
        }
    }

    /**
     * The values are read as they are at click time. This method does not consult isButtonEnabled
     * itself.
     */
    fun onButtonClick() {
        intent {
            val payerNumber = state.payerNumberInput.value
            val pesel = state.peselInput.value
            val email = state.emailInput.value
            val password = state.passwordInput.value
            val registrationModel = RegistrationModel(
                password = password,
                email = email,
                pesel = pesel,
                payerNumber = payerNumber,
            )
            // The dialog and the side effect are produced inside the async block, before the
            // response is returned. Returning the response lets execute store it and map field
            // errors.
            async {
                val response = registrationUseCase.invoke(registrationModel)
                // Only InvalidPeselOrPayerNumber opens a dialog, using the server message.
                // InvalidPassword and EmailTaken are turned into field errors in execute below,
                // and other responses only end up stored in state.
                if (response is RegistrationResponse.InvalidPeselOrPayerNumber) {
                    addDialog(RegistrationFailDialog(response.message))
                } else if (response is RegistrationResponse.Valid) {
                    postSideEffect(
                        RegistrationSideEffect.NavigateToAgreements(
                            agreements = response.agreements,
                            user = registrationModel,
                        ),
                    )
                }
                response
            }.execute { asyncValue ->
                if (asyncValue is Success) {
                    val registrationResponse = asyncValue.invoke()
                    state.copy(
                        passwordInput = state.passwordInput.copy(
                            validator =
                            if (registrationResponse is RegistrationResponse.InvalidPassword) {
                                // A null server message still marks the password invalid, but with
                                // an empty StringVal, so the field shows an error state with no
                                // text.
                                InputFieldValidator.Invalid(
                                    registrationResponse.message?.let { StringProvider.StringVal(it) }
                                        ?: StringProvider.StringVal(""),
                                )
                            } else state.passwordInput.validator,
                        ),
                        emailInput = state.emailInput.copy(
                            validator =
                            if (registrationResponse is RegistrationResponse.EmailTaken) {
                                // EmailTaken ignores any server message and uses a fixed string
                                // resource.
                                InputFieldValidator.Invalid(
                                    StringProvider.StringResVal(StringResources3.email_registered),
                                )
                            } else state.emailInput.validator,
                        ),
                        registrationResponse = asyncValue,
                    )
                } else state.copy(registrationResponse = asyncValue)
            }
        }
    }

    /**
     * The passwordValidator default reads registrationInfo.regex, so registrationInfo must be
     * declared before it. A copy that does not override passwordValidator keeps the same
     * validator.
     */
    data class RegistrationState(
        val emailInput: InputFieldState = InputFieldState.EMPTY,
        val passwordInput: InputFieldState = InputFieldState.EMPTY,
        val repeatPasswordInput: InputFieldState = InputFieldState.EMPTY,
        val payerNumberInput: InputFieldState = InputFieldState.EMPTY,
        val peselInput: InputFieldState = InputFieldState.EMPTY,
        val registrationInfo: RegistrationPasswordValidationParameters,
        val passwordValidator: PasswordValidator = PasswordValidator(
            registrationInfo.regex,
        ),
        val registrationResponse: Async<RegistrationResponse> = Uninitialized,
    ) {
        /**
         * The button state is recomputed on every read, and all five fields must be valid and
         * non-blank. For example, four valid fields plus an empty PESEL keeps the button disabled.
         */
        val isButtonEnabled: Boolean
            get() = emailInput.isValidAndNotBlank &&
                passwordInput.isValidAndNotBlank &&
                repeatPasswordInput.isValidAndNotBlank &&
                payerNumberInput.isValidAndNotBlank &&
                peselInput.isValidAndNotBlank
    }

    /**
     * Navigation is the only side effect. Posting it passes control of the flow to the agreements
     * screen.
     */
    sealed class RegistrationSideEffect {
        /**
         * The side effect carries the agreements from the Valid response and the exact model that
         * was submitted, so the next screen gets the same user details without reading this state.
         */
        data class NavigateToAgreements(
            val agreements: ImmutableList<Agreement>,
            val user: RegistrationModel,
        ) : RegistrationSideEffect()
    }
}
