/*
 * Drives a screen where a user orders a call back from a consultant. The screen must call
 * initialize first: for an authorized user it loads the contract phone number into the input, and
 * for anyone else the phone request starts as Success. Typing re-validates the phone number, and
 * the checkbox together with a valid, non-blank number enables the order button. Ordering sends
 * the typed number to the helpdesk and logs a success event. HTTP errors with codes below 500 log
 * a failure event and show an error dialog.
 */
package pl.welnolia.mtauron.features.fab.orderPhone

import org.orbitmvi.orbit.blockingIntent
import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider
import pl.welnolia.mtauron.core.inputFields.PhoneValidator
import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseViewModel
import pl.welnolia.mtauron.core.state.Success
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.core.state.toUnit
import pl.welnolia.mtauron.coreUi.inputField.InputFieldState
import pl.welnolia.mtauron.data.repository.ContractRepository
import pl.welnolia.mtauron.data.repository.HelpdeskRepository
import pl.welnolia.mtauron.settings.remote.WelnoliaFirebaseRemoteConfig

class OrderPhoneViewModel(
    private val contractRepository: ContractRepository,
    private val helpdeskRepository: HelpdeskRepository,
    private val welnoliaFirebaseProvider: WelnoliaFirebaseProvider,
    parameters: OrderPhoneParameters,
    firebaseRemoteConfig: WelnoliaFirebaseRemoteConfig,
) :
    BaseViewModel<OrderPhoneViewModel.OrderPhoneState, Unit>(
        initialState = OrderPhoneState(
            parameters,
            firebaseRemoteConfig.orderCallLink
        )
    ) {

    data class OrderPhoneState(
        val isAuthorized: Boolean,
        val phoneInput: InputFieldState = InputFieldState.EMPTY,
        val isChecked: Boolean = false,
        val phoneRequest: Async<Unit> = Uninitialized,
        val orderPhoneRequest: Async<Unit> = Uninitialized,
        val orderCallWebViewLink: String
    ) {
        /**
         * Computed in the constructor, so every copy recomputes it. Checked plus a valid,
         * non-blank number gives true; an unchecked box gives false.
         */
        val isButtonEnabled: Boolean = isChecked && phoneInput.isValidAndNotBlank

        /**
         * An unauthorized user has no stored number to fetch, so the phone request starts as
         * Success and nothing appears to be pending.
         */
        constructor(parameters: OrderPhoneParameters, link: String) : this(
            isAuthorized = parameters.isAuthorized,
            phoneRequest = if (parameters.isAuthorized) Uninitialized else Success(Unit),
            orderCallWebViewLink = link
        )

    }


    fun initialize() {
        if (currentState.isAuthorized) {
            getDefaultPhoneNumber()
        }
    }

    /**
     * Orbit's blockingIntent applies each keystroke in order on the calling thread, so fast typing
     * does not reorder text-field updates.
     */
    fun onPhoneChange(value: String) = blockingIntent {
        reduce {
            state.copy(
                phoneInput = state.phoneInput.copy(
                    value = value,
                    validator = PhoneValidator.validatePhone(value)
                )
            )
        }
    }

    fun onCheckChanged(isChecked: Boolean) {
        intent(true) {
            reduce { state.copy(isChecked = isChecked) }
        }
    }

    fun getDefaultPhoneNumber() {
        intent(true) {
            // Loading and failure keep what the user already typed. On success a missing phone
            // number becomes an empty input.
            async { contractRepository.getPhoneNumber() }.execute { defaultPhoneNumber ->
                state.copy(
                    phoneRequest = defaultPhoneNumber.toUnit(),
                    phoneInput = when (defaultPhoneNumber) {
                        is Success -> InputFieldState(defaultPhoneNumber().phoneNumber ?: "")
                        else -> state.phoneInput
                    }
                )
            }
        }
    }

    fun orderPhoneCall() {
        intent(true) {
            async {
                // Sends the current input value as is. It does not check isButtonEnabled again.
                helpdeskRepository.orderFastCall(state.phoneInput.value)
                welnoliaFirebaseProvider.logEvent("Sukces_zamówienia_rozmowy_z_konsultantem")
            }.handleHttpError { code, message ->
                // Errors below 500 are logged and shown in a dialog
                if (code < 500) {
                    welnoliaFirebaseProvider.logEvent("Błąd_zamówienia_rozmowy_z_konsultantem")
                    addDialog(OrderPhoneErrorDialog)
                    true
                } else {
                    false
                }
            }.execute { res -> state.copy(orderPhoneRequest = res) }
        }
    }
}
