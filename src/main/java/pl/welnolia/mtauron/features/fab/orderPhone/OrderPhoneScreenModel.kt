/*
 * Drives a screen where the user orders a phone call back. All screen data lives in one immutable
 * OrderPhoneState, and each action replaces it with an updated copy. For authorized users the
 * contract's phone number is loaded into the input at start. Typing revalidates the number, and
 * the consent checkbox gates the button. Ordering sends the typed number to the helpdesk
 * repository, logs an analytics event, and stores the request's Async result in the state.
 */
package pl.welnolia.mtauron.features.fab.orderPhone

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.InputFieldState
import pl.welnolia.mtauron.core.helpers.WelnoliaDemo
import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseScreenModel
import pl.welnolia.mtauron.core.state.Success
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.core.state.toUnit
import pl.welnolia.mtauron.core.validators.PhoneValidator
import pl.welnolia.mtauron.data.repository.ContractRepository
import pl.welnolia.mtauron.data.repository.FirebaseRemoteConfigRepository
import pl.welnolia.mtauron.data.repository.HelpdeskRepository

class OrderPhoneScreenModel(
    private val contractRepository: ContractRepository,
    private val helpdeskRepository: HelpdeskRepository,
    parameters: OrderPhoneParameters,
    firebaseRemoteConfigRepository: FirebaseRemoteConfigRepository,
    callInit: Boolean = true,
) : BaseScreenModel<OrderPhoneScreenModel.OrderPhoneState, Unit>(
    initialState = OrderPhoneScreenModel.OrderPhoneState(
        parameters = parameters,
        link = firebaseRemoteConfigRepository.getOrderCallLink(),
    )
) {
    init {
        // Passing callInit as false skips the fetch entirely. Unauthorized users never fetch,
        // because their phoneRequest already starts as Success(Unit).
        if (callInit && parameters.isAuthorized) {
            getDefaultPhoneNumber()
        }
    }

    fun getDefaultPhoneNumber() {
        intent(isUnitTest = true) {
            async { contractRepository.getPhoneNumber() }.execute { async ->
                state.copy(
                    phoneRequest = async.toUnit(),
                    phoneInput = if (async is Success) {
                        // Only a Success replaces the input, using the fetched number or an empty
                        // string when it is null. While loading or on failure the current input is
                        // kept.
                        InputFieldState(async().phoneNumber.orEmpty())
                    } else state.phoneInput,
                )
            }
        }
    }

    fun onCheckChanged(isChecked: Boolean) {
        intent(isUnitTest = true) { reduce { state.copy(isChecked = isChecked) } }
    }

    fun onPhoneChange(value: String) {
        blockingIntent(isUnitTest = true) {
            reduce {
                // The typed value and the PhoneValidator result are stored together, so
                // isButtonEnabled follows every keystroke.
                state.copy(
                    phoneInput = state.phoneInput.copy(
                        value = value,
                        PhoneValidator.validatePhone(value),
                    )
                )
            }
        }
    }

    fun orderPhoneCall() {
        // In demo mode only the dialog is shown and no request is sent.
        if (WelnoliaDemo.isDemo) {
            showDemoVersionDialog()
            return
        }

        intent(isUnitTest = true) {
            async {
                helpdeskRepository.orderFastCall(
                    phoneNumber = state.phoneInput.value
                )
                welnoliaServiceProvider.logEvent(R.string.analyticsSuccessOrderFastCall)
            }
                // Client errors (below 500) are handled here by showing the error dialog
                .handleHttpError { status, _ ->
                    if (status < 500) {
                        // A status of 404 logs the failure event, shows OrderPhoneErrorDialog and
                        // returns true. A 503 returns false without logging or showing a dialog
                        // here.
                        welnoliaServiceProvider.logEvent(R.string.analyticsFailureOrderFastCall)

                        addDialog(dialogUiState = OrderPhoneErrorDialog)
                        true
                    } else false
                }
                .execute { async ->
                    state.copy(
                        orderPhoneRequest = async,
                    )
                }
        }
    }

    data class OrderPhoneState(
        val isAuthorized: Boolean,
        val phoneInput: InputFieldState = InputFieldState.EMPTY,
        val isChecked: Boolean = false,
        val phoneRequest: Async<Unit> = Uninitialized,
        val orderPhoneRequest: Async<Unit> = Uninitialized,
        val orderCallWebViewLink: String,
    ) {
        /**
         * This is computed when each copy is built. For example, isChecked true with a blank input
         * gives false.
         */
        val isButtonEnabled = isChecked && phoneInput.isValidAndNotBlank

        /**
         * Authorized users start with phoneRequest Uninitialized until the fetch runs. Everyone
         * else starts with Success(Unit), since nothing is fetched for them.
         */
        constructor(
            parameters: OrderPhoneParameters,
            link: String,
        ) : this(
            isAuthorized = parameters.isAuthorized,
            phoneRequest = if (parameters.isAuthorized) Uninitialized else Success(Unit),
            orderCallWebViewLink = link,
        )
    }
}
