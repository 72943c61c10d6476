/*
 * Keeps the state of a form where the user types a new phone number and repeats it, then submits
 * it. Each input handler revalidates the affected fields, and the state class derives the button
 * flag from both validators. On submit, a blank number opens a delete dialog. Otherwise the number
 * goes to the repository for a single contract, or is handed to the screen as a side effect when
 * there are several contracts. Errors are logged for analytics, and some also raise a failure
 * dialog.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.changePhoneNumber

import retrofit2.HttpException

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.dialogs.WelnoliaDataChangeFailureDialog
import pl.welnolia.mtauron.core.InputFieldState
import pl.welnolia.mtauron.core.InputFieldValidator
import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseScreenModel
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.core.validators.PhoneValidator
import pl.welnolia.mtauron.data.repository.ContractRepository
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers

/**
 * The initial state is built through the state's secondary constructor, so only the previous
 * number and the type come from the parameters.
 */
class ChangePhoneNumberScreenModel(
    private val contractRepository: ContractRepository,
    parameters: ChangePhoneNumberParameters
) : BaseScreenModel<ChangePhoneNumberScreenModel.ChangePhoneNumberState, ChangePhoneNumberScreenModel.ChangePhoneNumberSideEffect>(
    ChangePhoneNumberScreenModel.ChangePhoneNumberState(parameters)
) {

    /**
     * The repeat field is also revalidated against the new value, because a repeat that matched
     * before can stop matching. For example, typing "12" while the repeat holds "1" re-checks "1"
     * against "12".
     */
    fun changePhoneNumberInput(value: String) {
        blockingIntent {
            reduce {
                state.copy(
                    phoneNumberInputField = state.phoneNumberInputField.copy(
                        value = value,
                        validator = PhoneValidator.validatePhone(value, state.previousPhoneNumber, true)
                    ),
                    repeatPhoneNumberInputField = state.repeatPhoneNumberInputField.copy(
                        validator = PhoneValidator.validateRepeatPhone(
                            value,
                            state.repeatPhoneNumberInputField.value
                        )
                    ),
                )
            }
        }
    }

    /**
     * Only the repeat field is revalidated here, since the first field's validator does not depend
     * on the repeat value.
     */
    fun changeRepeatPhoneNumberInput(value: String) {
        blockingIntent {
            reduce {
                state.copy(
                    repeatPhoneNumberInputField = state.repeatPhoneNumberInputField.copy(
                        value = value,
                        validator = PhoneValidator.validateRepeatPhone(
                            state.phoneNumberInputField.value,
                            value
                        )
                    )
                )
            }
        }
    }

    fun onButtonClick() {
        intent {
            // A blank number means the phone number is to be deleted
            if (state.phoneNumberInputField.value.isBlank()) {
                addDialog(DeletePhoneNumberDialog)
            } else {
                changePhoneNumber()
            }
        }
    }

    fun changePhoneNumber() {
        intent {
            // With several contracts, nothing is sent from here. The typed number goes to the
            // screen as a side effect instead.
            if (state.type.hasMultipleContracts.not()) {
                async {
                    val phoneNumber = state.phoneNumberInputField.value
                    // For Update, the IDs come from the first contract returned. An empty list
                    // makes first() throw, and null IDs throw IllegalArgumentException; both end
                    // in handleError.
                    val customerIDNumbers: CustomerIDNumbers = when (val type = state.type) {
                        is ChangePhoneNumberType.Change -> type.customerIDNumbers
                        is ChangePhoneNumberType.Update -> contractRepository.getContractsSimpleWithPhoneNumber().first()
                            .customerIdNumbers
                            ?: throw IllegalArgumentException("Required value was null.")
                    }

                    contractRepository.updatePhoneNumber(
                        customerIDNumbers,
                        phoneNumber
                    )

                    // This is logged only after updatePhoneNumber returns without throwing.
                    welnoliaServiceProvider.logEvent(R.string.analyticsClickChangePhoneNumberButton)
                }
                    .handleError { error ->
                        if (error is HttpException) return@handleError false
                        // HttpException returns false above without logging and is left to
                        // handleHttpError. Every other error is logged and shows the failure
                        // dialog.
                        welnoliaServiceProvider.logEvent(R.string.analyticsClickErrorChangePhoneNumberButton)
                        addDialog(WelnoliaDataChangeFailureDialog)
                        true
                    }
                    .handleHttpError { code, _ ->
                        if (code >= 500) {
                            // Codes of 500 and above return false without logging. For example,
                            // 503 skips the event while 400 logs it. Neither branch adds the
                            // failure dialog.
                            return@handleHttpError false
                        }
                        welnoliaServiceProvider.logEvent(R.string.analyticsClickErrorChangePhoneNumberButton)
                        true
                    }
                    .execute { phoneNumberChangeRequest -> state.copy(phoneNumberChangeRequest = phoneNumberChangeRequest) }
            } else {
                // The typed value is passed as it stands. It cannot be blank here, because
                // onButtonClick routes blank input to the delete dialog.
                postSideEffect(
                    ChangePhoneNumberSideEffect.UpdateMultipleContracts(
                        phoneNumber = state.phoneNumberInputField.value
                    )
                )
            }
        }
    }

    sealed class ChangePhoneNumberSideEffect {
        /**
         * This carries the typed number for the screen to use across several contracts.
         */
        data class UpdateMultipleContracts(val phoneNumber: String) : ChangePhoneNumberSideEffect()
    }

    data class ChangePhoneNumberState(
        val previousPhoneNumber: String,
        val phoneNumberInputField: InputFieldState = InputFieldState.EMPTY,
        val repeatPhoneNumberInputField: InputFieldState = InputFieldState.EMPTY,
        val phoneNumberChangeRequest: Async<Unit> = Uninitialized,
        val type: ChangePhoneNumberType
    ) {
        /**
         * As a body property, this is computed on each construction, so every copy() recomputes
         * it. It is outside equals and copy parameters, and it is true only when both validators
         * are Valid.
         */
        val isButtonEnabled: Boolean = listOf(
            phoneNumberInputField,
            repeatPhoneNumberInputField
        ).all { it.validator is InputFieldValidator.Valid }

        /**
         * Both input fields start from InputFieldState.EMPTY, and the request starts
         * Uninitialized.
         */
        constructor(parameters: ChangePhoneNumberParameters) : this(
            previousPhoneNumber = parameters.currentPhoneNumber,
            type = parameters.type
        )
    }
}
