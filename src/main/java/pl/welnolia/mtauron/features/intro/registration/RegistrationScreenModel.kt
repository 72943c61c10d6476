/*
 * Runs a registration form. Each field edit is validated and written into an immutable
 * RegistrationState. A button click sends the entered password, email, PESEL and payer number to
 * registrationUseCase. The response is handled in two places: the async block shows a failure
 * dialog or posts a navigation side effect, and the reducer turns EmailTaken or InvalidPassword
 * into field errors and stores the Async result. The password and repeat-password fields share
 * state.passwordValidator, which is built from the regex in the constructor's validation
 * parameters.
 */
package pl.welnolia.mtauron.features.intro.registration

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.InputFieldState
import pl.welnolia.mtauron.core.InputFieldValidator
import pl.welnolia.mtauron.core.helpers.StringProvider
import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.core.state.BaseScreenModel
import pl.welnolia.mtauron.core.state.Success
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.validators.EmailValidator
import pl.welnolia.mtauron.core.validators.PESELValidator
import pl.welnolia.mtauron.core.validators.PasswordValidator
import pl.welnolia.mtauron.core.validators.PayerNumberValidator
import pl.welnolia.mtauron.features.intro.registration.components.RegistrationFailDialog
import pl.welnolia.mtauron.features.intro.registration.models.RegistrationModel
import pl.welnolia.mtauron.features.intro.registration.models.RegistrationPasswordValidationParameters
import pl.welnolia.mtauron.features.intro.registration.models.RegistrationResponse

/**
 * The validation parameters passed in become state.registrationInfo, and the default
 * passwordValidator is created from their regex when the initial state is built.
 */
