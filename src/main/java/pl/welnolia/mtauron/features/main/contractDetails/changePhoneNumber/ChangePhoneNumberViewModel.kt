/*
 * Runs a phone number change form: two input fields are checked on each edit, and submitting
 * either asks to delete the number, passes it on, or sends it. Each edit goes through reduce into
 * ChangePhoneNumberState, which works out isButtonEnabled from both fields. onButtonClick chooses
 * between a delete dialog and changePhoneNumber. That method either posts a side effect or runs an
 * async repository update whose progress lands in phoneNumberChangeRequest.
 */
package pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber

import io.ktor.client.plugins.ResponseException
import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider
import pl.welnolia.mtauron.core.inputFields.PhoneValidator
import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseViewModel
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaDataChangeFailureDialog
import pl.welnolia.mtauron.coreUi.inputField.InputFieldState
import pl.welnolia.mtauron.data.repository.ContractRepository

class ChangePhoneNumberViewModel(
    private val contractRepository: ContractRepository,
    private val welnoliaFirebaseProvider: WelnoliaFirebaseProvider,
    parameters: ChangePhoneNumberParameters,
) : BaseViewModel<ChangePhoneNumberViewModel.ChangePhoneNumberState, ChangePhoneNumberViewModel.ChangePhoneNumberSideEffect>(
    initialState = ChangePhoneNumberViewModel.ChangePhoneNumberState(parameters = parameters),
) {
    fun changePhoneNumber() {
        intent {
            // When several contracts are involved, no request is made here; the entered number is
            // posted as a side effect instead.
            if (state.type.hasMultipleContracts) {
                postSideEffect(ChangePhoneNumberSideEffect.UpdateMultipleContracts(state.phoneNumberInputField.value))
            } else {
                async {
                    val newPhoneNumber = state.phoneNumberInputField.value
                    // A Change type carries its customer ID numbers directly, but an Update type
                    // must look them up first.
                    val customerIDNumbers = when (val changeType: ChangePhoneNumberType = state.type) {
                        is ChangePhoneNumberType.Change -> changeType.customerIDNumbers
                        is ChangePhoneNumberType.Update -> {
                            // Only the first result is used. A null customerIdNumbers makes
                            // requireNotNull throw IllegalArgumentException, which is not a
                            // ResponseException, so it reaches the failure dialog in handleError.
                            val contract = contractRepository.getContractsSimpleWithPhoneNumber().first()
                            requireNotNull(contract.customerIdNumbers)
                        }
                    }

                    contractRepository.updatePhoneNumber(
                        customerIDNumbers = customerIDNumbers,
                        newPhoneNumber = newPhoneNumber,
                    )

                    // Logged only once updatePhoneNumber has returned without throwing.
                    welnoliaFirebaseProvider.logEvent("Udana_zmiana_numeru_telefonu")
                }.handleError { error ->
                    if (error !is ResponseException) {
                        welnoliaFirebaseProvider.logEvent("Błąd_zmiany_numeru_telefonu")
                        addDialog(WelnoliaDataChangeFailureDialog.INSTANCE)
                        true
                    } else {
                        false
                    }
                }.handleHttpError { status, _ ->
                    // Only client-side errors (below 500) are logged and treated as handled
                    if (status < 500) {
                        welnoliaFirebaseProvider.logEvent("Błąd_zmiany_numeru_telefonu")
                        true
                    } else {
                        // A status of 500 or above returns false, so a 503, for example, is not
                        // logged here.
                        false
                    }
                }.execute(
                    reducer = { request -> state.copy(phoneNumberChangeRequest = request) },
                )
            }
        }
    }

    /**
     * Changing the main number also rechecks the repeat field against it. If both held "500100200"
     * and the main field becomes "500100201", the repeat field is flagged.
     */
    fun changePhoneNumberInput(value: String) {
        intent {
            reduce {
                val currentState = state

                currentState.copy(
                    phoneNumberInputField =
                        currentState
                            .phoneNumberInputField
                            .copy(
                                value = value,
                                validator = PhoneValidator.validatePhone(
                                    value,
                                    currentState.previousPhoneNumber,
                                ),
                            ),
                    repeatPhoneNumberInputField = currentState.repeatPhoneNumberInputField.copy(
                        validator = PhoneValidator.validateRepeatPhone(
                            phoneNumber = value,
                            repeatPhone = currentState.repeatPhoneNumberInputField.value,
                        ),
                    ),
                )
            }
        }
    }

    /**
     * Only the repeat field changes here; the main field's validator stays as it was.
     */
    fun changeRepeatPhoneNumberInput(value: String) {
        intent {
            reduce {
                val currentState = state
                currentState.copy(
                    repeatPhoneNumberInputField =
                        currentState
                            .repeatPhoneNumberInputField
                            .copy(
                                value = value,
                                validator = PhoneValidator.validateRepeatPhone(
                                    phoneNumber = currentState.phoneNumberInputField.value,
                                    repeatPhone = value,
                                ),
                            ),
                )
            }
        }
    }

    /**
     * A blank main field counts as a request to delete the number, so a confirmation dialog is
     * shown and nothing is sent.
     */
    fun onButtonClick() {
        intent {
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
        val type: ChangePhoneNumberType,
    ) {
        /**
         * Builds the first state: both fields start as InputFieldState.EMPTY and the request
         * starts as Uninitialized.
         */
        constructor(parameters: ChangePhoneNumberParameters) : this(
            previousPhoneNumber = parameters.currentPhoneNumber,
            type = parameters.type,
        )

        /**
         * Because this is a property initializer, it is worked out each time an instance is built,
         * including every copy made in reduce.
         */
        val isButtonEnabled: Boolean =
            phoneNumberInputField.isValidAndNotBlank && repeatPhoneNumberInputField.isValidAndNotBlank
    }

    sealed class ChangePhoneNumberSideEffect {
        data class UpdateMultipleContracts(val phoneNumber: String) : ChangePhoneNumberSideEffect()
    }
}
