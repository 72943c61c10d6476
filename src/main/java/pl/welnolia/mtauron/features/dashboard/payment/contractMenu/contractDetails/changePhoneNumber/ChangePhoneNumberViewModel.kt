/*
 * Drives the screen for changing a contract's phone number. It keeps a main input and a repeat
 * input, and edits to either field re-validate the dependent fields. Both validators must be Valid
 * for the button to be enabled. On click, a blank number opens a delete-confirmation dialog.
 * Otherwise the number is either passed out as a side effect when several contracts are involved,
 * or sent through the repository, with each stage of the request stored in
 * phoneNumberChangeRequest.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.changePhoneNumber

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.dialogs.WelnoliaDataChangeFailureDialog
import pl.welnolia.mtauron.core.InputFieldState
import pl.welnolia.mtauron.core.InputFieldValidator
import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseViewModel
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.core.validators.PhoneValidator
import pl.welnolia.mtauron.data.repository.ContractRepository
import retrofit2.HttpException

class ChangePhoneNumberViewModel(
    private val contractRepository: ContractRepository,
    parameters: ChangePhoneNumberParameters
) :
    BaseViewModel<ChangePhoneNumberState, ChangePhoneNumberSideEffect>(
        ChangePhoneNumberState(parameters)
    ) {

    fun changePhoneNumber() {
        intent(true) {
            // With multiple contracts, no repository call is made here; the side effect hands the
            // typed number to whoever collects side effects.
            if (state.type.hasMultipleContracts) {
                postSideEffect(
                    ChangePhoneNumberSideEffect.UpdateMultipleContracts(
                        phoneNumber = state.phoneNumberInputField.value
                    )
                )

            } else {
                // Customer ids come straight from a Change type. For Update, they come from the
                // first contract returned by getContractsSimpleWithPhoneNumber; an empty list
                // makes first() throw, and null ids make requireNotNull throw. Analytics is logged
                // only after updatePhoneNumber returns without throwing.
                val changePhoneNumberFunction =
                    async(
                        state = { _ ->
                            val phoneNumber = state.phoneNumberInputField.value
                            contractRepository.updatePhoneNumber(
                                customerIdNumbers = when (val type = state.type) {
                                    is ChangePhoneNumberType.Change -> type.customerIDNumbers
                                    is ChangePhoneNumberType.Update -> requireNotNull(
                                        contractRepository.getContractsSimpleWithPhoneNumber()
                                            .first()
                                            .customerIdNumbers
                                    )
                                },
                                phoneNumber = phoneNumber
                            )
                            welnoliaServiceProvider.logEvent(R.string.analyticsClickChangePhoneNumberButton)
                        }
                    ).handleError { error ->
                        if (error is HttpException) {
                            // An HttpException returns false here and is left to the status-code
                            // check in handleHttpError.
                            false
                        } else {
                            // Any other failure, including the first() or requireNotNull
                            // exceptions above, logs the error event and shows the generic
                            // data-change failure dialog.
                            welnoliaServiceProvider.logEvent(R.string.analyticsClickErrorChangePhoneNumberButton)
                            addDialog(WelnoliaDataChangeFailureDialog)
                            true
                        }
                    }.handleHttpError { code, _ ->
                        // Only client errors (below 500) are handled here.
                        if (code < 500) {
                            // For example, a 400 logs the error event and returns true, while a
                            // 503 returns false.
                            welnoliaServiceProvider.logEvent(R.string.analyticsClickErrorChangePhoneNumberButton)
                            true
                        } else {
                            false
                        }
                    }
                // Each Async stage of the request replaces phoneNumberChangeRequest, so the state
                // reflects the request as it progresses.
                changePhoneNumberFunction.execute { async ->
                    state.copy(phoneNumberChangeRequest = async)
                }
            }
        }
    }

    /**
     * The main number is validated against previousPhoneNumber. The repeat field is re-validated
     * too, because its result depends on the main value. For example, with repeat "123" and main
     * changed from "123" to "124", the repeat validator no longer matches.
     */
    fun changePhoneNumberInput(value: String) {
        intent {
            reduce {
                state.copy(
                    phoneNumberInputField =
                    state.phoneNumberInputField.copy(
                        value = value,
                        validator = PhoneValidator.validatePhone(
                            phoneNumber = value,
                            oldPhoneNumber = state.previousPhoneNumber,
                            isUkVisible = true
                        )
                    ),
                    repeatPhoneNumberInputField = state.repeatPhoneNumberInputField.copy(
                        validator = PhoneValidator.validateRepeatPhone(
                            phoneNumber = value,
                            repeatPhoneNumber = state.repeatPhoneNumberInputField.value
                        )
                    )
                )
            }
        }
    }

    /**
     * Only the repeat field is re-validated here; the main field's validator does not depend on
     * the repeat value.
     */
    fun changeRepeatPhoneNumberInput(value: String) {
        intent {
            reduce {
                state.copy(
                    repeatPhoneNumberInputField = state.repeatPhoneNumberInputField.copy(
                        value = value,
                        validator = PhoneValidator.validateRepeatPhone(
                            phoneNumber = state.phoneNumberInputField.value,
                            repeatPhoneNumber = value
                        )
                    )
                )
            }
        }
    }

    fun onButtonClick() {
        intent(true) {
            // isBlank treats a whitespace-only entry like an empty one, so it also leads to the
            // delete dialog.
            if (state.phoneNumberInputField.value.isBlank()) {
                addDialog(DeletePhoneNumberDialog)
            } else {
                changePhoneNumber()
            }
        }
    }

    data class ChangePhoneNumberState(
        val previousPhoneNumber: String,
        val phoneNumberInputField: InputFieldState = InputFieldState.EMPTY,
        val repeatPhoneNumberInputField: InputFieldState = InputFieldState.EMPTY,
        val phoneNumberChangeRequest: Async<Unit> = Uninitialized,
        val type: ChangePhoneNumberType
    ) {
        /**
         * The property is computed when each state instance is built; because every reduce
         * produces a new copy, it follows the latest validators.
         */
        val isButtonEnabled = phoneNumberInputField.validator is InputFieldValidator.Valid &&
            repeatPhoneNumberInputField.validator is InputFieldValidator.Valid

        /**
         * Builds the initial state from the screen parameters, leaving both inputs at
         * InputFieldState.EMPTY and the request at Uninitialized.
         */
        constructor(parameters: ChangePhoneNumberParameters) : this(
            previousPhoneNumber = parameters.currentPhoneNumber,
            type = parameters.type
        )
    }

    /**
     * UpdateMultipleContracts is posted by changePhoneNumber whenever the type reports multiple
     * contracts.
     */
    sealed class ChangePhoneNumberSideEffect {
        data class UpdateMultipleContracts(val phoneNumber: String) : ChangePhoneNumberSideEffect()
    }
}