class RegistrationScreenModel(
    private val registrationUseCase: RegistrationUseCase,
    model: RegistrationPasswordValidationParameters,
) : BaseScreenModel<RegistrationScreenModel.RegistrationState, RegistrationScreenModel.RegistrationSideEffect>(
    RegistrationScreenModel.RegistrationState(registrationInfo = model)
) {

    fun onButtonClick() = intent {
        // Arguments go in the order password, email, PESEL, payer number. The same model is later
        // passed in NavigateToAgreements.
        val model = RegistrationModel(
            state.passwordInput.value,
            state.emailInput.value,
            state.peselInput.value,
            state.payerNumberInput.value
        )

        val clickAsync = async(this) {
            val response = registrationUseCase.invoke(model)
            // Only InvalidPeselOrPayerNumber and Valid act here. Every other response, including
            // EmailTaken and InvalidPassword, falls to else and is applied to the fields by the
            // reducer below.
            when (response) {
                is RegistrationResponse.InvalidPeselOrPayerNumber -> {
                    addDialog(RegistrationFailDialog(response.message))
                }
                is RegistrationResponse.Valid -> postSideEffect(
                    RegistrationSideEffect.NavigateToAgreements(response.agreements, model)
                )
                else -> {
                    // ignore
                }
            }
            // The response is returned as the block's result, so the reducer can read it from a
            // Success.
            response
        }

        clickAsync.execute(reducer = { async ->
            if (async is Success) {
                val response = async()
                // For EmailTaken the email field gets the duplication error, and in every other
                // case its current validator is kept. This means a Valid response does not clear
                // an earlier field error.
                state.copy(
                    emailInput = state.emailInput.copy(validator = response.takeIf { it is RegistrationResponse.EmailTaken }
                        ?.let {
                            InputFieldValidator.Invalid(
                                StringProvider.StringResVal(R.string.emailDuplicationError)
                            )
                        } ?: state.emailInput.validator),
                    passwordInput = state.passwordInput.copy(
                        validator = (response as? RegistrationResponse.InvalidPassword)?.let {
                            // A null message from InvalidPassword still marks the password field
                            // invalid, but with empty text.
                            InputFieldValidator.Invalid(StringProvider.StringVal(it.message ?: ""))
                        } ?: state.passwordInput.validator
                    ),
                    registrationResponse = async
                )
            } else {
                state.copy(registrationResponse = async)
            }
        })
    }

    /**
     * Each edit stores the raw value together with the result of validating it, so the shown error
     * always matches the current text.
     */
    fun onEmailChange(value: String) = blockingIntent {
        reduce { withEmailChange(value, state) }
    }

    fun onPayerNumberChange(value: String) = blockingIntent {
        reduce { withPayerNumberChange(value, state) }
    }

    fun onPESELChange(value: String) = blockingIntent {
        reduce { withPeselChange(value, state) }
    }

    /**
     * The repeat field is checked against the current password value, not against its own previous
     * state.
     */
    fun onRepeatPasswordChange(value: String) = blockingIntent {
        reduce { withRepeatPasswordChange(value, state) }
    }

    fun onPasswordChange(value: String) = blockingIntent {
        reduce {
            withPasswordChange(value, state)
        }
    }

    private fun withEmailChange(value: String, state: RegistrationState): RegistrationState = state.copy(
        emailInput = state.emailInput.copy(validator = EmailValidator.validate(value), value = value)
    )

    private fun withPayerNumberChange(value: String, state: RegistrationState): RegistrationState = state.copy(
        payerNumberInput = state.payerNumberInput.copy(
            validator = PayerNumberValidator.validate(value), value = value
        )
    )

    private fun withPeselChange(value: String, state: RegistrationState): RegistrationState = state.copy(
        peselInput = state.peselInput.copy(
            validator = PESELValidator.validate(value), value = value
        )
    )

    private fun withRepeatPasswordChange(value: String, state: RegistrationState): RegistrationState =
        state.copy(
            repeatPasswordInput = state.repeatPasswordInput.copy(
                validator = state.passwordValidator.repeatPasswordValidator(state.passwordInput.value, value),
                value = value
            )
        )

    /**
     * Changing the password re-checks the existing repeat value against the new password. For
     * example, with a repeat value of "abc", changing the password from "abc" to "abcd" turns the
     * repeat field invalid. The repeat field's text itself is left unchanged.
     */
    private fun withPasswordChange(value: String, state: RegistrationState): RegistrationState = state.copy(
        passwordInput = state.passwordInput.copy(
            validator = state.passwordValidator.validate(value), value = value
        ),
        repeatPasswordInput = state.repeatPasswordInput.copy(
            validator = state.passwordValidator.repeatPasswordValidator(
                value, state.repeatPasswordInput.value
            )
        )
    )

    /**
     * All inputs start as InputFieldState.EMPTY and registrationResponse starts as Uninitialized.
     * passwordValidator must stay declared after registrationInfo because its default reads
     * registrationInfo.regex.
     */
    data class RegistrationState(
        val emailInput: InputFieldState = InputFieldState.EMPTY,
        val passwordInput: InputFieldState = InputFieldState.EMPTY,
        val repeatPasswordInput: InputFieldState = InputFieldState.EMPTY,
        val payerNumberInput: InputFieldState = InputFieldState.EMPTY,
        val peselInput: InputFieldState = InputFieldState.EMPTY,
        val registrationInfo: RegistrationPasswordValidationParameters,
        val passwordValidator: PasswordValidator = PasswordValidator(registrationInfo.regex),
        val registrationResponse: Async<RegistrationResponse> = Uninitialized
    ) {
        // Recomputed on every read from the five inputs, so the button is enabled only while each
        // one passes isValidAndNotBlank.
        val isButtonEnabled: Boolean
            get() = emailInput.isValidAndNotBlank()
                    && passwordInput.isValidAndNotBlank()
                    && repeatPasswordInput.isValidAndNotBlank()
                    && payerNumberInput.isValidAndNotBlank()
                    && peselInput.isValidAndNotBlank()
    }

    /**
     * The only side effect. It carries the agreements from a Valid response and the
     * RegistrationModel that was sent.
     */
    sealed class RegistrationSideEffect {
        data class NavigateToAgreements(
            val agreements: y7.b,
            val user: RegistrationModel
        ) : RegistrationSideEffect()
    }
}
